/*
 * Packs and purchases live in two state flows that forcedLoadSubs fills, and every public pack
 * flow is mapped from them. The flows built on loadedPacks start a load when collected, and that
 * load runs only once unless forced. Each backend call goes through request, which turns a
 * Retrofit response, an I/O failure or a JSON failure into a DataState. mapData and orError then
 * pass Loading and errors through unchanged. A purchase runs as one coroutine in the repository's
 * own scope and reports through buyState, which getBuyFlow exposes. Promo codes and pack actions
 * are cold flows that send their request on each collection.
 */
package alnera.ru.ctv.Billing

import android.content.pm.PackageManager
import com.squareup.moshi.JsonDataException
import java.io.IOException
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import okhttp3.FormBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Response
import alnera.ru.api.request.billing.PacksParser
import alnera.ru.api.request.billing.PromoCodeParser
import alnera.ru.api.request.billing.PurchaseParser
import alnera.ru.api.request.billing.PurchaseStatusCode
import alnera.ru.common.models.billing.ByPackResponseData
import alnera.ru.common.models.billing.BySubData
import alnera.ru.common.models.billing.CalendarDate
import alnera.ru.common.models.billing.PackAdvantagesData
import alnera.ru.common.models.billing.PackData
import alnera.ru.common.models.billing.PaymentMethods
import alnera.ru.common.models.billing.PromoCodeData
import alnera.ru.common.models.billing.PurchaseData
import alnera.ru.common.models.billing.StoreModel
import alnera.ru.common.repositories.BillingRepository
import alnera.ru.common.utils.DataState
import alnera.ru.ctv.Billing.mvvm.model.BillingModel
import tv.alnera.androidbillingmodule.service.strategy.yoomoney.yoomoneyWebView.ui.YooMoneyWebViewFragment

/**
 * The billing data of the app's backend: the packs on sale, the user's purchases and promo codes,
 * and buying a pack by a payment order whose status is asked every 30 s for 10 minutes. Only the
 * backend says what is paid.
 */
class BillingRepositoryImpl(private val billingModel: BillingModel) : BillingRepository {
    /**
     * SupervisorJob keeps a failed purchase coroutine from cancelling the scope, so later buySubs
     * calls can still launch. All of this work runs on the IO dispatcher.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Starts as Loading and is replaced whole by each load; an error result replaces any packs
     * loaded before it.
     */
    private val packs = MutableStateFlow<DataState<List<PacksParser>>>(DataState.Loading)
    /**
     * Only a successful purchases request replaces this list, so a failed reload keeps the last
     * known purchases.
     */
    private val purchases = MutableStateFlow<List<PurchaseParser>>(emptyList())
    /**
     * replay = 1 hands a new collector the last purchase status. The extra buffer lets tryEmit in
     * setPurchaseStatus hand statuses over without suspending.
     */
    private val buyState = MutableSharedFlow<DataState<ByPackResponseData>>(replay = 1, extraBufferCapacity = 16)
    /**
     * The running purchase coroutine. A new buySubs cancels it first, so at most one order is
     * being polled.
     */
    private var buyJob: Job? = null

    /**
     * Offers Card alone until validateBilling has checked the device.
     */
    private var paymentMethods: List<PaymentMethods> = listOf(PaymentMethods.YooKassa.Card)
    private var redirect: String? = null

    override val availableBilling: List<PaymentMethods> get() = paymentMethods
    override val redirectUrl: String? get() = redirect

    /**
     * A getter, so each use builds a new flow whose collection starts a load; the load is skipped
     * once packs holds Data.
     */
    private val loadedPacks get() = packs.onStart { forcedLoadSubs() }

    override val subsPack: Flow<DataState<List<PackData>>> = loadedPacks.map { it.mapData { list -> list.map(::toPackData) } }
    override val purchaseData: Flow<List<PurchaseData>> = purchases.map { it.map(::toPurchaseData) }
    /**
     * A pack is kept when some purchase has the same identifier. For example, packs a, b and c
     * with a purchase of b give [b]. The flow emits again whenever packs or purchases change.
     */
    override val purchasedSubsPacks: Flow<DataState<List<PackData>>> = combine(loadedPacks, purchases) { state, bought ->
        state.mapData { list -> list.filter { pack -> bought.any { it.identifier == pack.identifier } }.map(::toPackData) }
    }

    // A purchase counts while its end (in seconds) is ahead.
    override val isHavePaidPacks: Flow<Boolean> = purchases.onStart { forcedLoadSubs() }
        .map { list -> list.any { it.end * 1000 > System.currentTimeMillis() } }
    /**
     * A cold flow: each collector sends its own request and sees Loading first.
     */
    override val activePromoCodes: Flow<DataState<List<PromoCodeData>>> = flow {
        emit(DataState.Loading)
        emit(promoCodes(request { billingModel.billingService.getPromoCodes(billingModel.getHeaders()) }))
    }.flowOn(Dispatchers.IO)

