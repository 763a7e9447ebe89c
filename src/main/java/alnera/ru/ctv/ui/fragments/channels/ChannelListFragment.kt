/*
 * Lists the channels of one ProfileType by their ruName and opens a tapped one through
 * MainActivity. The profile type travels in the arguments as a Serializable. The channel map
 * arrives as LiveData from the activity-scoped ChannelListViewModel, and channels keeps its values
 * in order so a click position maps back to its channel. After layout, runDeferred moves focus
 * onto the list.
 */
package alnera.ru.ctv.ui.fragments.channels

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import alnera.ru.ctv.MainActivity
import alnera.ru.ctv.R
import alnera.ru.ctv.Statitics.ApplicationStatisticsReporter
import alnera.ru.ctv.ui.fragments.viewmodels.ChannelListViewModel
import alnera.ru.domain.ProfileType
import alnera.ru.domain.models.playlist.ChannelData

/**
 * The full channel list of a profile; a picked channel opens in the player.
 */
@AndroidEntryPoint
class ChannelListFragment : Hilt_ChannelListFragment() {

    private lateinit var viewModel: ChannelListViewModel
    /**
     * Replaced on each emission from the same map values that fill the adapter, so index i here is
     * row i on screen.
     */
    private var channels: List<ChannelData> = emptyList()
    /**
     * Kept for runDeferred and nulled in onDestroyView, so a posted call that runs later finds
     * nothing to focus.
     */
    private var listView: ListView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_channel_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(requireActivity())[ChannelListViewModel::class.java]
        // Missing arguments, or a value that is not a ProfileType, fall back to
        // ProfileType.DEFAULT.
        val profileType = arguments?.getSerializable(KEY_PROFILE_TYPE) as? ProfileType ?: ProfileType.DEFAULT
        val list = view.findViewById<ListView>(R.id.channel_list)
        listView = list
        // getOrNull ignores a position past the current list, and nothing opens if the host
        // activity is not a MainActivity.
        list.setOnItemClickListener { _, _, position, _ ->
            channels.getOrNull(position)?.let {
                (activity as? MainActivity)?.openChannel(it, profileType, ApplicationStatisticsReporter.OpenChannelPlace.ViewIcons, false)
            }
        }
        viewModel.getChannels(profileType, false).observe(viewLifecycleOwner) { map ->
            channels = map.values.toList()
            list.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, channels.map { it.ruName })
        }
        // Focus goes to the list once it is laid out.
        view.post { runDeferred(this) }
    }

    override fun onDestroyView() {
        listView = null
        super.onDestroyView()
    }

    companion object {
        const val KEY_PROFILE_TYPE = "profile_type"

        /**
         * Moves the focus onto the channel list, if the view still exists.
         */
        @JvmStatic
        fun runDeferred(fragment: ChannelListFragment) {
            fragment.listView?.requestFocus()
        }

        @JvmStatic
        fun newInstance(profileType: ProfileType) = ChannelListFragment().apply {
            arguments = Bundle().apply { putSerializable(KEY_PROFILE_TYPE, profileType) }
        }
    }
}
