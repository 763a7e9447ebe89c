/*
 * Starts a subscription purchase and returns the repository's buy flow. That flow carries a
 * callback that force-reloads the playlist through PlaylistRepository.
 */
package alnera.ru.common.usecases.billing

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import alnera.ru.common.models.billing.ByPackResponseData
import alnera.ru.common.models.billing.BySubData
import alnera.ru.common.repositories.BillingRepository
import alnera.ru.common.repositories.PlaylistRepository
import alnera.ru.common.utils.DataState

class BuySubUseCase @Inject constructor(
    private val billingRepository: BillingRepository,
    val playlistRepository: PlaylistRepository
) {

    operator fun invoke(bySubData: BySubData): Flow<DataState<ByPackResponseData>> {
        // buySubs runs as soon as invoke is called, before the returned flow is collected. Calling
        // invoke without collecting the flow still reaches the repository.
        billingRepository.buySubs(bySubData)
        return billingRepository.getBuyFlow(
            updatePlaylist = {
                playlistRepository.forcedLoadPlaylist(isForceLoad = true)
            }
        )
    }
}
