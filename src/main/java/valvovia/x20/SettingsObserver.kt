/*
 * Applies a value handed to invoke to a SettingsFragment, and kind decides what the value is and
 * which views change. Kinds 0, 1 and 2 unwrap a SingleEvent and open the quality, time or theme
 * dialog. Kind 3 reacts to SettingsMessage statuses about playlist updates and the sleep timer.
 * Other kinds up to 13 copy a setting into a switch, label or seek bar. Any kind outside 0..13
 * expects UserRegionData and rebuilds the region spinner from it, or hides the region row when the
 * list is empty.
 */
package valvovia.x20

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import alnera.ru.ctv.Adapters.UserRegionAdapter
import alnera.ru.ctv.Others.Utils
import alnera.ru.ctv.R
import alnera.ru.ctv.ViewModels.SettingsMessage
import alnera.ru.ctv.ui.fragments.SettingsFragment
import alnera.ru.ctv.ui.fragments.`SettingsFragment$loadUserRegionData$1$1`
import alnera.ru.domain.VideoQuality
import alnera.ru.domain.models.UserRegionData
import alnera.ru.domain.utils.SingleEvent
import valvovia.ctv.SwitchRunnable

class SettingsObserver(
    private val fragment: SettingsFragment,
    private val kind: Int
) : Function1<Any?, Unit> {

    /**
     * Each branch casts p to the type its kind expects, so a value of the wrong type throws
     * ClassCastException, and a null event throws at the !! calls.
     */
    override fun invoke(p: Any?) {
        val value: Any? = p
        // Kinds 0 to 13 are single settings; every other kind is handled as region data in the
        // else branch.
        if (kind in 0..13) {
            val events: Int = kind
            // The theme dialog opens only when get() returns a non-null value; both paths then
            // return.
            if (kind == 2) {
                val event = value as SingleEvent<Boolean>?
                val loadUserRegionData = event!!.get()
                if (loadUserRegionData != null) {
                    fragment.showThemeDialog(loadUserRegionData)
                    return
                }
                return
            }

            // A null status does nothing. The progress bar is shown for PLAYLIST_UPDATING and
            // hidden on success or failure, but PLAYLIST_ALREADY_UPDATED leaves it as it is.
            if (events == 3) {
                val event = value as SingleEvent<SettingsMessage?>?
                val status = event!!.get()
                if (status != null) {
                    if (status == SettingsMessage.PLAYLIST_ALREADY_UPDATED) {
                        fragment.showPlaylistUpdateToast(R.string.settings_update_playlist_already_updated)
                    } else if (status == SettingsMessage.PLAYLIST_UPDATE_SUCCESS) {
                        fragment.binding.updatingProgressBar.setVisibility(View.INVISIBLE)
                        fragment.showPlaylistUpdateToast(R.string.settings_update_success_toast)
                    } else if (status == SettingsMessage.PLAYLIST_UPDATE_FAIL) {
                        fragment.binding.updatingProgressBar.setVisibility(View.INVISIBLE)
                        // Connectivity is checked when the failure arrives, so the toast tells an
                        // offline device apart from other failures.
                        if (Utils.checkInternetConnection(fragment.requireContext())) {
                            fragment.showPlaylistUpdateToast(R.string.settings_update_failure_toast)
                        } else {
                            fragment.showPlaylistUpdateToast(R.string.settings_update_no_internet_toast)
                        }
                    } else if (status == SettingsMessage.SLEEP_TIMER_SCROLL) {
                        // post() queues the SwitchRunnable on the seek bar's UI thread, so it runs
                        // after work already waiting there.
                        fragment.binding.seekTimerBar.post(SwitchRunnable(fragment, 24))
                    } else if (status == SettingsMessage.PLAYLIST_UPDATING) {
                        // Ads are force-updated, when an ads manager exists, as soon as a playlist
                        // update starts.
                        if (fragment.adsManager != null) {
                            fragment.adsManager!!.forceUpdateAds()
                        }
                        fragment.binding.updatingProgressBar.setVisibility(View.VISIBLE)
                    }
                }
            } else if (events == 9) {
                var timerMinutes: Int = p as Int
                fragment.updateTimerTextView(timerMinutes)
                // Progress is offset by 10 from the minutes, so 10 minutes sets progress 0 and 30
                // minutes sets progress 20.
                fragment.binding.seekTimerBar.setProgress(timerMinutes - 10)
            } else if (events == 12) {
                val quality = p as VideoQuality
                fragment.binding.textViewQuality.setText(fragment.getQualityName(quality))
            } else if (events == 1) {
                // Same pattern as kind 2, but it opens the time dialog.
                val event = value as SingleEvent<Boolean>?
                val loadUserRegionData = event!!.get()
                if (loadUserRegionData != null) {
                    fragment.showTimeDialog(loadUserRegionData)
                    return
                }
                return
            } else if (events == 0) {
                // Opens the quality dialog with the event's VideoQuality, if it has one.
                val event = value as SingleEvent<VideoQuality?>?
                val quality = event!!.get()
                if (quality != null) {
                    fragment.showQualityDialog(quality)
                    return
                }
                return
            } else if (events == 13) {
                val isSaveQuality = p as Boolean
                fragment.binding.saveQualitySwitch.isChecked = isSaveQuality
            } else if (events == 4) {
                val isOpenLastChannel = p as Boolean
                fragment.binding.openLastChannel.isChecked = isOpenLastChannel
            } else if (events == 10) {
                val isSound = p as Boolean
                fragment.binding.soundSwitch.isChecked = isSound
            } else if (events == 5) {
                val isMute = p as Boolean
                fragment.binding.muteVideoLastChannel.isChecked = isMute
            } else if (events == 11) {
                val isBrightness = p as Boolean
                fragment.binding.brightnessSwitch.isChecked = isBrightness
            } else if (events == 7) {
                val isTraffic = p as Boolean
                fragment.binding.trafficSwitch.isChecked = isTraffic
            } else if (events == 8) {
                val isTimer = p as Boolean
                // GONE, not INVISIBLE, so the timer label and seek bar take no layout space while
                // the timer is off.
                val visibility = if (isTimer) View.VISIBLE else View.GONE
                fragment.binding.textTimer.setVisibility(visibility)
                fragment.binding.seekTimerBar.setVisibility(visibility)
                fragment.binding.timerSwitch.isChecked = isTimer
            } else if (events == 6) {
                val isDayNight = p as Boolean
                // true shows the system-theme label and false the night-theme label, then
                // forceValidateTheme runs on the fragment.
                fragment.binding.textViewTheme.setText(
                    fragment.getString(if (isDayNight) R.string.system_theme else R.string.night_theme)
                )
                fragment.forceValidateTheme()
            }
        } else {
            // component1 is the user's region code and component3 the list of regions; null data
            // throws at the !!.
            val data = p as UserRegionData?
            val code = data!!.component1()
            val regions = data!!.component3()
            if (!regions.isEmpty()) {
                // Entry 0 is reserved for the "no region" item
                val userRegions = arrayOfNulls<String>(regions.size + 1)
                // Code 0 means no region is chosen, so no entry is matched and the selection stays
                // on entry 0.
                val isUserRegion = code != 0
                var position = 0
                // Region i-1 fills entry i. For example, regions [A code 5, B code 7] with code 7
                // give entries [none, A, B] and position 2; if several regions share the code, the
                // last one wins.
                for (i in 1 until regions.size + 1) {
                    val regionCode = regions[i - 1].code
                    userRegions[i] = regions[i - 1].name
                    if (isUserRegion) {
                        if (regionCode == code) {
                            position = i
                        }
                    }
                }
                // Entry 0 is filled after the loop because the loop starts at 1.
                userRegions[0] = fragment.getString(R.string.region_is_null)
                var adapter: UserRegionAdapter? = null
                // fragment.theme chooses the layouts and tint: true uses the plain spinner layouts
                // with a black background filter, false the night layouts with white.
                if (fragment.theme) {
                    adapter = UserRegionAdapter(
                        fragment.requireContext(),
                        R.layout.spinner_user_region_top,
                        userRegions
                    )
                    adapter.setDropDownViewResource(R.layout.spinner_user_region_expand)
                    fragment.binding.spinnerUserRegion.setAdapter(adapter)
                    fragment.binding.spinnerUserRegion.getBackground().setColorFilter(
                        Color.BLACK,
                        PorterDuff.Mode.SRC_ATOP
                    )
                } else {
                    adapter = UserRegionAdapter(
                        fragment.requireContext(),
                        R.layout.spinner_user_region_top_night,
                        userRegions
                    )
                    adapter.setDropDownViewResource(R.layout.spinner_user_region_expand_night)
                    fragment.binding.spinnerUserRegion.setAdapter(adapter)
                    fragment.binding.spinnerUserRegion.getBackground().setColorFilter(
                        Color.WHITE,
                        PorterDuff.Mode.SRC_ATOP
                    )
                }
                if (code == 0) {
                    position = 0
                }
                // The selection is set before the listener is attached.
                fragment.binding.spinnerUserRegion.setSelection(position)
                // The listener gets the original region list, without the extra entry 0, along
                // with the fragment.
                fragment.binding.spinnerUserRegion.setOnItemSelectedListener(
                    `SettingsFragment$loadUserRegionData$1$1`(regions, fragment)
                )
                // The region row and its divider are shown only when there is at least one region.
                fragment.binding.linearLayoutRegion.setVisibility(View.VISIBLE)
                fragment.binding.regionDivider.setVisibility(View.VISIBLE)
            } else {
                fragment.binding.linearLayoutRegion.setVisibility(View.GONE)
                fragment.binding.regionDivider.setVisibility(View.GONE)
            }
        }
    }
}
