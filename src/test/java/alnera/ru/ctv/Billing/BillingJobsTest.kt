/*
 * Exercises the billing flows against the backend server AppRun starts, under Robolectric: the
 * TV's QR payment screen, a transfer by email, a channel's premium icon and top pack, buying a
 * pack, cancel and restore without a subscription, promo codes, and the web payment's cancel with
 * and without a login token. Each test reaches the app through ManualDI or the Hilt graph and
 * waits for asynchronous results by pumping the main looper through AppRun.settle. It then checks
 * both the app's answer and the requests the backend recorded.
 */
package alnera.ru.ctv.Billing

import alnera.ru.common.models.billing.ByPackResponseData
import alnera.ru.common.models.billing.BySubData
import alnera.ru.common.models.billing.TopSubsChannelLoadData
import alnera.ru.common.models.playlist.RequestPlaylistData
import alnera.ru.common.usecases.billing.ActivatePromoCodeUseCase_Factory
import alnera.ru.common.usecases.billing.BuySubUseCase
import alnera.ru.common.usecases.billing.GetActivePromoCodesUseCase_Factory
import alnera.ru.common.usecases.billing.GetPackByIdUseCase
import alnera.ru.common.usecases.billing.GetTopPackForContentUseCase
import alnera.ru.common.usecases.playlist.ForcedLoadPlaylistUseCase
import alnera.ru.common.utils.DataState
import alnera.ru.ctv.AppRun
import alnera.ru.ctv.Billing.ui.GeneratingSubscriptionQrFragment
import alnera.ru.ctv.Billing.ui.PaymentKeeper
import alnera.ru.ctv.R
import alnera.ru.ctv.ViewModels.SubscriptionEmailTransferViewModel
import alnera.ru.ctv.ViewModels.SubscriptionTransferViewModel
import alnera.ru.domain.ManualDI
import alnera.ru.domain.usecases.PremiumIconUseCase
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import io.reactivex.schedulers.Schedulers
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import alnera.ru.ctv.Billing.mvvm.data.DataInitBilling
import alnera.ru.ctv.Billing.mvvm.interfaces.InitBillingCallBack
import tv.alnera.androidbillingmodule.service.DeviceData
import tv.alnera.androidbillingmodule.service.EnumPaymentService
import tv.alnera.androidbillingmodule.service.EnumPurchaseState
import tv.alnera.androidbillingmodule.service.strategy.yoomoney.yoomoneyWebView.callBacks.YooMoneyDisableSubscriptionCallBack
import tv.alnera.androidbillingmodule.service.TransferDeviceListData

/** Buying, the TV's QR payment, the user's subscription, transfer, promo codes, the premium icon. */
@RunWith(RobolectricTestRunner::class)
class BillingJobsTest {
    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * Built on first use, after AppRun.device has set the device ID and cleared ManualDI's cached
     * instances, so the repository belongs to this test's application.
     */
    private val repository by lazy {
        AppRun.device()
        ManualDI.provideBillingRepository(context)
    }

