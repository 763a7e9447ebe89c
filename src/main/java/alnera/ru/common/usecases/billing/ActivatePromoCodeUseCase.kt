/*
 * Activates a promo code through the billing repository. It hands the repository a callback that
 * reloads the playlist with the given request data and forceLocal set to false.
 */
package alnera.ru.common.usecases.billing

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import alnera.ru.common.models.billing.PromoCodeData
import alnera.ru.common.models.playlist.RequestPlaylistData
import alnera.ru.common.repositories.BillingRepository
import alnera.ru.common.usecases.playlist.ForcedLoadPlaylistUseCase
import alnera.ru.common.utils.DataState

class ActivatePromoCodeUseCase @Inject constructor(
    private val billingRepository: BillingRepository,
    val forcedLoadPlaylistUseCase: ForcedLoadPlaylistUseCase
) {

    operator fun invoke(
        promoCode: String,
        requestPlaylistData: RequestPlaylistData
    ): Flow<DataState<List<PromoCodeData>>> =
        billingRepository.activatePromoCode(
            promoCode = promoCode,
            updatePlaylist = {
                forcedLoadPlaylistUseCase(
                    requestPlaylistData = requestPlaylistData,
                    forceLocal = false
                )
            }
        )
}
