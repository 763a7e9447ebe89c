/*
 * Loads VAST ads through the IMA SDK into one ContentProgressSource view and hands each resulting
 * AdsManager to a listener that is cast to BaseVastManager2. loadAd or loadAdsAsStub first
 * prepares the view's video player. It then builds a fresh AdsLoader bound to a display container
 * and calls requestAds, which also arms a 5-second timeout on a Handler. The outcome arrives in
 * onAdsManagerLoaded, onAdError or handleTimeout, and the shared loading flag decides whether a
 * timeout still counts. On success the AdsManager goes into the manager's first or second
 * VastPlayManager2 slot, which is then initialised. release stops playback on the view and unhooks
 * the listeners.
 */
package app.vast

import android.content.Context
import android.os.Handler
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdsLoader
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent
import com.google.ads.interactivemedia.v3.api.AdsRequest
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings
import dat.sdk.R
import dat.sdk.library.configurator.data.AdLoadParam
import dat.sdk.library.configurator.data.ExtendedEventParams
import dat.sdk.library.configurator.enums.TrackerEnum
import ads.configurator.AdsConfigurator
import ads.vast.BaseVastManager2
import player.ContentProgressSource
import ads.manager.VastPlayManager2
import java.util.Collections

/**
 * Implements both IMA listener interfaces, so the instance itself is registered on every AdsLoader
 * it creates. Callbacks report whether this loader is the first one by comparing name with
 * R.string.first.
 */
class VastLoader2 (val context: Context, val name: String) : AdsLoader.AdsLoadedListener, AdErrorEvent.AdErrorListener {

    /**
     * Nullable only because release clears it. Every other method dereferences it with !!, so
     * calling them after release throws NullPointerException.
     */
    var vastView: ContentProgressSource?
    val sdkFactory: ImaSdkFactory
    val sdkSettings: ImaSdkSettings
    /**
     * Replaced on each load. The previous loader is not destroyed; it only loses this object's
     * listeners through detachLoader.
     */
    var adsLoader: AdsLoader? = null

    /**
     * Assigned by initTimeout from init, so it is ready once construction finishes.
     */
    lateinit var timeoutHandler: Handler
    lateinit var timeoutRunnable: Runnable
    /**
     * True from the start of a load until the first success, error or timeout. handleTimeout acts
     * only while it is true, so a timer that fires after a result is ignored.
     */
    var loading = false
    var listener: VastListener? = null
    /**
     * Set only by loadAd. After loadAdsAsStub, the callbacks receive the earlier value, or null if
     * loadAd never ran.
     */
    var loadParam: AdLoadParam? = null

    init {
        val view = ContentProgressSource(context)
        view.setName(name)
        vastView = view
        sdkFactory = ImaSdkFactory.getInstance()
        sdkSettings = sdkFactory.createImaSdkSettings()
        sdkSettings.language = "ru"

        // рекламные паузы не запускаются автоматически
        sdkSettings.setAutoPlayAdBreaks(false)

        // отключаем повторный запрос VAST, если в нем редирект.
        if (AdsConfigurator.isInitialized) {
            // The redirect limit is set to zero only when AdsConfigurator is initialised;
            // otherwise the SDK default stays.
            sdkSettings.setMaxRedirects(0)
        }

        initTimeout()
    }


    // Инициализация таймаута
    fun initTimeout() {
        // The no-argument Handler binds to the calling thread's Looper, so the loader must be
        // built on a thread that has one, such as the main thread.
        timeoutHandler = Handler()
        timeoutRunnable = Runnable { handleTimeout() }
    }


