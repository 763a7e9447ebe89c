package alnera.ru.ctv.ui.fragments.sidebar

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import alnera.ru.ctv.MainActivity
import alnera.ru.ctv.R
import alnera.ru.ctv.Statitics.ApplicationStatisticsReporter
import alnera.ru.ctv.ui.fragments.viewmodels.SidebarViewModel
import alnera.ru.domain.ProfileType
import alnera.ru.domain.models.playlist.ChannelData

/**
 * The sidebar beside the player: the channel list of the profile; a picked channel opens in the
 * player.
 */
class SidebarFragment : Fragment() {

    lateinit var viewModel: SidebarViewModel
        private set
    private val adapter = ChannelsAdapter { openChannel(it, ApplicationStatisticsReporter.OpenChannelPlace.ViewIcons, false) }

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
            adapter.submit(it.values.toList())
        }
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