    /**
     * The identifiers of the user's packs by store, as the API requests carry them.
     */
    override val buyPackForApiRequest: Flow<Map<String, JSONArray>> = purchaseData.map { list ->
        list.groupBy { it.marketId.name.lowercase() }.mapValues { (_, bought) -> JSONArray(bought.map { it.identifier }) }
    }
    /**
     * The predicate accepts any pack, so this is the id of the first pack in list order; an empty
     * list gives DefaultError.
     */
    override val topPurchaseSubsId: Flow<DataState<Long>> = topPackId { true }

    override fun setRedirectUrl(url: String) {
        redirect = url
    }

    override suspend fun forcedLoadSubs(isForcedLoad: Boolean) {
        // Without forcing, packs that loaded once are not asked for again, while an error or
        // Loading state is tried again. Packs are requested before purchases, so the two can
        // briefly disagree.
        if (!isForcedLoad && packs.value is DataState.Data) return
        packs.value = request { billingModel.billingService.getSubscription(billingModel.getHeaders()) }
        val bought = request { billingModel.billingService.getPurchase(billingModel.getHeaders()) }
        if (bought is DataState.Data) purchases.value = bought.item.purchaseParserList
    }

    override fun validateBilling(packageManager: PackageManager) {
        // Google is offered only when the Play Store package is installed, and Huawei only with
        // Huawei's services package. The three web methods are always offered, so a device with
        // neither package gets Card, Sber and Sbp.
        paymentMethods = listOfNotNull(
            PaymentMethods.Google.takeIf { isInstalled(packageManager, "com.android.vending") },
            PaymentMethods.Huawei.takeIf { isInstalled(packageManager, "com.huawei.hwid") },
            PaymentMethods.YooKassa.Card,
            PaymentMethods.YooKassa.Sber,
            PaymentMethods.YooKassa.Sbp
        )
    }

    /**
     * Opens a payment order for the pack: the provider's page (or the bank app) comes first, then
     * the order's status is asked until it is paid or cancelled. Store purchases go through Billing.
     */
    override fun buySubs(bySubData: BySubData) {
        buyJob?.cancel()
        buyJob = scope.launch {
            // Loading goes out first so a collector can show progress while the order is created.
            setPurchaseStatus(DataState.Loading)
            if (bySubData !is BySubData.YooMoneyBySubData) {
                setPurchaseStatus(DataState.Data(ByPackResponseData.Error("store purchases go through the store")))
                return@launch
            }
            // The form always carries sku and carries email only when given. Then comes the
            // method: Sber adds the return deep link, and SBP adds the enum name of the chosen
            // bank.
            val body = FormBody.Builder().add("sku", bySubData.sku)
            bySubData.email?.let { body.add("email", it) }
            when (bySubData) {
                is BySubData.YooMoneyBySubData.WebViewBySubData -> body.add("payment_method", "bank_card")
                is BySubData.YooMoneyBySubData.SberPayBySubData -> body.add("payment_method", "sberbank").add("return_url", bySubData.returnDeepLink)
                is BySubData.YooMoneyBySubData.SBPBSubData -> body.add("payment_method", "sbp").add("bank", bySubData.sbpBanks.name)
            }
            val order = request { billingModel.billingService.payment(billingModel.getHeaders(), body.build()) }
            if (order !is DataState.Data) {
                // mapData leaves an HTTP or network failure as it is and only retypes it for
                // buyState.
                setPurchaseStatus(order.mapData { ByPackResponseData.Error() })
                return@launch
            }
            // Only the card web view carries a pack name; for the other methods the sku stands in
            // as the name.
            val packName = (bySubData as? BySubData.YooMoneyBySubData.WebViewBySubData)?.packName ?: bySubData.sku
            // When confirmation data is present the bank app is launched. Otherwise the web view
            // fragment opens the provider's page with the confirmation token.
            val page: ByPackResponseData = order.item.confirmationData?.let { ByPackResponseData.LaunchBank(it) }
                ?: ByPackResponseData.OpenFragment(YooMoneyWebViewFragment.newInstance(packName, order.item.confirmationToken))
            setPurchaseStatus(DataState.Data(page))
            // There are 20 checks with a 30 s pause after each, so checks run at 0, 30 … 570 s,
            // about 10 minutes in all. If no check ends the order, the job stops and buyState
            // keeps its last status.
            repeat(PAYMENT_CHECKS) {
                val status = request {
                    billingModel.billingService.paymentInfo(billingModel.getHeaders(), FormBody.Builder().add("order_id", order.item.orderId).build())
                }
                // A failed status request is skipped and tried again after the pause.
                if (status is DataState.Data) when (PurchaseStatusCode.fromCode(status.item.statusCode)) {
                    PurchaseStatusCode.SUCCEEDED -> {
                        // Purchases are reloaded before Success goes out, so collectors reacting
                        // to Success already see the new purchases.
                        forcedLoadSubs(true)
                        setPurchaseStatus(DataState.Data(ByPackResponseData.Success))
                        return@launch
                    }
                    PurchaseStatusCode.CANCELED -> {
                        setPurchaseStatus(DataState.Data(ByPackResponseData.Error()))
                        return@launch
                    }
                    // Pending is emitted on every pending check, not only the first.
                    PurchaseStatusCode.PENDING -> setPurchaseStatus(DataState.Data(ByPackResponseData.Pending))
                }
                delay(PAYMENT_CHECK_INTERVAL_MS)
            }
        }
    }