    fun loadAd(adLoadParam: AdLoadParam) {
        loadParam = adLoadParam
        log("VastLoader.loadAd(${adLoadParam.vastUrl}, ${adLoadParam.vastId}, ${adLoadParam.vastBlockId}) time=${System.currentTimeMillis()}")
        loading = true

        // The ad player is created lazily on the first load and reused afterwards. The container
        // below needs it to be non-null.
        if (vastView!!.videoAdPlayer == null) {
            val view = vastView!!
            log("### VastView initVideoPlayer(), ${view.viewName}")
            view.initVideoPlayer(view.playerView.context)
        }

        val container: AdDisplayContainer = ImaSdkFactory.createAdDisplayContainer(vastView!!.vastUiContainer, vastView!!.videoAdPlayer)
        // Removes this object from the previous loader so its late callbacks no longer reach this
        // instance.
        detachLoader()
        adsLoader = sdkFactory.createAdsLoader(context, sdkSettings, container)
        adsLoader!!.addAdsLoadedListener(this)
        adsLoader!!.addAdErrorListener(this)
        // Every field read below must be non-null. A null one throws here, after the request has
        // already gone out and the timeout is armed, so only the tracking event is lost.
        requestAds(adLoadParam.vastUrl)

        // Событие запроса рекламы с параметрами для подстановки в плейсхолдеры
        val params = ExtendedEventParams().apply {
            // Keys are regex-escaped patterns: "\\{\\{UPID\\}\\}" matches the literal text
            // {{UPID}} in tracker URLs. vastId is the only value converted with toString.
            setParamsForPlaceholder(
                Collections.unmodifiableMap(
                    mapOf(
                        "\\{\\{UPID\\}\\}" to adLoadParam.upidFromTag!!,
                        "\\{\\{SPOT_TYPE\\}\\}" to adLoadParam.spotType!!,
                        "\\{\\{SPOTID\\}\\}" to adLoadParam.spotId!!,

                        "\\{\\{AD_SYSTEM_SEQ\\}\\}" to adLoadParam.adSystemSeq!!,
                        "\\{\\{SELLER_ID\\}\\}" to adLoadParam.sellerId!!,
                        "\\{\\{CONTCAT\\}\\}" to adLoadParam.contentCategory!!,

                        "\\{\\{CONTTHEME\\}\\}" to adLoadParam.contentTheme!!,
                        "\\{\\{ADBLOCKUID\\}\\}" to adLoadParam.vastBlockUid!!,
                        "\\{\\{VAST_TAG_URL\\}\\}" to adLoadParam.vastUrl!!,
                        "\\{\\{VAST_TAG_ID\\}\\}" to adLoadParam.vastId.toString()
                    )
                )
            )
        }
        AdsConfigurator.sendEvent(TrackerEnum.AD_REQUEST_NO_WRAPPER, params)
    }


    /**
     * Does the same setup as loadAd but takes the tag URL directly. It leaves loadParam untouched
     * and sends no AD_REQUEST event.
     */
    fun loadAdsAsStub(tagId: String) {
        log("VastLoader.loadAdsAsStub($tagId) time=${System.currentTimeMillis()}")
        loading = true

        if (vastView!!.videoAdPlayer == null) {
            val view = vastView!!
            log("### VastView initVideoPlayer(), ${view.viewName}")
            view.initVideoPlayer(view.playerView.context)
        }

        val container: AdDisplayContainer = ImaSdkFactory.createAdDisplayContainer(vastView!!.vastUiContainer, vastView!!.videoAdPlayer)
        detachLoader()
        adsLoader = sdkFactory.createAdsLoader(context, sdkSettings, container)
        log(">>> Loaded from VAST_VIEW named ${vastView!!.getName()}")
        adsLoader!!.addAdsLoadedListener(this)
        adsLoader!!.addAdErrorListener(this)
        requestAds(tagId)
    }

    // Срабатывание таймаута загрузки
     fun handleTimeout() {
        // Without a listener the timeout is dropped and loading stays true until a load callback
        // clears it.
        if (loading && listener != null) {
            log("VastLoader timeout error -> time = ${System.currentTimeMillis()}")
            (listener as BaseVastManager2).vastTimeoutError(loadParam, name == context.getString(R.string.first))
            loading = false
        }
    }

