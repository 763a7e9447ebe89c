/*
 * Shows the titles of one channel's daily programme as a plain list. newInstance maps a
 * ChannelData to a QueueChannelData and stores only its id and time zone in the arguments.
 * onViewCreated rebuilds a QueueChannelData from them and passes it to the activity-scoped
 * EpgViewModel. The player registers a FragmentEpgInterface through the setter, so the back
 * callback can notify it before the fragment pops itself.
 */
package alnera.ru.ctv.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import alnera.ru.common.utils.DataState
import alnera.ru.ctv.Fragments.Interfaces.FragmentEpgInterface
import alnera.ru.ctv.R
import alnera.ru.ctv.ui.fragments.viewmodels.EpgViewModel
import alnera.ru.ctv.ui.utils.mapToQueueChannelData
import alnera.ru.domain.models.playlist.ChannelData
import alnera.ru.epg.models.QueueChannelData

/**
 * The day's programmes of the channel given in the arguments.
 */
@AndroidEntryPoint
class EpgFragment : Hilt_EpgFragment() {

    /**
     * Kept only in memory, not in the arguments. A fragment the system recreates has it null until
     * the setter is called again, and back then only pops the stack.
     */
    private var fragmentEpgInterface: FragmentEpgInterface? = null

    fun setFragmentEpgInterface(fragmentEpgInterface: FragmentEpgInterface?) {
        this.fragmentEpgInterface = fragmentEpgInterface
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_epg, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back closes the panel and tells the player.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            fragmentEpgInterface?.closeEpg()
            parentFragmentManager.popBackStack()
        }
        // Without arguments the list stays empty, but the back callback above is already
        // registered.
        val args = arguments ?: return
        val channel = QueueChannelData(args.getLong(KEY_CHANNEL_ID), args.getInt(KEY_TIME_ZONE))
        val list = view.findViewById<ListView>(R.id.epg_list)
        // Only a DataState.Data state replaces the adapter, so other states leave the previous
        // list on screen. The view model belongs to the activity and outlives this fragment.
        ViewModelProvider(requireActivity())[EpgViewModel::class.java].getDailyEpg(channel)
            .observe(viewLifecycleOwner) { state ->
                if (state is DataState.Data) {
                    list.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, state.item.map { it.title })
                }
            }
    }

    companion object {
        const val KEY_CHANNEL_ID = "channel_id"
        const val KEY_TIME_ZONE = "time_zone"

        @JvmStatic
        fun newInstance(channel: ChannelData) = EpgFragment().apply {
            val queueChannel = mapToQueueChannelData(channel)
            arguments = Bundle().apply {
                putLong(KEY_CHANNEL_ID, queueChannel.id)
                putInt(KEY_TIME_ZONE, queueChannel.timeZone)
            }
        }
    }
}