    /**
     * onEach runs in the collector's context. A new collector also gets the replayed last status,
     * so a Success still held there calls updatePlaylist again.
     */
    override fun getBuyFlow(updatePlaylist: () -> Unit): Flow<DataState<ByPackResponseData>> =
        buyState.onEach { if (it is DataState.Data && it.item is ByPackResponseData.Success) updatePlaylist() }

    override fun getTopPurchaseSubsIdForChannel(channelId: Long): Flow<DataState<Long>> =
        topPackId { pack -> pack.channels.any { it.id == channelId } }

    override fun getTopPurchaseSubsIdForVod(serviceId: Int): Flow<DataState<Long>> =
        topPackId { pack -> pack.vodServices.any { it.serviceId == serviceId } }

    /**
     * Whatever any caller emits here becomes the value replayed to new collectors.
     */
    override fun setPurchaseStatus(byPackResponseData: DataState<ByPackResponseData>) {
        buyState.tryEmit(byPackResponseData)
    }

    /**
     * If no pack has that id, orError turns the Data holding null into DefaultError.
     */
    override fun getPackById(packId: Long): Flow<DataState<PackData>> = subsPack.map { state ->
        state.mapData { list -> list.firstOrNull { it.packId == packId } }.orError()
    }

    /**
     * Unlike getPackById, an unknown pack id gives Data with an empty list.
     */
    override fun getPackAdvantages(packId: Long): Flow<DataState<List<PackAdvantagesData>>> = loadedPacks.map { state ->
        state.mapData { list ->
            list.firstOrNull { it.id == packId }?.advantages.orEmpty().map { PackAdvantagesData(it.name, it.description, it.imageFile) }
        }
    }

    /**
     * The answer's success flag and message become the pair that packAction reads.
     */
    override fun restoreSub(id: Long): Flow<DataState<Boolean?>> = packAction {
        request { billingModel.billingService.restoreSubscription(billingModel.getHeaders(), packIdBody(id)) }.mapData { it.success to it.message }
    }

    override fun disableSub(packId: Long): Flow<DataState<Boolean?>> = packAction {
        request { billingModel.billingService.disableSubscription(billingModel.getHeaders(), packIdBody(packId)) }.mapData { it.success to it.message }
    }

    /**
     * The playlist reloads once the backend has activated the code.
     */
    override fun activatePromoCode(promoCode: String, updatePlaylist: () -> Unit): Flow<DataState<List<PromoCodeData>>> = flow {
        emit(DataState.Loading)
        val state = request {
            billingModel.billingService.activatePromoCode(billingModel.getHeaders(), FormBody.Builder().add("promocode", promoCode).build())
        }
        // flowOn moves this block to the IO dispatcher, so updatePlaylist runs there, and it runs
        // before the result is emitted.
        if (state is DataState.Data && state.item.success) updatePlaylist()
        emit(promoCodes(state))
    }.flowOn(Dispatchers.IO)

    override suspend fun checkAvailablePack(): Boolean {
        forcedLoadSubs()
        // A failed or empty load gives false.
        return (packs.value as? DataState.Data)?.item?.isNotEmpty() == true
    }

    /**
     * The VOD services the user's packs open.
     */
    override suspend fun getPackTypesForPurchasedSubs(): List<Int> {
        forcedLoadSubs()
        val bought = purchases.value.map { it.identifier }
        // Matching is by identifier, and a service opened by two bought packs is listed twice.
        return (packs.value as? DataState.Data)?.item.orEmpty()
            .filter { it.identifier in bought }
            .flatMap { pack -> pack.vodServices.map { it.serviceId } }
    }

