/*
 * Chooses which PlayerControls subclass to build from the profile, TV mode and full-screen flags.
 */
package alnera.ru.ctv.ui.player.controls

import android.view.ViewGroup

import kotlin.jvm.JvmStatic

import alnera.ru.common.usecases.epg.CurrentEpgUseCase
import alnera.ru.domain.ProfileType

object PlayerControlsFactory {
    @JvmStatic
    fun create(
        container: ViewGroup,
        currentEpgUseCase: CurrentEpgUseCase,
        tvMode: Boolean,
        profileType: ProfileType,
        fullScreen: Boolean,
        isRtl: Boolean,
        isLocked: Boolean
    ): PlayerControls {
        // Any profile other than DEFAULT gets the kids controls, whatever tvMode, fullScreen and
        // isRtl are. isRtl is passed only to the TV variant.
        return if (profileType == ProfileType.DEFAULT) {
            if (tvMode) {
                TVPlayerControls(
                    container,
                    currentEpgUseCase,
                    isRtl,
                    isLocked
                )
            } else {
                if (fullScreen) {
                    MobilePlayerControls(container, currentEpgUseCase, isLocked)
                } else {
                    MiniMobilePlayerControls(container, currentEpgUseCase, isLocked)
                }
            }
        } else {
            KidsMobilePlayerControls(container, currentEpgUseCase, isLocked)
        }
    }
}
