/*
 * Loads the banner stored under the repository's lastBannerId. An Info result becomes a banner
 * dialog, and anything else becomes None. bannerHasBeenViewed hands a viewed id straight to the
 * repository.
 */
package alnera.ru.domain.usecases.onboarding

import io.reactivex.Single
import alnera.ru.domain.models.Data
import alnera.ru.domain.models.DialogData
import alnera.ru.domain.repositories.InfoBannerRepository

class InfoBannerDialogUseCase(
    private val infoBannerRepository: InfoBannerRepository
) : BaseOnboardingUseCase() {

    fun bannerHasBeenViewed(bannerId: Int) {
        infoBannerRepository.bannerHasBeenViewed(bannerId)
    }

    override fun get(): Single<DialogData> {
        // Errors from loadBanner pass through map unchanged. OnboardingUseCase's observer then
        // skips this step as it does for None.
        return infoBannerRepository.loadBanner(infoBannerRepository.lastBannerId).map { data ->
            when (data) {
                is Data.Info -> DialogData.Info(data.item)
                else -> DialogData.None()
            }
        }
    }
}