    /** Загрузка VAST*/
    fun requestAds(tagId: String?) {
        log("VastLoader.requestAds($tagId) time=${System.currentTimeMillis()}")
        val request: AdsRequest = sdkFactory.createAdsRequest()
        request.setAdTagUrl(tagId)
        // Two separate limits apply: the SDK's own VAST load timeout and this class's Handler
        // timeout, both 5000 ms.
        request.setVastLoadTimeout(5000f)
        request.setContentProgressProvider(vastView!!.contentProgressProvider)
        adsLoader!!.requestAds(request)
        // Removing the callback first keeps at most one pending timeout, so repeated requests
        // restart the 5-second window rather than stacking timers.
        timeoutHandler.removeCallbacks(timeoutRunnable)
        timeoutHandler.postDelayed(timeoutRunnable, 5000)
        log("Request ads from server: $tagId")
    }


    // закрываем листенеры, плеер
    fun release() {
       // Stops work in order: the progress timer, the VAST player, then the ad player (stopAd only
       // when media info is known). After vastView is nulled, load methods and isFree throw.
       val view = vastView
       if (view != null) {
           val timer = view.progressTimer
           if (timer != null) {
               timer.cancel()
               view.progressTimer = null
           }
           val player = view.vastPlayer
           if (player != null) {
               player.stopPlayback()
               view.vastPlayer = null
           }
           val adPlayer = view.adPlayer
           if (adPlayer != null) {
               val mediaInfo = view.adMediaInfo
               if (mediaInfo != null) {
                   adPlayer.stopAd(mediaInfo)
               }
               view.adPlayer = null
           }
           vastView = null
       }
        if (listener != null) {
            listener = null
        }
        // A timeout still pending after release does nothing, because listener is now null.
        detachLoader()
    }

    /**
     * Only unregisters listeners. The old adsLoader reference stays until the next load replaces
     * it.
     */
    private fun detachLoader() {
        val old = adsLoader ?: return
        old.removeAdsLoadedListener(this)
        old.removeAdErrorListener(this)
    }


    fun isFree(): Boolean {
        log("### IS VastLoader FREE? ${vastView!!.vastPlayer != null && vastView!!.vastPlayer!!.state == 1 }, $name")
        // The loader counts as busy only when vastPlayer exists and its state equals 1; a missing
        // player means free.
        return !(vastView!!.vastPlayer != null && vastView!!.vastPlayer!!.state == 1)
    }

    override fun onAdError(event: AdErrorEvent) {
        log("VastLoader.onAdError(adErrorEvent -> ${event.error.message}) time=${System.currentTimeMillis()}")
        if (loading) {
            loading = false
        }
        // Errors are forwarded whether or not a load was still marked as in progress.
        if (listener != null) {
            (listener as BaseVastManager2).vastLoadedError(loadParam, event, (name == context.getString(R.string.first)))
        }
    }

