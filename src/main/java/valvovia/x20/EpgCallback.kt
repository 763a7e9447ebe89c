/*
 * Handles two kinds of events for an EpgFragment, chosen by kind. Kind 0 closes the EPG through
 * the fragment's interface and removes the fragment. Any other kind moves the fragment's program
 * observation to a newly delivered channel.
 */
package valvovia.x20

import androidx.activity.OnBackPressedCallback
import alnera.ru.ctv.ui.fragments.EpgFragment
import alnera.ru.domain.models.playlist.ChannelData

class EpgCallback(
    private val fragment: EpgFragment,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(p: Any?) {
        if (kind == 0) {
            val callback = p as OnBackPressedCallback
            if (fragment.fragmentEpgInterface != null) {
                fragment.fragmentEpgInterface!!.closeEpg()
            }
            // commitAllowingStateLoss lets the removal go ahead even after the fragment manager
            // has saved its state.
            fragment.parentFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        } else {
            val channel = p as ChannelData?
            if (fragment.lastLiveData != null) {
                // The previous observation is dropped even when the new channel is null; in that
                // case lastLiveData keeps its old reference and nothing new is observed.
                fragment.lastLiveData!!.removeObserver(fragment)
            }
            if (channel != null) {
                fragment.channel = channel
                val liveData = fragment.epgViewModel.getProgram(fragment.channel)
                // The fragment is both the lifecycle owner and the observer, so updates stop when
                // its lifecycle ends.
                liveData.observe(fragment, fragment)
                fragment.lastLiveData = liveData
            }
        }
    }
}
