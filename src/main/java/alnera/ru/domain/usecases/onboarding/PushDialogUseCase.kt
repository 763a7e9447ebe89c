/*
 * Offers the notification-permission dialog only on API level 33 (TIRAMISU) or newer. It also
 * requires the configuration to enable it and the repository to report that the permission has not
 * been requested yet. Otherwise it emits None.
 */
package alnera.ru.domain.usecases.onboarding

import android.os.Build
import io.reactivex.Single
import alnera.ru.domain.PresetsRepository
import alnera.ru.domain.models.DialogData
import alnera.ru.domain.models.DialogsConfiguration

class PushDialogUseCase(
    private val dialogsConfiguration: DialogsConfiguration,
    private val presetsRepository: PresetsRepository,
) : BaseOnboardingUseCase() {

    override fun get(): Single<DialogData> = Single.create {
        // Below TIRAMISU, Android grants posting notifications without a runtime prompt, so the
        // dialog is skipped there.
        val isTiramisuPlus = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        val isPushDialogEnabled = dialogsConfiguration.pushAccessEnabled
        val isPushPermissionRequested = presetsRepository.isPushPermissionRequested()

        if (isTiramisuPlus && isPushDialogEnabled && !isPushPermissionRequested) {
            it.onSuccess(DialogData.Push())
        } else {
            it.onSuccess(DialogData.None())
        }
    }
}
