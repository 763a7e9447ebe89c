/*
 * Picks the billing repository's top-subscription id source by the kind of load data, channel or
 * VOD service. It then turns each id state that source emits into a flow built by emitTopPack from
 * this use case and that state, and only the newest state's flow stays running.
 */
package alnera.ru.common.usecases.billing

import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flatMapLatest
import alnera.ru.common.models.billing.PackData
import alnera.ru.common.models.billing.TopSubsChannelLoadData
import alnera.ru.common.models.billing.TopSubsLoadData
import alnera.ru.common.models.billing.TopSubsVodLoadData
import alnera.ru.common.repositories.BillingRepository
import alnera.ru.common.utils.DataState

/**
 * The top purchasable pack that contains a channel or a VOD service.
 */
class GetTopPackForContentUseCase @Inject constructor(
    private val billingRepository: BillingRepository,
    val getPackByIdUseCase: GetPackByIdUseCase
) {
    /**
     * flatMapLatest belongs to the experimental coroutines API, so the call below needs this
     * opt-in.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    operator fun invoke(loadData: TopSubsLoadData): Flow<DataState<PackData>> {
        // As an expression with no else, this when compiles only while these two kinds cover every
        // TopSubsLoadData, so a new kind needs its own branch here.
        val topSubsId = when (loadData) {
            is TopSubsChannelLoadData -> billingRepository.getTopPurchaseSubsIdForChannel(loadData.channelId)
            is TopSubsVodLoadData -> billingRepository.getTopPurchaseSubsIdForVod(loadData.serviceId)
        }
        // A new id cancels the lookup of the previous one.
        return topSubsId.flatMapLatest { state -> flow { emitTopPack(this@GetTopPackForContentUseCase, state) } }
    }
}
