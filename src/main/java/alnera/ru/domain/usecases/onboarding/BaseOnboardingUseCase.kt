package alnera.ru.domain.usecases.onboarding

import io.reactivex.Single
import alnera.ru.domain.models.DialogData

/**
 * One step of the onboarding queue: answers the dialog to show, or DialogData.None to skip.
 */
abstract class BaseOnboardingUseCase {
    abstract fun get(): Single<DialogData>
}
