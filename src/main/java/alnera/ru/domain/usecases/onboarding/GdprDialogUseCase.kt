/*
 * Emits the GDPR dialog only when the configuration enables it and the device is not in TV mode.
 * Otherwise it emits DialogData.None, which OnboardingUseCase takes as a cue to try its next
 * dialog.
 */
package alnera.ru.domain.usecases.onboarding

import io.reactivex.Single
import alnera.ru.domain.models.ConditionsData
import alnera.ru.domain.models.DialogData
import alnera.ru.domain.utils.models.Configuration

class GdprDialogUseCase(
    private val configuration: Configuration,
    private val conditionsData: ConditionsData,
) : BaseOnboardingUseCase() {

    override fun get(): Single<DialogData> = Single.create {
        val isEnabled: Boolean = configuration.gdprEnabled
        val isTvMode: Boolean = conditionsData.tvMode

        // TV mode hides the dialog even when the configuration enables it.
        if (isEnabled && !isTvMode) {
            it.onSuccess(DialogData.Gdpr)
        } else {
            it.onSuccess(DialogData.None())
        }
    }
}
