package alnera.ru.ctv.ui.fragments.sidebar

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import alnera.ru.ctv.MainActivity
import alnera.ru.ctv.Others.SearchComponent
import alnera.ru.ctv.Others.Utils
import alnera.ru.ctv.R
import alnera.ru.ctv.Statitics.ApplicationStatisticsReporter
import alnera.ru.ctv.ui.dialogs.ExitDialog
import alnera.ru.ctv.ui.ext.svApp
import alnera.ru.ctv.ui.fragments.SettingsFragment
import alnera.ru.ctv.ui.fragments.viewmodels.SidebarViewModel
import alnera.ru.domain.ProfileType
import alnera.ru.domain.models.playlist.ChannelData

/**
 * The sidebar beside the player: the channel list of the profile, filtered by the toolbar's search;
 * a picked channel opens in the player. Back clears the search, then on TV asks whether to exit and
 * on a phone sends the app to the background.
 */
@AndroidEntryPoint
class SidebarFragment : Hilt_SidebarFragment(), SearchComponent.ToolbarInterface {

    lateinit var viewModel: SidebarViewModel
        private set
    private val adapter = ChannelsAdapter { openChannel(it, ApplicationStatisticsReporter.OpenChannelPlace.ViewIcons, false) }
    /** The channels the sidebar lists, in its order. */
    var channelList: List<ChannelData> = emptyList()
        private set
    private var searchComponent: SearchComponent? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_sidebar, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The activity's factory builds the Hilt view models, so the sidebar shares them with it.
        viewModel = ViewModelProvider(requireActivity())[SidebarViewModel::class.java]
        val list = view.findViewById<RecyclerView>(R.id.sidebar_channels)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        viewModel.getChannels(ProfileType.DEFAULT, false).observe(viewLifecycleOwner) {
            channelList = it.values.toList()
            showChannels()
        }
        searchComponent = SearchComponent(view, Utils.isRunOnTV(requireContext()), this)
        view.findViewById<Button>(R.id.sidebar_settings).setOnClickListener {
            parentFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, SettingsFragment())
                .addToBackStack(null)
                .commit()
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { onBackPressed() }
        childFragmentManager.setFragmentResultListener(ExitDialog.REQUEST_KEY, viewLifecycleOwner) { _, _ ->
            (activity as? MainActivity)?.exit()
        }
    }

    override fun onDestroyView() {
        searchComponent = null
        super.onDestroyView()
    }

    private fun showChannels(query: String = searchComponent?.searchQuery?.toString().orEmpty()) {
        adapter.submit(viewModel.filter(channelList, query))
    }

    private fun onBackPressed() {
        val mainActivity = activity as? MainActivity
        val search = searchComponent
        when {
            // An open screen above the player closes first.
            parentFragmentManager.backStackEntryCount > 0 -> parentFragmentManager.popBackStack()
            // While an ad plays, back shows the post-roll and goes no further.
            mainActivity != null && mainActivity.isAdPlaying() -> mainActivity.showPostRoll()
            search != null && search.searchQuery.isNotEmpty() -> search.clearQuery()
            Utils.isRunOnTV(requireContext()) -> ExitDialog().show(childFragmentManager, ExitDialog.TAG)
            else -> svApp()
        }
    }

    /**
     * The search text, delivered once typing pauses.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        showChannels(newText.orEmpty())
        return true
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        showChannels(query.orEmpty())
        return true
    }

    /**
     * The toolbar's icon is the search view's own; nothing else changes with the query.
     */
    override fun onChangeIcon(b: Boolean) = Unit

    override fun onFocusChanged(b: Boolean) = Unit

    override fun setSupportActionBar(toolbar: Toolbar) {
        (activity as? AppCompatActivity)?.setSupportActionBar(toolbar)
    }

    /**
     * Opens the channel in the activity's player.
     */
    fun openChannel(channelData: ChannelData, place: ApplicationStatisticsReporter.OpenChannelPlace, force: Boolean) {
        (activity as? MainActivity)?.openChannel(channelData, ProfileType.DEFAULT, place, force)
    }

    /**
     * Shows the ad banners again unless the user has a subscription.
     */
    fun validateBanners() {
        (activity as? MainActivity)?.validateBanners()
    }

    /**
     * The sidebar follows the sensor; only the player fixes an orientation.
     */
    fun setDefaultOrientation() {
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    private class ChannelsAdapter(private val onClick: (ChannelData) -> Unit) :
        RecyclerView.Adapter<ChannelsAdapter.Holder>() {

        private var items: List<ChannelData> = emptyList()

        fun submit(channels: List<ChannelData>) {
            items = channels
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_sidebar_channel, parent, false) as TextView)

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val channel = items[position]
            holder.name.text = channel.ruName
            holder.name.setOnClickListener { onClick(channel) }
        }

        override fun getItemCount(): Int = items.size

        class Holder(val name: TextView) : RecyclerView.ViewHolder(name)
    }
}
