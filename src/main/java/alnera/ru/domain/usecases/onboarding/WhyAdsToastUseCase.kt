package alnera.ru.domain.usecases.onboarding

import io.reactivex.Single
import alnera.ru.domain.PresetsRepository
import alnera.ru.domain.models.DialogData

class WhyAdsToastUseCase(
    private val presetsRepository: PresetsRepository
) : BaseOnboardingUseCase() {

    /**
     * The toast explaining the ads is shown only to users who see ads, that is without a
     * subscription.
     */
    override fun get(): Single<DialogData> = Single.create {
        if (!presetsRepository.isHasSubscription()) {
            it.onSuccess(DialogData.Toast())
        } else {
            it.onSuccess(DialogData.None())
        }
    }
}
