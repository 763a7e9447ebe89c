/*
 * Loads and plays ads of one ad type. It walks the ad list in DataAds from queuePosition and loads
 * each entry through one of two VastLoader2 instances or through a Yandex InstreamAdLoader, and
 * the loaded ad waits until startWaitingAd plays it. Load, play and timeout errors send an
 * ADSERROR tracker event and then go to failLoadedAds, or to onPlaybackError while isAllowPlayAds
 * is false. State is shared through mutable flags: isAdsProcessLoading marks a load in flight,
 * useSecondLoader with isSecondLoaderBusy picks the VAST loader, and isResumed with isMuted pick
 * the Yandex slot. dataAds must be set through initDataAds before loadFirstAds. destroyVastLoaders
 * or finishSession tear everything down, and the next load rebuilds the loaders.
 */
package ads.vast

import ads.config.AdsConfig
import ads.manager.AdsLoaderCallback
import ads.manager.VastPlayManager2
import ads.mode.PlaybackMode
import ads.tracker.TrackerHandler
import ads.yandex.YandexAds2
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import app.vast.VastListener
import app.vast.VastLoader2
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.BaseManager
import com.yandex.mobile.ads.instream.InstreamAd
import com.yandex.mobile.ads.instream.InstreamAdLoadListener
import com.yandex.mobile.ads.instream.InstreamAdLoader
import com.yandex.mobile.ads.instream.InstreamAdRequestConfiguration
import dat.sdk.R
import dat.sdk.library.configurator.data.AdLoadParam
import dat.sdk.library.configurator.data.AdsAsStubLoadParam
import dat.sdk.library.configurator.data.AdvertisingEventParams
import dat.sdk.library.configurator.data.DataAds
import dat.sdk.library.configurator.data.ExtendedEventParams
import dat.sdk.library.configurator.enums.AdType
import dat.sdk.library.configurator.enums.TrackerEnum
import java.util.Collections
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