    /**
     * A pack action's answer: a refusal brings the server's message; a done action reloads the
     * user's purchases.
     */
    private fun packAction(call: suspend () -> DataState<Pair<Boolean, String?>>): Flow<DataState<Boolean?>> = flow {
        emit(DataState.Loading)
        val state = call()
        // In the done case the reload runs before Data(true) is emitted, so the purchases are
        // fresh by the time the collector sees it.
        emit(
            when {
                state !is DataState.Data -> state.mapData<Pair<Boolean, String?>, Boolean?> { null }
                // A refusal without a message gives a RequestError with empty text.
                !state.item.first -> DataState.Error.RequestError(state.item.second.orEmpty())
                else -> DataState.Data(true).also { forcedLoadSubs(true) }
            }
        )
    }.flowOn(Dispatchers.IO)

    private fun topPackId(contains: (PacksParser) -> Boolean): Flow<DataState<Long>> = loadedPacks.map { state ->
        state.mapData { list -> list.firstOrNull(contains)?.id }.orError()
    }

    private fun packIdBody(packId: Long) = FormBody.Builder().add("pack_id", packId.toString()).build()

    /**
     * Errors pass through, a refusal carries the server's message, and a null list of active codes
     * gives an empty list.
     */
    private fun promoCodes(state: DataState<PromoCodeParser>): DataState<List<PromoCodeData>> = when {
        state !is DataState.Data -> state.mapData { emptyList<PromoCodeData>() }
        !state.item.success -> DataState.Error.RequestError(state.item.message)
        else -> DataState.Data(state.item.activePromoCodePares.orEmpty().map { PromoCodeData(it.name, it.activeFrom, it.activeTo) })
    }

    /**
     * The answer's body, the server's "message" for an error status, or a network error.
     */
    private suspend fun <T> request(call: suspend () -> Response<T>): DataState<T> = try {
        val response = call()
        val body = response.body()
        // The status is checked before the body. An error status never yields Data even if a body
        // is present, and a 2xx answer with no body becomes NetworkError.
        when {
            !response.isSuccessful -> DataState.Error.RequestError(errorMessage(response))
            body == null -> DataState.Error.NetworkError("empty body")
            else -> DataState.Data(body)
        }
    } catch (e: IOException) {
        // Only I/O and Moshi data errors are caught. Any other exception, coroutine cancellation
        // included, leaves this function.
        DataState.Error.NetworkError(e.message.orEmpty())
    } catch (e: JsonDataException) {
        DataState.Error.NetworkError(e.message.orEmpty())
    }

    /**
     * The error body is read as JSON and its "message" is taken, so {"message":"no funds"} gives
     * "no funds". A non-JSON body, or a message that is empty or missing, falls back to the HTTP
     * reason phrase.
     */
    private fun errorMessage(response: Response<*>): String =
        response.errorBody()?.string()?.let { runCatching { JSONObject(it).optString("message") }.getOrNull() }
            .takeUnless { it.isNullOrEmpty() } ?: response.message()

    /**
     * Only Data is transformed; Loading and every Error come back as they are.
     */
    private fun <T, R> DataState<T>.mapData(transform: (T) -> R): DataState<R> = when (this) {
        is DataState.Data -> DataState.Data(transform(item))
        is DataState.Loading -> this
        is DataState.Error -> this
    }

    /**
     * Data holding null becomes DefaultError; this is how a pack that is not found shows up.
     */
    private fun <T : Any> DataState<T?>.orError(): DataState<T> = when (this) {
        is DataState.Data -> item?.let { DataState.Data(it) } ?: DataState.Error.DefaultError
        is DataState.Loading -> this
        is DataState.Error -> this
    }

    private fun toPackData(pack: PacksParser) =
        PackData(pack.id, pack.identifier, pack.name, pack.price, pack.currencyLabel, pack.count)

    private fun toPurchaseData(purchase: PurchaseParser): PurchaseData {
        // end is in seconds, so it is multiplied by 1000 for Calendar. Calendar counts months from
        // 0, hence the + 1, so January gives "1".
        val end = Calendar.getInstance().apply { timeInMillis = purchase.end * 1000 }
        // Every purchase converted here is marked StoreModel.YooKassa.
        return PurchaseData(
            purchase.packId,
            "",
            purchase.begin,
            CalendarDate(end.get(Calendar.DAY_OF_MONTH).toString(), (end.get(Calendar.MONTH) + 1).toString(), end.get(Calendar.YEAR).toString()),
            purchase.autoPay,
            purchase.identifier,
            StoreModel.YooKassa
        )
    }

    private fun isInstalled(packageManager: PackageManager, packageName: String): Boolean = try {
        // getPackageInfo throws NameNotFoundException for a package it cannot find, which counts
        // as not installed.
        packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    companion object {
        private const val PAYMENT_CHECK_INTERVAL_MS = 30_000L
        private const val PAYMENT_CHECKS = 20
    }
}
