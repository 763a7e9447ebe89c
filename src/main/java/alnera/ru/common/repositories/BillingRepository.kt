/*
 * Declares the billing contract: flows of subscription packs, purchases, promo codes and top
 * purchase ids, mostly wrapped in DataState, plus calls to buy, restore, disable or look up packs.
 * It extends PackInfoProvider, so any implementation also serves that interface.
 */
package alnera.ru.common.repositories

import android.content.pm.PackageManager
import kotlinx.coroutines.flow.Flow
import alnera.ru.common.models.billing.ByPackResponseData
import alnera.ru.common.models.billing.BySubData
import alnera.ru.common.models.billing.PackAdvantagesData
import alnera.ru.common.models.billing.PackData
import alnera.ru.common.models.billing.PaymentMethods
import alnera.ru.common.models.billing.PromoCodeData
import alnera.ru.common.models.billing.PurchaseData
import alnera.ru.common.providers.PackInfoProvider
import alnera.ru.common.utils.DataState
import org.json.JSONArray

interface BillingRepository : PackInfoProvider {
    val subsPack: Flow<DataState<List<PackData>>>
    val availableBilling: List<PaymentMethods>
    val redirectUrl: String?
    fun setRedirectUrl(url: String)
    /**
     * Callers may leave out isForcedLoad, which then is false.
     */
    suspend fun forcedLoadSubs(isForcedLoad: Boolean = false)
    val purchasedSubsPacks: Flow<DataState<List<PackData>>>
    val purchaseData: Flow<List<PurchaseData>>
    val isHavePaidPacks: Flow<Boolean>
    val activePromoCodes: Flow<DataState<List<PromoCodeData>>>
    val buyPackForApiRequest: Flow<Map<String, JSONArray>>
    val topPurchaseSubsId: Flow<DataState<Long>>

    fun validateBilling(packageManager: PackageManager)
    fun buySubs(bySubData: BySubData)
    /**
     * updatePlaylist is a callback the implementation may invoke. BuySubUseCase calls buySubs
     * first and then this method, passing a forced playlist reload as the callback.
     */
    fun getBuyFlow(updatePlaylist: () -> Unit): Flow<DataState<ByPackResponseData>>
    /**
     * Channel ids are Long here, while the VOD lookup below takes an Int service id.
     */
    fun getTopPurchaseSubsIdForChannel(channelId: Long): Flow<DataState<Long>>
    fun getTopPurchaseSubsIdForVod(serviceId: Int): Flow<DataState<Long>>
    fun setPurchaseStatus(byPackResponseData: DataState<ByPackResponseData>)
    fun getPackById(packId: Long): Flow<DataState<PackData>>
    fun getPackAdvantages(packId: Long): Flow<DataState<List<PackAdvantagesData>>>
    fun restoreSub(id: Long): Flow<DataState<Boolean?>>
    fun disableSub(packId: Long): Flow<DataState<Boolean?>>
    /**
     * Uses the same callback pattern as getBuyFlow: ActivatePromoCodeUseCase supplies a playlist
     * reload for the implementation to call.
     */
    fun activatePromoCode(promoCode: String, updatePlaylist: () -> Unit): Flow<DataState<List<PromoCodeData>>>
    suspend fun checkAvailablePack(): Boolean
    suspend fun getPackTypesForPurchasedSubs(): List<Int>
}