    @Test
    fun theTvShowsTheQrOfThePaymentPageWithTheTokenTheBackendGot() {
        loadConfig()
        // Cleared so that the token read after the QR appears can only be the one this screen
        // asked for.
        PaymentKeeper.clearPaymentToken()
        // A bare AppCompatActivity hosts the fragment; commitNow adds it synchronously, so its
        // views exist before the lookup below.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, GeneratingSubscriptionQrFragment.newInstance(alnera.ru.ctv.Statitics.AdsPurchaiseReporter.WhereUserDid.Menu))
            .commitNow()
        val qr = activity.findViewById<ImageView>(R.id.qrImageView)
        // The QR is set only after the payment request returns, so this waits up to 15 s for the
        // ImageView to get a drawable.
        AppRun.settle(15000) { qr.drawable != null }

        val bitmap = (qr.drawable as BitmapDrawable).bitmap
        // getPixels copies the bitmap row by row into width times height ARGB ints, so a 300 by
        // 300 QR gives 90000 entries, which RGBLuminanceSource turns into luminance.
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        // PURE_BARCODE tells the reader that the image holds only the code, so it decodes without
        // searching a larger picture for it.
        val url = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))),
            mapOf(DecodeHintType.PURE_BARCODE to true)).text
        val token = PaymentKeeper.getPaymentToken()
        // The link must point at the backend's payment page; trimEnd drops a trailing slash of
        // baseUrl so the join has exactly one.
        assertTrue(url, url.startsWith(AppRun.backend.baseUrl().trimEnd('/') + "/www/pay.html?"))
        // The pack name is percent-encoded in the link, so the URL is decoded before the check.
        // The query must end with the pack name and the same token the keeper holds.
        assertTrue(url, URLDecoder.decode(url, "UTF-8").endsWith("packname=Региональный&token=$token"))
        // The backend must have received that same token in a /payment request body.
        assertTrue(received("/payment").any { it.body.contains("token=$token") })
        assertEquals("99 ₽", activity.findViewById<android.widget.TextView>(R.id.paymentSum).text.toString())
    }

    @Test
    fun aTransferByEmailAsksForTheDevicesAndSendsTheTransfer() {
        loadConfig()
        val billing = ManualDI.provideBilling(context)
        val configUseCase = ManualDI.provideConfigUseCase(context)
        // The packs come from the stored config, which is why loadConfig runs first. The first
        // pack is the one whose transfer is asked about.
        val pack = configUseCase.getPacksData().subscribeOn(Schedulers.io()).blockingFirst().first()

        var devices: TransferDeviceListData? = null
        // observeForever needs no lifecycle owner and keeps observing for the rest of the test.
        SubscriptionEmailTransferViewModel(context, billing, configUseCase).getTransferDeviceList(pack, "viewer@example.com")
            .observeForever { devices = it }
        AppRun.settle(15000) { devices != null }
        // With no subscription for this email, the backend answers with its no-transfer message
        // and an empty device list.
        assertEquals("Нет подписки для переноса", devices!!.message)
        assertTrue(devices!!.list.isEmpty())
        val listRequest = received("/yoomoney/transfer").last().body
        // The body is form-encoded, so the at sign of the email appears as %40.
        assertTrue(listRequest, listRequest.contains("action=list") && listRequest.contains("email=viewer%40example.com"))

        val transfer = SubscriptionTransferViewModel(billing, configUseCase)
        AppRun.settle(1000)
        // The sentinel is "none" rather than null because the LiveData may deliver null; the wait
        // below ends on any other value, null included.
        var answer: String? = "none"
        transfer.transferSubscription("viewer@example.com", DeviceData("device-2", "Living room TV")).observeForever { answer = it }
        AppRun.settle(15000) { answer != "none" }
        assertEquals("Нет подписки для переноса", answer)
        // device_id is the ID of the DeviceData that was passed in, the device the subscription
        // would move to.
        assertTrue(received("/yoomoney/transfer-subscription").last().body.contains("device_id=device-2"))
    }

    @Test
    fun aPackChannelGetsThePremiumIconAndItsTopPack() {
        loadConfig()
        val graph = AppRun.graph()
        var available: Boolean? = null
        PremiumIconUseCase(graph.configRepositoryProvider.get(), graph.conditionsDataProvider.get()).getAvailability()
            .observeForever { available = it }
        // The availability may first arrive as false while the config loads, so the wait ends only
        // on true.
        AppRun.settle(15000) { available == true }
        assertEquals(true, available)

        val topPack = GetTopPackForContentUseCase(repository, GetPackByIdUseCase(repository))
        // The top pack of channel 104 is awaited past Loading, and its identifier must be the
        // regional monthly pack.
        val pack = awaitFirst(topPack(TopSubsChannelLoadData(104))) { it is DataState.Data }
        assertEquals("pack.regional.month", (pack as DataState.Data).item.identifier)
        // The test expects channel 101 to have no top pack: the first state after Loading must be
        // an Error.
        assertTrue(awaitFirst(topPack(TopSubsChannelLoadData(101))) { it !is DataState.Loading } is DataState.Error)
    }

    /**
     * Collects flow on IO until done accepts an element, pumping the main looper for up to 15 s
     * meanwhile. The scope is then cancelled, so a flow that never matched stops too. A thrown
     * exception is rethrown, and a timeout ends in a NullPointerException at result!!.
     */
    private fun <T> awaitFirst(flow: Flow<T>, done: (T) -> Boolean): T {
        var result: Result<T>? = null
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch { result = runCatching { flow.first(done) } }
        AppRun.settle(15000) { result != null }
        scope.cancel()
        return result!!.getOrThrow()
    }

    /**
     * Every request the backend recorded for exactly this path, in arrival order. Tests take
     * counts before and after a call to see only the new ones.
     */
    private fun received(path: String) = AppRun.backend.received().filter { it.path == path }

    private fun loadConfig() {
        AppRun.device()
        // Subscribing makes the app fetch and store its config. The empty error handler keeps a
        // failed load from becoming an undelivered Rx error.
        val subscription = ManualDI.provideConfigUseCase(context).getConfigFlow().subscribe({}, {})
        // Polls the cached packs until there is at least one; the subscription is disposed of only
        // after that.
        AppRun.settle(15000) { ManualDI.provideConfigUseCase(context).getPacksData().subscribeOn(Schedulers.io()).blockingFirst().isNotEmpty() }
        subscription.dispose()
    }

    @Test
    fun buyingAPackOpensItsPaymentPageAndStaysUnpaid() {
        // subsPack emits Loading before Data; the first pack of the first Data is the one that is
        // bought.
        val pack = awaitFirst(repository.subsPack) { it is DataState.Data }.let { (it as DataState.Data).item.first() }
        assertEquals("Региональный 99 ₽", "${pack.name} ${pack.price} ${pack.currencyLabel}")

        // A copy-on-write list, because states are added on an IO thread while the test thread
        // reads them.
        val states = CopyOnWriteArrayList<DataState<ByPackResponseData>>()
        val buy = BuySubUseCase(repository, ManualDI.provideCommonPlaylistRepository(context))
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch { buy(BySubData.YooMoneyBySubData.WebViewBySubData(pack.identifier, pack.name, "viewer@example.com")).collect { states += it } }
        // The wait ends once Pending has been collected; the states before it must hold the
        // payment page.
        AppRun.settle(15000) { states.any { (it as? DataState.Data)?.item == ByPackResponseData.Pending } }
        scope.cancel()

        // single() throws if the flow emitted no OpenFragment or more than one.
        val page = states.mapNotNull { (it as? DataState.Data)?.item as? ByPackResponseData.OpenFragment }.single().fragment
        assertEquals("Региональный", page.requireArguments().getString("packName"))
        assertTrue(page.requireArguments().getString("conformationTokenYooMoney")!!.isNotEmpty())
        assertTrue(received("/payment").any { it.body.contains("sku=pack.regional.month") })
        assertTrue(received("/get-payment").isNotEmpty())
        // Nothing completes the payment page, so there must be no Success state and no paid packs.
        assertFalse(states.any { (it as? DataState.Data)?.item == ByPackResponseData.Success })
        // The predicate { true } takes the first value of isHavePaidPacks, whatever it is.
        assertFalse(awaitFirst(repository.isHavePaidPacks) { true })
    }

    @Test
    fun theUserWithoutASubscriptionSeesNoPackAndCancelAndRestoreAreRefused() {
        assertEquals(emptyList<Any>(), (awaitFirst(repository.purchasedSubsPacks) { it is DataState.Data } as DataState.Data).item)

        // Cancelling pack 1 without a subscription: the backend's refusal comes back as a
        // RequestError carrying its message, and the request body names the pack.
        val cancel = awaitFirst(repository.disableSub(1)) { it !is DataState.Loading }
        assertEquals("Нет активной подписки", (cancel as DataState.Error.RequestError).text)
        assertTrue(received("/subscription").last().body.contains("pack_id=1"))

        // Restore follows the same path as cancel, through its own endpoint and its own refusal
        // message.
        val restore = awaitFirst(repository.restoreSub(1)) { it !is DataState.Loading }
        assertEquals("Нет подписки для восстановления", (restore as DataState.Error.RequestError).text)
        assertTrue(received("/restore-subscription").last().body.contains("pack_id=1"))
    }

    @Test
    fun welcome30ActivatesAndReloadsThePlaylistAndAnUnknownCodeIsRefused() {
        // The activation is built with a forced playlist load, so a code that succeeds also
        // reloads the playlist.
        val activate = ActivatePromoCodeUseCase_Factory.newInstance(repository, ForcedLoadPlaylistUseCase(ManualDI.provideCommonPlaylistRepository(context)))
        val request = RequestPlaylistData(3, 0, 1)
        // Playlist requests are counted before activation, so that the reload check below counts
        // only later ones.
        val playlistLoads = received("/v4/playlist").size

        // An unknown code is refused with the backend's not-found message as a RequestError.
        val unknown = awaitFirst(activate("NOPE", request)) { it !is DataState.Loading }
        assertEquals("Промокод не найден", (unknown as DataState.Error.RequestError).text)

        val welcome = awaitFirst(activate("WELCOME30", request)) { it !is DataState.Loading }
        assertEquals(listOf("Скидка на первый месяц"), (welcome as DataState.Data).item.map { it.name })
        // The reload comes after the activation's result, so the test waits until a new playlist
        // request arrives.
        AppRun.settle(15000) { received("/v4/playlist").size > playlistLoads }
        assertTrue(received("/v4/playlist").size > playlistLoads)

        // The activated code must then be listed among the active ones.
        val active = awaitFirst(GetActivePromoCodesUseCase_Factory.newInstance(repository)()) { it !is DataState.Loading }
        assertEquals(listOf("Скидка на первый месяц"), (active as DataState.Data).item.map { it.name })
    }

    /** The web payment's cancel: without the device's login it answers AUTH_ERROR and asks nothing; with it the backend answers. */
    @Test
    fun cancellingAsksTheLoginTokenAndGoesToTheBackendOnlyWithOne() {
        AppRun.device()
        val graph = AppRun.graph()
        // Removing the stored profile token makes the first cancel run as if the device never
        // logged in.
        context.getSharedPreferences("authorize_shared_preferences", 0).edit().remove("profile_token_key").commit()
        val model = ManualDI.provideBilling(context).getBillingModel()
        // The model is initialised with the web payment service on a fresh activity before any
        // cancel; the init result is not checked.
        model.initBilling(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get(),
            listOf(EnumPaymentService.yooMoneyWebView), object : InitBillingCallBack {
                override fun onInitBilling(dataInitBilling: DataInitBilling) {}
            })
        // Each answer pairs a message with a state, and a success is recorded as done with OK. A
        // copy-on-write list is used in case the callbacks arrive on another thread.
        val answers = CopyOnWriteArrayList<Pair<String, EnumPurchaseState>>()
        val callBack = object : YooMoneyDisableSubscriptionCallBack {
            override fun onDisableSubscriptionSuccess() { answers += "done" to EnumPurchaseState.OK }
            override fun onDisableSubscriptionError(message: String, state: EnumPurchaseState) { answers += message to state }
        }
        // The disable requests counted so far, to show that the first cancel sends none.
        val disables = received("/yoomoney/subscription/disable").size
        model.disableSubscription(1, callBack)
        AppRun.settle(5000) { answers.size == 1 }
        assertEquals(EnumPurchaseState.AUTH_ERROR, answers.single().second)
        assertEquals(disables, received("/yoomoney/subscription/disable").size)

        var loggedIn: Boolean? = null
        // Logs the device in on IO, after which the repository holds a profile token.
        CoroutineScope(Dispatchers.IO).launch { loggedIn = graph.authorizeRepositoryProvider.get().profileAuthorize() }
        AppRun.settle(10000) { loggedIn != null }
        model.disableSubscription(1, callBack)
        AppRun.settle(15000) { answers.size == 2 }
        // With the token the request reaches the backend, which refuses for lack of an active
        // subscription; that is reported as FAILED.
        assertEquals("Нет активной подписки" to EnumPurchaseState.FAILED, answers.last())
        val sent = received("/yoomoney/subscription/disable").last()
        // The request must carry the login token in its X-Token header.
        assertEquals(graph.authorizeRepositoryProvider.get().gerProfileToken(), sent.header("X-Token"))
        assertTrue(sent.body.contains("pack_id=1"))
    }

    /**
     * Starts the backend once, before any test of the class runs, so the system properties that
     * point the app at it are already set.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            AppRun.backend
        }
    }
}
