/*
 * Offers the location-access dialog when the configuration allows it and the repository's
 * isLocationDialogShowing flag is false. In every other case it emits None.
 */
package alnera.ru.domain.usecases.onboarding

import io.reactivex.Single
import alnera.ru.domain.PresetsRepository
import alnera.ru.domain.models.DialogData
import alnera.ru.domain.models.DialogsConfiguration

class GeoDialogUseCase(
    private val dialogsConfiguration: DialogsConfiguration,
    private val presetsRepository: PresetsRepository
) : BaseOnboardingUseCase() {

    override fun get(): Single<DialogData> = Single.create {
            val isGeoDialogEnabled = dialogsConfiguration.geoAccessEnabled
            val isGeoDialogShowing = presetsRepository.isLocationDialogShowing()

            // Both values are read on each subscription, because Single.create runs its block per
            // subscriber. A flag that flips between runs changes the result.
            if (isGeoDialogEnabled && !isGeoDialogShowing) {
                it.onSuccess(DialogData.Geo())
            } else {
                it.onSuccess(DialogData.None())
            }

    }
}