// Drives two alternating VAST loaders / views and the Yandex instream ads
abstract class BaseVastManager2(
    val context: Context,
    val rootContainer: RelativeLayout,
    val adType: AdType,
    val config: AdsConfig
) : VastListener, InstreamAdLoadListener, AdsLoaderCallback {

    /**
     * Index into dataAds' list for adType that loadAds and reloadAds work on. It moves forward
     * when an entry is skipped and goes back to 0 at the end of the list or in dropValues.
     */
    val queuePosition = AtomicInteger()

    /**
     * Tracker data for the ad each VAST side is loading. It is set just before the matching loader
     * is called and read by buildEventParams.
     */
    var firstEventParams: AdvertisingEventParams? = null
    var secondEventParams: AdvertisingEventParams? = null

    /**
     * Yandex slots filled by turns in onInstreamAdLoaded; destroyManagers unbinds and releases
     * their players and clears both.
     */
    var yandexFirstAds: YandexAds2? = null
    var yandexSecondAds: YandexAds2? = null
    /**
     * Every inflated instream container added to rootContainer, kept so destroyManagers can remove
     * all of them.
     */
    private val yandexContainers = mutableListOf<View>()

    var firstVastView: VastPlayManager2? = null
    var secondVastView: VastPlayManager2? = null

    /**
     * Looked up by prepareVastManager from the view's root and added to rootContainer.
     * clearContainers sets them back to null, so the next prepare looks them up again.
     */
    var firstContainer: ViewGroup? = null
    var secondContainer: ViewGroup? = null

    var dataAds: DataAds? = null

    var isMuted = false
    var playbackMode: PlaybackMode = PlaybackMode.DEFAULT

    /**
     * Both loaders report to this manager. destroyVastLoaders sets them to null, and loadAds or
     * loadAdsAsStub creates new ones before the next load.
     */
    var firstVastLoader: VastLoader2? =
        VastLoader2(context, context.getString(R.string.first)).apply {
            listener = this@BaseVastManager2
        }
    var secondVastLoader: VastLoader2? =
        VastLoader2(context, context.getString(R.string.second)).apply {
            listener = this@BaseVastManager2
        }
    val firstLoaderIdle = AtomicBoolean(true)
    val secondLoaderIdle = AtomicBoolean(true)

    /**
     * This pair picks the VAST loader: loads use the first while useSecondLoader is false, else
     * the second unless isSecondLoaderBusy. vastPlayingError and reloadAds swap the pair.
     */
    var useSecondLoader = false
    var isSecondLoaderBusy = false

    /**
     * startWaitingAd passes these as the first and second flags to startVastManager, and
     * showViewAfterAdResumed uses them to pick the visible container.
     */
    var isFirstReady = false
    var isSecondReady = false
    var attemptCount = 0
    var reloadCount = 0

    var reloadLimit = 0.0

    /**
     * While null, failLoadedAds schedules no retry and reports the ad type as exhausted even if
     * ads remain.
     */
    var delayHandler: Handler? = null

    var vastRequestPending = false
    var isVastLoading = false
    var isVastReady = false
    /**
     * onInstreamAdLoaded also flips isResumed and copies its old value into isMuted, so the pair
     * tells which Yandex slot holds the waiting ad.
     */
    var isResumed = false
    var isCheckPending = false

    /**
     * Set true by loadFirstAds and false by destroyManagers and dropValues. While false, loadAds
     * and reloadAds do nothing, and error callbacks call onPlaybackError instead of failLoadedAds.
     */
    var isAllowPlayAds = false
    var shouldResume = true
    var isAdsStarted = false
    var isPrepared = false

    var isAdsProcessLoading = false
    var isVastManagerLoaded = false
    var isAdsPaused = false

    /**
     * dropValues sets this to 1; AdLoadParam gets spotId + 1.
     */
    var spotId = 0
    var upid = ""
    var isStubLoad = false
    /**
     * When empty, the next load creates a UUID, and every later load reuses it until dropValues
     * clears it.
     */
    var requestId = ""

    /**
     * pollTask runs scheduleCheck, which posts pollTask again; initHandlers must create both
     * before scheduleCheck runs, since it uses uiHandler with !!.
     */
    var pollTask: Runnable? = null
    var uiHandler: Handler? = null

    /**
     * Reads firstEventParams or secondEventParams. dropValues sets both to null; default params
     * are used then.
     */
    fun buildEventParams(first: Boolean): ExtendedEventParams {
        // A side with no params falls back to the defaults, so a tracker event can still be sent
        // after a reset.
        val params = (if (first) firstEventParams else secondEventParams)
            ?: AdvertisingEventParams.getDefaultParams()
        val eventParams = ExtendedEventParams()
        // The keys escape the braces the same way as the replace calls in loadAdsAsStub, so as
        // regexes each matches a literal {{NAME}} token. SPOTID, UPID and SPOT_TYPE come from this
        // manager; the rest come from the chosen params.
        eventParams.setParamsForPlaceholder(
            Collections.unmodifiableMap(
                hashMapOf(
                    "\\{\\{VAST_TAG_ID\\}\\}" to params.vastId.toString(),
                    "\\{\\{VAST_TAG_URL\\}\\}" to params.vastUrl,
                    "\\{\\{UPID\\}\\}" to upid,
                    "\\{\\{SELLER_ID\\}\\}" to params.sellerId.toString(),
                    "\\{\\{ADBLOCKUID\\}\\}" to params.vastBlockUid,
                    "\\{\\{SPOTID\\}\\}" to "$spotId",
                    "\\{\\{SPOT_TYPE\\}\\}" to adType.adType
                )
            )
        )
        return eventParams
    }

    /**
     * Marks the entry at position as used up. When delayHandler exists and dataAds still has ads
     * for this type, loadAds runs again after 500 ms and moves on to another entry. Otherwise the
     * subclass gets onNoAdsAvailable and then onAdsExhausted. dataAds must be non-null.
     */
    fun failLoadedAds(position: Int) {
        val ad = dataAds!!.getAd(adType, position)
        ad?.zeroCountAvailable()
        if (delayHandler != null && hasAvailableAds()) {
            delayHandler!!.postDelayed({ loadAds() }, 500L)
        } else {
            onNoAdsAvailable()
            onAdsExhausted(adType)
        }
    }

    /**
     * Called by the error listener that listenTo puts on a playing view. Example: if
     * useSecondLoader is true, the pair becomes false/busy and the first loader's vastBlockId is
     * used. If false with the second busy, the pair becomes true/idle and the second loader's id
     * is used. If both are false, the loader matching first is used.
     */
    fun vastPlayingError(event: AdErrorEvent, first: Boolean) {
        var blockId = 0
        val errorCode = event.error.errorCode
        val params = buildEventParams(first)
        val errorText = "IMAerror_" + errorCode.errorNumber
        params.setParamsForAppend(Collections.unmodifiableMap(hashMapOf("error_code" to errorText)))
        TrackerHandler.sendEvent(TrackerEnum.ADSERROR, params)
        // Both loaded flags are cleared before failLoadedAds, or loadAds would return at once on
        // the retry.
        if (isAllowPlayAds) {
            isAdsProcessLoading = false
            isVastManagerLoaded = false
            if (useSecondLoader) {
                useSecondLoader = false
                isSecondLoaderBusy = true
                val loadParam = firstVastLoader!!.loadParam
                if (loadParam != null) {
                    blockId = loadParam.vastBlockId
                }
            } else if (isSecondLoaderBusy) {
                useSecondLoader = true
                isSecondLoaderBusy = false
                val loadParam = secondVastLoader!!.loadParam
                if (loadParam != null) {
                    blockId = loadParam.vastBlockId
                }
            } else {
                val loadParam = (if (first) firstVastLoader else secondVastLoader)?.loadParam
                if (loadParam != null) {
                    blockId = loadParam.vastBlockId
                }
            }
            // blockId stays 0 when the loader has no load param. It is passed to failLoadedAds as a
            // position in the ad list, not as a block id lookup.
            failLoadedAds(blockId)
        } else {
            onPlaybackError()
        }
    }

    /**
     * Load failure from a loader. A null param sends position 0 to failLoadedAds, and the loader
     * flags stay as they are.
     */
    fun vastLoadedError(param: AdLoadParam?, event: AdErrorEvent, first: Boolean) {
        val params = buildEventParams(first)
        val errorText = "IMAerror_" + event.error.errorCode.errorNumber
        params.setParamsForAppend(Collections.unmodifiableMap(hashMapOf("error_code" to errorText)))
        TrackerHandler.sendEvent(TrackerEnum.ADSERROR, params)
        if (isAllowPlayAds) {
            isAdsProcessLoading = false
            failLoadedAds(param?.vastBlockId ?: 0)
        } else {
            onPlaybackError()
        }
    }

    /**
     * Same path as vastLoadedError, but the tracker event carries an error_message instead of an
     * IMA error code.
     */
    fun vastTimeoutError(param: AdLoadParam?, first: Boolean) {
        val params = buildEventParams(first)
        params.setParamsForAppend(Collections.unmodifiableMap(hashMapOf("error_message" to "Timeout Error")))
        TrackerHandler.sendEvent(TrackerEnum.ADSERROR, params)
        if (isAllowPlayAds) {
            isAdsProcessLoading = false
            failLoadedAds(param?.vastBlockId ?: 0)
        } else {
            onPlaybackError()
        }
    }

    /**
     * Resets the available counts for adType, so every entry can be tried again, and gives both
     * sides default tracker params.
     */
    fun initDataAds(dataAds: DataAds) {
        this.dataAds = dataAds
        dataAds.resetAdTypeCountAvailable(adType)
        firstEventParams = AdvertisingEventParams.getDefaultParams()
        secondEventParams = AdvertisingEventParams.getDefaultParams()
    }

    abstract fun onAdsExhausted(adType: AdType)

    /**
     * Loads one fixed URL through a VAST loader, outside the dataAds list. isAllowPlayAds is not
     * checked, and both loaders are created first if they were destroyed.
     */
    fun loadAdsAsStub(url: String, duration: Long, spotId: Int, tbBlockId: Int) {
        isAdsProcessLoading = true
        isStubLoad = true

        firstVastLoader ?: run {
            firstVastLoader = VastLoader2(context, context.getString(R.string.first)).apply {
                listener = this@BaseVastManager2
            }
        }
        secondVastLoader ?: run {
            secondVastLoader = VastLoader2(context, context.getString(R.string.second)).apply {
                listener = this@BaseVastManager2
            }
        }

        // A zero duration and a tbBlockId of 0 or less become empty strings. Example: duration 30
        // and tbBlockId 0 put "30" in {{DUR}} and "" in {{AVAIL_NUM}}.
        val duration = if (duration != 0L) "$duration" else ""
        val availNum = if(tbBlockId > 0) "$tbBlockId" else ""
        val vastUrl = url
            .replace("\\{\\{UPID\\}\\}".toRegex(), upid)
            .replace("\\{\\{DUR\\}\\}".toRegex(), duration)
            .replace("\\{\\{AVAIL_NUM\\}\\}".toRegex(),availNum)
        // The stub param gets this call's spotId argument plus 5, not the spotId field.
        val params = AdsAsStubLoadParam(vastUrl, spotId + 5)

        var vuri = params.adsAsStubUrl
        // If building the Uri throws, vuri keeps the URL without the pst parameter.
        try {
            val builder = Uri.parse(vuri).buildUpon()
            builder
                .appendQueryParameter("pst", params.durationFromStart)
            vuri = builder.build().toString()
        } catch (ex: Exception) {
            // keep the url without the "pst" parameter
        }

        if (requestId.isEmpty()) {
            requestId = UUID.randomUUID().toString()
        }
        try {
            // Same loader choice as loadAds. If the second loader is marked busy while
            // useSecondLoader is true, neither loader is called, yet isAdsProcessLoading stays
            // true.
            if (!useSecondLoader) {
                firstEventParams = AdvertisingEventParams(0, vastUrl, requestId, 0, 0, upid)
                firstVastLoader!!.loadAdsAsStub(vuri)

            } else if (!isSecondLoaderBusy) {
                secondEventParams = AdvertisingEventParams(0, vastUrl, requestId, 0, 0, upid)
                secondVastLoader!!.loadAdsAsStub(vuri)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    abstract fun setVastView(vastView: VastPlayManager2)

    // Puts the ad's event listener, and one for its errors that ends its side, on the view and on its manager.
    protected fun listenTo(vastView: VastPlayManager2, adListener: AdEvent.AdEventListener) {
        // The side is chosen by identity with firstVastView at the time of the call, so
        // firstVastView must be assigned before listenTo, or the errors are reported as the second
        // side.
        val first = vastView === firstVastView
        vastView.eventListener = adListener
        vastView.manager?.addAdEventListener(adListener)
        val errorListener = AdErrorEvent.AdErrorListener { vastPlayingError(it, first) }
        vastView.errorListener = errorListener
        vastView.manager?.addAdErrorListener(errorListener)
    }

    abstract fun setYandexAds(yandexAds: YandexAds2)

    /**
     * Prepares one side; first wins when both flags are true. The container must be findable in
     * the view's root, or IllegalStateException is thrown. After the cleanup only the container's
     * first child remains, then the IMA manager starts. A null manager ends the call without
     * starting.
     */
    fun prepareVastManager(first: Boolean, second: Boolean) {
        if (first) {
            if (firstContainer == null) {
                firstContainer = firstVastView!!.vastView.vastUiContainer.rootView
                    .findViewById<View>(R.id.first_container) as ViewGroup?
                if (firstContainer != null) {
                    // A container without layout params is added full width and with its own
                    // height.
                    if (firstContainer!!.layoutParams == null) {
                        rootContainer.addView(firstContainer, RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT
                        ))
                    } else {
                        rootContainer.addView(firstContainer)
                    }
                } else {
                    throw IllegalStateException("initializationsAdsLogic first")
                }
            }
            var child: Int
            // Each pass removes the child at index 1, so everything after child 0 goes. Example: 4
            // children lead to 3 removals and leave 1.
            val countOfChild = firstContainer!!.childCount
            if (countOfChild > 1) {
                child = 1
                while (child < countOfChild) {
                    firstContainer!!
                        .removeView(firstContainer!!.getChildAt(1))
                    child++
                }
            }

            firstVastView!!.let {
                if (it.manager == null) return
                it.manager!!.start()
            }

        } else if (second) {
            if (secondContainer == null) {
                secondContainer = secondVastView!!.vastView.vastUiContainer.rootView
                    .findViewById<View>(R.id.second_container) as ViewGroup?
                if (secondContainer != null) {
                    if (secondContainer!!.layoutParams == null) {
                        rootContainer.addView(
                            secondContainer, RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT
                            )
                        )
                    } else {
                        rootContainer.addView(secondContainer)
                    }
                } else {
                    throw IllegalStateException("initializationsAdsLogic first")
                }
            }
            var child: Int
            val countOfChild = secondContainer!!.childCount
            if (countOfChild > 1) {
                child = 1
                while (child < countOfChild) {
                    secondContainer!!
                        .removeView(secondContainer!!.getChildAt(1))
                    child++
                }
            }
            secondVastView!!.let {
                if (it.manager == null) return
                it.manager!!.start()
            }

        }
    }


    /**
     * Resumes the chosen side's IMA manager. isAdsStarted becomes true only when shouldResume is
     * set; when neither flag is set, only playbackMode changes.
     */
    fun startVastManager(first: Boolean, second: Boolean) {
        playbackMode = PlaybackMode.DEFAULT
        if (first) {
            firstVastView!!.let {
                if (it.manager != null) {
                    it.manager!!.resume()
                }
            }
            if (!shouldResume) return
        } else if (second) {
            secondVastView!!.let {
                if (it.manager != null) {
                    it.manager!!.resume()
                }
            }
            if (!shouldResume) return
        } else return
        isAdsStarted = true
    }

    abstract fun onNoAdsAvailable()

    /**
     * Marks the chosen Yandex slot active and shows it. playbackMode is set to YANDEX even when
     * neither flag is set and nothing is shown.
     */
    fun playYandexAds(first: Boolean, second: Boolean) {
        playbackMode = PlaybackMode.YANDEX
        val yandexAds: YandexAds2?
        if (first) {
            setYandexAdsReady(yandexFirstAds, true)
            yandexAds = yandexFirstAds
        } else if (second) {
            setYandexAdsReady(yandexSecondAds, true)
            yandexAds = yandexSecondAds
        } else return
        yandexAds!!.show()
    }

    /**
     * Uses a new main-looper Handler, so this delay does not depend on delayHandler or uiHandler.
     */
    fun attemptLoadAdsAfterShow() {
        Handler(Looper.getMainLooper()).postDelayed({ loadAds() }, 1000)
    }


    /**
     * Keeps only the first child of each container and drops the references. The containers stay
     * in rootContainer.
     */
    fun clearContainers() {
        var child: Int
        var countOfChild: Int
        if (firstContainer != null) {
            countOfChild = firstContainer!!.childCount
            if (countOfChild > 1) {
                child = 1
                while (child < countOfChild) {
                    firstContainer!!.removeView(firstContainer!!.getChildAt(1))
                    child++
                }
            }
            firstContainer = null
        }
        if (secondContainer != null) {
            countOfChild = secondContainer!!.childCount
            if (countOfChild > 1) {
                child = 1
                while (child < countOfChild) {
                    secondContainer!!.removeView(secondContainer!!.getChildAt(1))
                    child++
                }
            }
            secondContainer = null
        }
    }



    /**
     * Order matters: dropValues resets the state, the loaders lose their listeners and are
     * released, destroyManagers frees the views and Yandex players, and the poll task is removed
     * so scheduleCheck stops.
     */
    fun destroyVastLoaders() {
        dropValues()
        if (firstVastLoader != null) {
            if (firstVastLoader!!.adsLoader != null) {
                firstVastLoader!!.adsLoader!!.removeAdErrorListener(firstVastLoader)
                firstVastLoader!!.adsLoader!!.removeAdsLoadedListener(firstVastLoader)
            }
            firstVastLoader!!.release()
            firstVastLoader = null
        }
        if (secondVastLoader != null) {
            if (secondVastLoader!!.adsLoader != null) {
                secondVastLoader!!.adsLoader!!.removeAdErrorListener(secondVastLoader)
                secondVastLoader!!.adsLoader!!.removeAdsLoadedListener(secondVastLoader)
            }
            secondVastLoader!!.release()
            secondVastLoader = null
        }
        destroyManagers()
        try {
            if (uiHandler != null && pollTask != null) {
                uiHandler!!.removeCallbacks(pollTask!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun destroyManagers() {
        // Cleared first, so a callback that arrives later goes to onPlaybackError or, for a Yandex
        // load, is ignored.
        isAllowPlayAds = false
        var manager: BaseManager?

        if (firstVastView != null) {
            manager = firstVastView!!.manager
            if (manager != null) {
                // Removes the listeners that listenTo added, before the view is released and
                // destroyed.
                manager.removeAdEventListener(firstVastView!!.eventListener)
                manager.removeAdErrorListener(firstVastView!!.errorListener)
            }
            firstVastView!!.release()
            firstVastView!!.destroy()
            firstVastView = null
        }
        if (secondVastView != null) {
            manager = secondVastView!!.manager
            if (manager != null) {
                manager.removeAdEventListener(secondVastView!!.eventListener)
                manager.removeAdErrorListener(secondVastView!!.errorListener)
            }
            secondVastView!!.release()
            secondVastView!!.destroy()
            secondVastView = null
        }
        if (yandexFirstAds != null) {
            val player = yandexFirstAds!!.videoPlayer
            if (player != null) {
                player.adBinder.unbind()
                player.release()
                player.handleAction(60)
            }
            yandexFirstAds = null
        }
        if (yandexSecondAds != null) {
            val player = yandexSecondAds!!.videoPlayer
            if (player != null) {
                player.adBinder.unbind()
                player.release()
                player.handleAction(60)
            }
            yandexSecondAds = null
        }
        // Removes the containers that onInstreamAdLoaded added; rootContainer itself stays.
        for (view in yandexContainers) rootContainer.removeView(view)
        yandexContainers.clear()
    }

    /**
     * Resets flags and counters only; views, loaders and players are kept. spotId goes back to 1,
     * and isPrepared is set true here, not false.
     */
    fun dropValues() {
        queuePosition.set(0)
        firstLoaderIdle.set(true)
        secondLoaderIdle.set(true)

        isVastManagerLoaded = false
        shouldResume = true
        isAllowPlayAds = false
        isPrepared = true
        isAdsStarted = false
        isAdsPaused = false
        useSecondLoader = false
        isSecondLoaderBusy = false
        isFirstReady = false
        isSecondReady = false

        isAdsProcessLoading = false
        isVastReady = false
        isVastLoading = false
        isCheckPending = false
        isResumed = false
        isMuted = false

        attemptCount = 0
        spotId = 1
        firstEventParams = null
        secondEventParams = null
        requestId = ""
    }

    /**
     * False while the first view is null.
     */
    val isFirstVastReady: Boolean
        get() = firstVastView?.isReady == true

    abstract fun getAdsUrl(): String

    /**
     * Each is created only once; calling this again keeps the existing handler and task.
     */
    fun initHandlers() {
        if (uiHandler == null) {
            uiHandler = Handler(Looper.getMainLooper())
        }
        if (pollTask == null) {
            pollTask = Runnable { scheduleCheck() }
        }
    }

    /**
     * Needs dataAds to be set; it is read with !!.
     */
    fun hasAvailableAds(): Boolean {
        val result: Boolean = dataAds!!.isAdTypeHaveAvailableAds(adType)
        return result
    }

    abstract fun isAdsPlaying(): Boolean

    // Starts the loaded VAST or Yandex ad that waits; true once an ad plays.
    protected fun startWaitingAd(): Boolean {
        // A loaded VAST ad comes before a waiting Yandex ad. In playYandexAds, isResumed picks the
        // first slot and isMuted the second, matching how onInstreamAdLoaded fills them.
        if (isVastManagerLoaded && !isAdsStarted) startVastManager(isFirstReady, isSecondReady)
        else if (isVastReady && !isAdsStarted) {
            playYandexAds(isResumed, isMuted)
            isAdsStarted = true
        }
        return isAdsStarted
    }

    /**
     * Polls every 100 ms while ads may play and isAdsPlaying returns false; the loop stops once
     * either is no longer true.
     */
    fun scheduleCheck() {
        if (isAllowPlayAds && !isAdsPlaying()) {
            uiHandler!!.postDelayed(pollTask, 100)
        }
    }

    /**
     * Starts at most one load. It returns at once while an ad is loaded, while loading is not
     * allowed, or while a load is in flight. Entries whose provideOneCall returns false are
     * skipped by moving queuePosition and calling loadAds again. Reaching the end of the list
     * calls onNoAdsAvailable and goes back to position 0.
     */
    fun loadAds() {
        if (dataAds == null) return
        if (!isVastManagerLoaded && isAllowPlayAds && !isAdsProcessLoading) {
            val listSize = dataAds!!.getAdListSize(adType)
            if (listSize > 0 && queuePosition.get() < listSize && hasAvailableAds()) {

                val userAds = dataAds!!.getAd(adType,queuePosition.get())

                if(userAds == null) return

                if (userAds.provideOneCall()) {
                    // category ordinal 0 is loaded through the VAST loaders, 1 through the Yandex instream loader
                    when(userAds.category.ordinal) {
                        0 -> {
                            val vastId = userAds.vastId
                            val finalAdsUrl = getAdsUrl()
                            val adBlockId = userAds.blockId
                            val sellerId = userAds.sellerId

                            firstVastLoader ?: run {
                                firstVastLoader = VastLoader2(context, context.getString(R.string.first)).apply {
                                    listener = this@BaseVastManager2
                                }
                            }
                            secondVastLoader ?: run {
                                secondVastLoader = VastLoader2(context,context.getString(R.string.second)).apply {
                                    listener = this@BaseVastManager2
                                }
                            }

                            isAdsProcessLoading = true
                            if (requestId.isEmpty()) {
                                requestId = UUID.randomUUID().toString()
                            }
                            // queuePosition + 1 makes the position 1-based for the loader.
                            // Example: queue position 2 goes out as 3.
                            val loaderChoiceData = AdLoadParam(
                                vastId,
                                finalAdsUrl,
                                requestId,
                                adBlockId,
                                adType,
                                spotId + 1,
                                sellerId,
                                queuePosition.get() + 1,
                                upid,
                                "",
                                ""
                            )
                            try {
                                // With useSecondLoader true and the second loader busy, neither
                                // loader is called, yet isAdsProcessLoading stays true.
                                if (!useSecondLoader) {
                                    firstEventParams = AdvertisingEventParams(
                                        vastId, finalAdsUrl, requestId, sellerId, adBlockId, upid
                                    )
                                    firstVastLoader!!.loadAd(loaderChoiceData)

                                } else if (!isSecondLoaderBusy) {
                                    secondEventParams = AdvertisingEventParams(
                                        vastId, finalAdsUrl, requestId, sellerId, adBlockId, upid
                                    )
                                    secondVastLoader!!.loadAd(loaderChoiceData)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            return
                        }

                        // A new InstreamAdLoader is made for every load; its result comes back
                        // through onInstreamAdLoaded or onInstreamAdFailedToLoad.
                        1 -> {
                            val finalAdsUrl = getAdsUrl()
                            isAdsProcessLoading = true
                            val instreamAdLoader = InstreamAdLoader(context)
                            instreamAdLoader.setInstreamAdLoadListener(this)
                            val adRequestConfiguration: InstreamAdRequestConfiguration =
                                InstreamAdRequestConfiguration.Builder(finalAdsUrl).build()
                            instreamAdLoader.loadInstreamAd(context, adRequestConfiguration)
                            return
                        }
                    }
                } else {
                    // If no ads remain after the skip, the method returns without calling
                    // onNoAdsAvailable.
                    queuePosition.getAndIncrement()
                    if(!hasAvailableAds()) return
                }
                loadAds()
            } else {
                onNoAdsAvailable()

                queuePosition.set(0)
            }
        }
    }

    /**
     * Entry point for a block: it allows playing, resets the counts for adType and starts the
     * first load. With no dataAds it only sends an ADSERROR event and notifies no subclass method.
     */
    fun loadFirstAds() {
        if (dataAds != null) {
            isAllowPlayAds = true
            isPrepared = true
            dataAds!!.resetAdTypeCountAvailable(adType)
            loadAds()
        } else {
            val params = ExtendedEventParams()
            params.setParamsForAppend(
                Collections.unmodifiableMap(hashMapOf("error_message" to "NULL dataAds"))
            )
            params.setParamsForPlaceholder(
                Collections.unmodifiableMap(
                    hashMapOf(
                        "\\{\\{SPOTID\\}\\}" to "$spotId",
                        "\\{\\{SPOT_TYPE\\}\\}" to adType.adType
                    )
                )
            )
            TrackerHandler.sendEvent(TrackerEnum.ADSERROR, params)
        }
    }

    // The loaded ad waits, bound to an instream player in a hidden container of the root, in the first or second Yandex slot by turns.
    final override fun onInstreamAdLoaded(instreamAd: InstreamAd) {
        if (!isAllowPlayAds) return
        isAdsProcessLoading = false
        val container = LayoutInflater.from(context).inflate(R.layout.instream_ad_container, rootContainer, false) as RelativeLayout
        container.visibility = View.GONE
        rootContainer.addView(container)
        yandexContainers.add(container)
        val yandexAds = YandexAds2.create(context, container)
        // The old isResumed moves into isMuted before the flip. Example: on the first load isMuted
        // becomes false and isResumed true, so the first slot is filled. On the second load
        // isMuted becomes true and isResumed false, so the second slot is filled.
        isMuted = isResumed
        isResumed = !isResumed
        if (isResumed) yandexFirstAds = yandexAds else yandexSecondAds = yandexAds
        isVastReady = true
        // setYandexAds runs before bindAd, so the subclass holds the slot before the player gets
        // the ad.
        setYandexAds(yandexAds)
        yandexAds.videoPlayer!!.bindAd(instreamAd)
    }

    /**
     * Yandex failures carry no block id, so the current queuePosition is the entry marked as used
     * up.
     */
    final override fun onInstreamAdFailedToLoad(reason: String) {
        if (isAllowPlayAds) {
            isAdsProcessLoading = false
            failLoadedAds(queuePosition.get())
        } else {
            onPlaybackError()
        }
    }

    /**
     * Tries the current entry again through a VAST loader; the entry's category is not checked
     * here. Each position gets up to three reloads: reloadCount 0, 1 and 2 pass the check, and at
     * 3 the position moves on and the count resets to 0.
     */
    fun reloadAds() {
        if (isAllowPlayAds && !isAdsProcessLoading) {
            val listSize = dataAds!!.getAdListSize(adType)
            if (listSize > 0 && queuePosition.get() < listSize && hasAvailableAds()) {
                val userAds = dataAds!!.getAd(adType, queuePosition.get()) ?: return

                if (userAds.provideOneCall()) {
                    if (reloadCount <= 2.0) {
                        reloadCount++
                        val vastId = userAds.vastId
                        val finalAdsUrl = getAdsUrl()
                        val adBlockId = userAds.blockId
                        val sellerId = userAds.sellerId
                        isAdsProcessLoading = true
                        if (requestId.isEmpty()) {
                            requestId = UUID.randomUUID().toString()
                        }
                        val loaderChoiceData = AdLoadParam(
                            vastId,
                            finalAdsUrl,
                            requestId,
                            adBlockId,
                            adType,
                            spotId + 1,
                            sellerId,
                            queuePosition.get() + 1,
                            upid,
                            "",
                            ""
                        )
                        try {
                            // The loader choice is the reverse of loadAds. A loader marked in use
                            // hands the load to the other one. If the first is active and the
                            // second idle, nothing is loaded and isAdsProcessLoading is cleared.
                            if (useSecondLoader) {
                                useSecondLoader = false
                                isSecondLoaderBusy = true

                                firstEventParams = AdvertisingEventParams(
                                    vastId, finalAdsUrl, requestId, sellerId, adBlockId, upid
                                )
                                firstVastLoader!!.loadAd(loaderChoiceData)
                            } else if (isSecondLoaderBusy) {
                                useSecondLoader = true
                                isSecondLoaderBusy = false

                                secondEventParams = AdvertisingEventParams(
                                    vastId, finalAdsUrl, requestId, sellerId, adBlockId, upid
                                )
                                secondVastLoader!!.loadAd(loaderChoiceData)
                            } else {
                                isAdsProcessLoading = false
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        // If no ads remain after moving on, nothing more is loaded and
                        // onNoAdsAvailable is not called.
                        queuePosition.getAndIncrement() //nextPosition
                        if(hasAvailableAds()) {
                            reloadCount = 0 //reset
                            reloadAds()     //recursive loop
                        }
                    }
                } else {
                    queuePosition.getAndIncrement() //nextPosition
                    if(hasAvailableAds()) {
                        reloadCount = 0 //reset
                        reloadAds()     //recursive loop
                    }
                }
            } else {
                onNoAdsAvailable()
                queuePosition.set(0)
            }
        }
    }

    val isSecondVastReady: Boolean
        get() = secondVastView?.isReady == true

    /**
     * The first side wins if both are ready. The other container is made INVISIBLE, not GONE, so
     * it keeps its layout space.
     */
    fun showViewAfterAdResumed() {
        if (isFirstReady) {
            firstContainer!!.visibility = View.VISIBLE
            if (secondVastView == null) return
            if (secondContainer != null) {
                secondContainer!!.visibility = View.INVISIBLE
            }
        } else if (isSecondReady) {
            secondContainer!!.visibility = View.VISIBLE
            if (firstVastView == null) return
            if (firstContainer != null) {
                firstContainer!!.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Calls onPlaybackError even when no error happened, so the subclass hears of every reset.
     */
    fun resetAll() {
        dropValues()
        destroyManagers()
        onPlaybackError()
    }

    // Ends the block: everything is torn down and the subclass is notified.
    fun finishSession() {
        // destroyVastLoaders runs dropValues and destroyManagers again; the second pass finds the
        // views and players already null.
        resetAll()
        destroyVastLoaders()
    }

    // After an ad: the next one plays once it is loaded while the block has more to show, else the block ends.
    fun resumeAds(resume: Boolean) {
        isVastManagerLoaded = false
        // With resume false, or attemptCount at 0 or below, the whole block is torn down at once.
        if (!resume || attemptCount <= 0) finishSession()
    }

    /**
     * Pauses every side that exists; missing views or players are skipped.
     */
    fun pauseAds() {
        firstVastView?.pause()
        secondVastView?.pause()
        yandexFirstAds?.videoPlayer?.pauseVideo()
        yandexSecondAds?.videoPlayer?.pauseVideo()
    }

    /**
     * VAST containers become INVISIBLE; the Yandex players hide their own views.
     */
    fun hideAds() {
        firstContainer?.visibility = View.INVISIBLE
        secondContainer?.visibility = View.INVISIBLE
        yandexFirstAds?.videoPlayer?.hideViews()
        yandexSecondAds?.videoPlayer?.hideViews()
    }

    // A Yandex ad resumed by hand is no longer waiting for isAdsPlaying to start it.
    fun setYandexPlaying(playing: Boolean) {
        isAdsPaused = !playing
    }

    abstract fun onPlaybackError()

    companion object {
        @JvmStatic
        fun setVastViewReady(vastView: VastPlayManager2?, ready: Boolean) {
            if (vastView != null) {
                vastView.isReady = ready
            }
        }

        @JvmStatic
        fun setSuspended(vastView: VastPlayManager2?, suspended: Boolean) {
            if (vastView != null) {
                vastView.isSuspended = suspended
            }
        }

        @JvmStatic
        fun setYandexAdsReady(yandexAds: YandexAds2?, ready: Boolean) {
            if (yandexAds != null) {
                yandexAds.isActive = ready
            }
        }
    }
}