    override fun onAdsManagerLoaded(event: AdsManagerLoadedEvent) {
        log("VastLoader.onAdsManagerLoaded() time=${System.currentTimeMillis()}")
        loading = false

        val adsManager = event.adsManager
        val param = loadParam
        // Without a listener or a loadParam the AdsManager is simply dropped.
        if (listener != null && param != null) {
            val view = vastView!!
            val manager = listener as BaseVastManager2
            log(">>> vastLoadedSuccess(), ${view.getName()}")
            if (manager.vastRequestPending) {
                manager.vastRequestPending = false
            }
            // When ads are not allowed, the AdsManager is discarded and only onPlaybackError is
            // signalled.
            if (manager.isAllowPlayAds) {
                manager.isVastLoading = false
                manager.isVastManagerLoaded = true
                // Загруженный VAST попадает поочередно в первый или второй слот менеджера
                if (!manager.isFirstReady) {
                    manager.isFirstReady = true
                    manager.isSecondReady = false
                    log("BaseVastManager.vastLoadedSuccess(), FIRST")
                } else if (!manager.isSecondReady) {
                    manager.isFirstReady = false
                    manager.isSecondReady = true
                    log("BaseVastManager.vastLoadedSuccess(), SECOND")
                }
                val vastBlockId = param.vastBlockId
                log("BaseVastManager.preloadVastAds(VastView ${view.getName()}, AdsManager, $vastBlockId) time=${System.currentTimeMillis()}")
                log("BaseVastManager.setVastManager(VastView ${view.getName()}, AdsManager, $vastBlockId) time=${System.currentTimeMillis()}")
                log("### is isVastManagerLoaded ? ${manager.isVastManagerLoaded}, is firstVastLoaded ? ${manager.isFirstReady}, is secondVastLoaded ? ${manager.isSecondReady}")
                val message = if (manager.isVastManagerLoaded) {
                    if (manager.isFirstReady) {
                        val firstManager = manager.firstVastView
                        // An existing VastPlayManager2 is reused: its listeners are removed from
                        // the old AdsManager before reset and the swap, so events from the old
                        // manager stop reaching it.
                        if (firstManager == null) {
                            manager.firstVastView = VastPlayManager2(view, adsManager)
                        } else {
                            val current = firstManager.manager
                            if (current != null) {
                                current.removeAdEventListener(firstManager.eventListener)
                                current.removeAdErrorListener(firstManager.errorListener)
                            }
                            firstManager.reset()
                            manager.firstVastView!!.manager = adsManager
                        }
                        // Exactly one slot is marked ready: the one that just received the
                        // AdsManager.
                        BaseVastManager2.setVastViewReady(manager.firstVastView, true)
                        BaseVastManager2.setVastViewReady(manager.secondVastView, false)
                        ">>> setVastManager: firstVastPlayManagerReady"
                    } else if (manager.isSecondReady) {
                        val secondManager = manager.secondVastView
                        if (secondManager == null) {
                            manager.secondVastView = VastPlayManager2(view, adsManager)
                        } else {
                            val current = secondManager.manager
                            if (current != null) {
                                current.removeAdEventListener(secondManager.eventListener)
                                current.removeAdErrorListener(secondManager.errorListener)
                            }
                            secondManager.reset()
                            manager.secondVastView!!.manager = adsManager
                        }
                        BaseVastManager2.setVastViewReady(manager.firstVastView, false)
                        BaseVastManager2.setVastViewReady(manager.secondVastView, true)
                        ">>> setVastManager: secondVastPlayManagerReady"
                    } else {
                        ">>> ALARM!!! Nobody is ready!"
                    }
                } else {
                    ">>> ALARM!!! VastManager NOT Loaded!"
                }
                log(message)
                view.setVastViewInterface(manager)
                log("BaseVastManager.initVastVideo() time=${System.currentTimeMillis()}")
                // The first slot is checked before the second, both here and when choosing which
                // manager to init below.
                if (manager.isFirstVastReady) {
                    manager.setVastView(manager.firstVastView!!)
                } else if (manager.isSecondVastReady) {
                    manager.setVastView(manager.secondVastView!!)
                }
                val settings = ImaSdkFactory.getInstance().createAdsRenderingSettings()
                // Preloading and custom tabs are turned off, and media loading gets a 5000 ms
                // limit.
                settings.setEnablePreloading(false)
                settings.setEnableCustomTabs(false)
                settings.setLoadVideoTimeout(5000)
                val activeManager = if (manager.isFirstVastReady) {
                    manager.firstVastView
                } else {
                    if (!manager.isSecondVastReady) {
                        // If neither slot is ready, the method returns without initialising any
                        // AdsManager.
                        return
                    }
                    manager.secondVastView
                }
                // Starts the chosen AdsManager with these settings. The !! throws if that slot
                // holds no manager.
                activeManager!!.manager!!.init(settings)
            } else {
                manager.onPlaybackError()
            }
        } else if (loadParam == null) {
            log(">>> Alarm! AdLoadParam is NULL!")
        }
    }

    // Отладочные сообщения только формируются и никуда не выводятся
    private fun log(msg: String) {
    }
}
