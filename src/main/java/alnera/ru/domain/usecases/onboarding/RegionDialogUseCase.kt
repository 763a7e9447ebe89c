/*
 * Builds the region-choice dialog from the regions stream when the configuration enables it and
 * isRegionDialogShowing is false. Otherwise it returns None at once.
 */
package alnera.ru.domain.usecases.onboarding

import io.reactivex.Single
import alnera.ru.domain.PresetsRepository
import alnera.ru.domain.models.Data
import alnera.ru.domain.models.DialogData
import alnera.ru.domain.models.DialogsConfiguration
import alnera.ru.domain.usecases.RegionsUseCase

class RegionDialogUseCase(
    private val dialogsConfiguration: DialogsConfiguration,
    private val regionsUseCase: RegionsUseCase,
    private val presetsRepository: PresetsRepository
) : BaseOnboardingUseCase() {

    override fun get(): Single<DialogData> {
        // These flags are read when get is called, not when the Single is subscribed.
        val isRegionDialogEnabled = dialogsConfiguration.regionDialogEnabled
        val isRegionDialogShowing = presetsRepository.isRegionDialogShowing()
        if (isRegionDialogEnabled && !isRegionDialogShowing) {
            // Loading items are dropped and only the first settled item is kept. If the stream
            // completes without one, Data.Empty fills in and maps to None. Only Data.Info produces
            // a Region dialog.
            return regionsUseCase.getRegionsFlowable()
                .filter { data -> data !is Data.Loading }
                .take(1)
                .singleElement()
                .toSingle(Data.Empty)
                .map { data ->
                    when (data) {
                        is Data.Info -> DialogData.Region(data.item)
                        else -> DialogData.None()
                    }
                }
        } else {
            return Single.just(DialogData.None())
        }
    }
}
