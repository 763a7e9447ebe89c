/*
 * Shows the names of the default profile's channels in a plain list. onViewCreated finds the list,
 * takes the view model from the activity's store, so other screens of that activity that ask for
 * the same class share it, and rebuilds the adapter from each channel map it gets, in the map's
 * value order.
 */
package alnera.ru.ctv.ui.fragments.epg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import alnera.ru.common.usecases.epg.CurrentToDailyEpgUseCase
import alnera.ru.ctv.R
import alnera.ru.domain.ProfileType

/**
 * The channel column of the programme guide.
 */
@AndroidEntryPoint
class EpgChannelsFragment : Hilt_EpgChannelsFragment() {

    /**
     * Set by the fragment component's injector.
     */
    @Inject
    lateinit var dailyEpgUseCase: CurrentToDailyEpgUseCase

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_epg_channels, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<ListView>(R.id.epg_channels_list)
        // Observing with viewLifecycleOwner ends the observer when the view is destroyed, so a
        // re-created view adds one fresh observer and none writes into an old list.
        ViewModelProvider(requireActivity())[EpgChannelsViewModel::class.java].getChannels(ProfileType.DEFAULT)
            .observe(viewLifecycleOwner) { channels ->
                list.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, channels.values.map { it.ruName })
            }
    }
}
