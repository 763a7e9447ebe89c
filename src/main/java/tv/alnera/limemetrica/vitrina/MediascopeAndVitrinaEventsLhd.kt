/*
 * Adapts the app-wide BaseMetrica reporting interface to the TechAnalytics and VitrinaTv
 * singletons. Most methods either forward one call with renamed arguments or have empty bodies.
 * Setup starts in initVitrinaModule, which builds TechAnalytics from device and user values. The
 * setters then change player, online, VOD, fullscreen, mute, subtitle and activation state kept in
 * TechAnalytics rather than in this object. Playback tracking runs from startSendEvents, called
 * directly or through sendRequestWithChannel, to stopSendEvents, and ad callbacks that end a
 * creative all emit AD_CREATIVE_STOP. The only per-instance state is the cached platform string
 * and the isTvMode flag.
 */
package tv.alnera.limemetrica.vitrina

import android.content.Context

import com.google.android.exoplayer2.ExoPlayer

import alnera.ru.common.models.enums.UserGender

import tv.alnera.limemetrica.base.AdsAvailable
import tv.alnera.limemetrica.base.AdvertBlockType
import tv.alnera.limemetrica.base.AdvertShowType
import tv.alnera.limemetrica.base.AuthorizationStatus
import tv.alnera.limemetrica.base.BadSlotCause
import tv.alnera.limemetrica.base.BannerPosition
import tv.alnera.limemetrica.base.BaseMetrica
import tv.alnera.limemetrica.base.Billing
import tv.alnera.limemetrica.base.BuyPurchasePlace
import tv.alnera.limemetrica.base.BuyPurchaseStbPlace
import tv.alnera.limemetrica.base.ChannelDisplay
import tv.alnera.limemetrica.base.ConnectError
import tv.alnera.limemetrica.base.ConnectPoint
import tv.alnera.limemetrica.base.Crops
import tv.alnera.limemetrica.base.DisplayType
import tv.alnera.limemetrica.base.EpgSource
import tv.alnera.limemetrica.base.ErrorAds
import tv.alnera.limemetrica.base.FavoriteScreen
import tv.alnera.limemetrica.base.FavouriteAction
import tv.alnera.limemetrica.base.FontSize
import tv.alnera.limemetrica.base.ForeignStream
import tv.alnera.limemetrica.base.Market
import tv.alnera.limemetrica.base.OpenChannelPlace
import tv.alnera.limemetrica.base.PlayerType
import tv.alnera.limemetrica.base.Problem
import tv.alnera.limemetrica.base.PurchaseState
import tv.alnera.limemetrica.base.PurchaseStbState
import tv.alnera.limemetrica.base.QuestSource
import tv.alnera.limemetrica.base.QuestState
import tv.alnera.limemetrica.base.RateAppSourceCall
import tv.alnera.limemetrica.base.Report
import tv.alnera.limemetrica.base.RestoreSubsPlace
import tv.alnera.limemetrica.base.ShareAppScreen
import tv.alnera.limemetrica.base.ShowEpgState
import tv.alnera.limemetrica.base.SideBarEvent
import tv.alnera.limemetrica.base.SideBarSource
import tv.alnera.limemetrica.base.Source
import tv.alnera.limemetrica.base.SubsDisableSource
import tv.alnera.limemetrica.base.TvProgramAction
import tv.alnera.limemetrica.base.TypeOfBroadcast
import tv.alnera.limemetrica.base.TypeSubscription
import tv.alnera.limemetrica.base.VodContentOpenedSource
import tv.alnera.limemetrica.common.MetricaEnums
import tv.alnera.limemetrica.common.MetricaMethods
import tv.alnera.vitrinaevents.TechAnalytics
import tv.alnera.vitrinaevents.utils.AnalyticsEventsEnum
import tv.alnera.vitrinaevents.utils.getDeviceId
import tv.alnera.vitrinaevents.vitrinaAnalytics.VitrinaTv
import tv.alnera.vitrinaevents.vitrinaAnalytics.data.data.AdTypeEnum
import tv.alnera.vitrinaevents.vitrinaAnalytics.data.data.ChannelData
import tv.alnera.vitrinaevents.vitrinaAnalytics.data.mediascopeData.MediascopeEnum

/**
 * version is used only to build the platform string at construction time and is not stored.
 * isTvMode is kept and returned by isTvMode().
 */
class MediascopeAndVitrinaEventsLhd(
    version: String,
    private val isTvMode: Boolean
) : BaseMetrica {

    /**
     * Computed once, when the object is built, from isTvMode and version. getPlatform returns this
     * cached string and never recomputes it.
     */
    private val platform = MetricaMethods.getPlatform(isTvMode, version)

    override fun getPlatform(): String {
        return platform
    }

    /**
     * The isTvMode parameter shadows the constructor property, so TechAnalytics receives the value
     * passed here. That value can differ from what isTvMode() returns. isNeedSendVitrina and
     * isNeedSendRun are forwarded as isVitrina and isRun.
     */
    override fun initVitrinaModule(
        context: Context,
        isSubtitleMode: Boolean,
        regionIso: String,
        hardId: String,
        userAgent: String,
        xLhdAgent: String,
        gaid: String,
        isTvMode: Boolean,
        isNeedSendVitrina: Boolean,
        isNeedSendRun: Boolean
    ) {
        // deviceId is not a parameter; getDeviceId derives it from the context. usrUid is always
        // the literal "0", whatever the caller knows about the user.
        TechAnalytics.build(
            context = context,
            gaid = gaid,
            hardId = hardId,
            deviceId = getDeviceId(context),
            regionIso = regionIso,
            userAgent = userAgent,
            xLhdAgent = xLhdAgent,
            usrUid = "0",
            isTvMode = isTvMode,
            isSubtitleMode = isSubtitleMode,
            isVitrina = isNeedSendVitrina,
            isRun = isNeedSendRun,
        )
    }

    override fun isTvMode(): Boolean {
        return isTvMode
    }

    /**
     * Asks TechAnalytics on every call; this class keeps no copy of the flag.
     */
    override fun isMediascopeActivated(): Boolean {
        return TechAnalytics.isMediaScopeActivate()
    }

    override fun updateHardId(hardId: String) {
        TechAnalytics.setHardId(hardId)
    }

    /**
     * isEnabled is renamed to isOnline, and startTs is passed through unchanged.
     */
    override fun setOnline(isEnabled: Boolean, startTs: Long) {
        TechAnalytics.setOnline(isOnline = isEnabled, startTs = startTs)
    }

    /**
     * A null player is accepted and forwarded as is.
     */
    override fun setPlayer(player: ExoPlayer?) {
        TechAnalytics.setPlayer(player = player)
    }

    /**
     * The url argument is passed to TechAnalytics as cVod alongside the VOD flag.
     */
    override fun setVod(isEnabled: Boolean, url: String) {
        TechAnalytics.setVOD(isVod = isEnabled, cVod = url)
    }

    override fun setRumEventsUrl(url: String) {
        TechAnalytics.setRumEventsUrl(url)
    }

    /**
     * This method and setVitrinaActivate each forward an activation timestamp together with the
     * install timestamp, unchanged and in the same order.
     */
    override fun setMediascopeActivate(dateActivateM: Long, installTs: Long) {
        TechAnalytics.setMediascopeActivate(dateActivateM, installTs)
    }

    override fun setVitrinaActivate(dateActivateV: Long, installTs: Long) {
        TechAnalytics.setVitrinaActivate(dateActivateV, installTs)
    }

    /**
     * The region goes to VitrinaTv, not TechAnalytics. This is separate from the regionIso handed
     * to TechAnalytics in initVitrinaModule.
     */
    override fun setUserRegionIso(userRegionIso: String) {
        VitrinaTv.setUserRegion(userRegionIso)
    }

    /**
     * All four arguments go straight to TechAnalytics. This is the one path that starts tracking,
     * and sendRequestWithChannel also routes through it.
     */
    override fun startSendEvents(
        channelData: ChannelData,
        player: ExoPlayer?,
        trackingMap: HashMap<String, List<String>>,
        isVod: Boolean
    ) {
        TechAnalytics.startSendEvents(channelData = channelData, player = player, trackingMap = trackingMap, isVod = isVod)
    }

    /**
     * There is no dedicated stop call. Ending is reported by sending the CONTENT_END event, which
     * pairs with startSendEvents.
     */
    override fun stopSendEvents() {
        TechAnalytics.sendEvents(AnalyticsEventsEnum.CONTENT_END)
    }

    override fun setFullScreenMode(isFullScreen: Boolean) {
        TechAnalytics.setFullscreenMode(isFullscreenMode = isFullScreen)
    }

    override fun playPauseEvent(isPlaying: Boolean) {
        TechAnalytics.sendEvents(if (isPlaying) AnalyticsEventsEnum.PAUSE_START else AnalyticsEventsEnum.PAUSE_END)
    }

    override fun setMuteMode(isEnabled: Boolean) {
        TechAnalytics.setMutedMode(isMuted = isEnabled)
    }

    override fun setSubtitleMode(isEnabled: Boolean) {
        TechAnalytics.setSubtitleMode(isSubtitle = isEnabled)
    }

    private var currentAdType: AdTypeEnum = AdTypeEnum.UNKNOWN

    private fun mapToAdTypeEnum(advertShowType: AdvertShowType): AdTypeEnum {
        return when (advertShowType) {
            AdvertShowType.PreRoll -> AdTypeEnum.PREROLL
            AdvertShowType.Mid, AdvertShowType.Mid35 -> AdTypeEnum.BRAVIVIO
            AdvertShowType.PostRoll -> AdTypeEnum.POSTROLL
            AdvertShowType.Pause, AdvertShowType.ExitFullScreen -> AdTypeEnum.ZENREFEN
            else -> AdTypeEnum.UNKNOWN
        }
    }

    /**
     * Uses only channelName, channelId, isNeedSendVitrina, vitrinaEventsUrl and isVod. blockName,
     * blockId, advertShowType and isPortrait have no effect here.
     */
    override fun sendRequestWithChannel(
        channelName: String,
        channelId: String,
        isNeedSendVitrina: Boolean,
        vitrinaEventsUrl: String,
        blockName: String?,
        blockId: String?,
        advertShowType: AdvertShowType,
        isPortrait: String?,
        isVod: Boolean
    ) {
        // channelId must parse as a Long. For example, "42" becomes 42L, while "abc" or an empty
        // string makes toLong throw NumberFormatException out of this method. isNeedLogging is
        // always false on this path.
        val channelData = ChannelData(
            channelName = channelName,
            channelId = channelId.toLong(),
            isNeedSendVitrina = isNeedSendVitrina,
            vitrinaUrl = vitrinaEventsUrl,
            isNeedLogging = false
        )
        // Goes through this class's startSendEvents with no player and a fresh empty tracking map.
        // So channel "One" with id "7" starts tracking with ChannelData(channelId = 7L) and player
        // = null.
        startSendEvents(channelData = channelData, player = null, trackingMap = HashMap(), isVod = isVod)
    }

    /**
     * All slot-ad and slot-banner callbacks, from here through sendSlotBannerAds, have empty
     * bodies and send nothing.
     */
    override fun sendSlotAdsShow(isAdsWasShown: Boolean) {
    }

    override fun sendSlotAdsBad(
        advertShowType: AdvertShowType,
        channelName: String?,
        channelId: String?,
        channelTimeZone: String?,
        duration: Int?,
        adsAvailable: AdsAvailable,
        isOnline: Boolean,
        badSlotCause: BadSlotCause,
        isPortrait: String?
    ) {
    }

    override fun sendSlotAds(
        advertShowType: AdvertShowType,
        channelName: String?,
        channelId: String?,
        channelTimeZone: String?,
        duration: Int?,
        adsAvailable: AdsAvailable,
        isOnline: Boolean,
        isPortrait: String?
    ) {
    }

    override fun sendSlotBannerAdsShow(isAdsWasShown: Boolean) {
    }

    override fun sendSlotBannerAdsBad(
        isPortrait: Boolean,
        bannerPosition: BannerPosition,
        badSlotCause: BadSlotCause
    ) {
    }

    override fun sendSlotBannerAds(
        isPortrait: Boolean,
        bannerPosition: BannerPosition
    ) {
    }

    /**
     * sendAdStopped, sendBackSkipped, sendCompleteQuartile, sendMoreDetails, sendSkipped, and
     * sendError for WatchError all send this same AD_CREATIVE_STOP event. Block name and id are
     * never forwarded.
     */
    override fun sendAdStopped() {
        TechAnalytics.sendMediascopeAdEvent(
            MediascopeEnum.AD_CREATIVE_STOP
        )
    }

    /**
     * A back-skip is reported exactly like a stop; blockName and blockId are ignored.
     */
    override fun sendBackSkipped(blockName: String?, blockId: String?) {
        TechAnalytics.sendMediascopeAdEvent(
            MediascopeEnum.AD_CREATIVE_STOP
        )
    }

    /**
     * Receiving a bad creative produces no event.
     */
    override fun sendBadReceived(
        blockName: String?,
        blockId: String?,
        isPortrait: String?
    ) {
    }

    /**
     * Completion is reported as a creative stop, the same event as a skip or an explicit stop.
     */
    override fun sendCompleteQuartile(
        blockName: String?,
        blockId: String?,
        isPortrait: String?
    ) {
        TechAnalytics.sendMediascopeAdEvent(
            MediascopeEnum.AD_CREATIVE_STOP
        )
    }

    override fun sendError(
        blockName: String?,
        blockId: String?,
        error: String?,
        errorAds: ErrorAds
    ) {
        // Only ErrorAds.WatchError sends a stop event; every other ErrorAds value produces
        // nothing. The error text is never used.
        if (errorAds == ErrorAds.WatchError) {
            TechAnalytics.sendMediascopeAdEvent(
                MediascopeEnum.AD_CREATIVE_STOP
            )
        }
    }

    /**
     * Progress quartiles (first, mid and third) send nothing. Of the quartile callbacks, only
     * completion reaches TechAnalytics.
     */
    override fun sendFirstQuartile(
        blockName: String?,
        blockId: String?
    ) {
    }

    /**
     * Empty; the channel name, id and time zone given here are not reported.
     */
    override fun sendMediascope(
        channelName: String?,
        channelId: String?,
        channelTimeZone: String?
    ) {
    }

    override fun sendMidQuartile(blockName: String?, blockId: String?) {
    }

    /**
     * Opening the details link ends the creative and sends the same stop event; isPortrait is
     * ignored.
     */
    override fun sendMoreDetails(blockName: String?, blockId: String?, isPortrait: String?) {
        TechAnalytics.sendMediascopeAdEvent(
            MediascopeEnum.AD_CREATIVE_STOP
        )
    }

    /**
     * Purchase, received and request callbacks for ad blocks have empty bodies.
     */
    override fun sendPurchase(blockName: String?, blockId: String?) {
    }

    override fun sendReceived(blockName: String?, blockId: String?, isPortrait: String?) {
    }

    override fun sendRequest(blockName: String?, blockId: String?, isPortrait: String?) {
    }

    /**
     * A skip sends the same AD_CREATIVE_STOP as the other ending callbacks.
     */
    override fun sendSkipped(blockName: String?, blockId: String?) {
        TechAnalytics.sendMediascopeAdEvent(
            MediascopeEnum.AD_CREATIVE_STOP
        )
    }

    override fun sendThirdQuartile(blockName: String?, blockId: String?) {
    }

    /**
     * Empty; the pause and resume events that this class does send come from playPauseEvent.
     */
    override fun reportPause() {
    }

    /**
     * Empty; the last-channel setting is not reported.
     */
    override fun reportOpenLastChannel(isEnabled: Boolean) {
    }

    /**
     * Reads the flag from VitrinaTv, while setVitrinaActivate writes through TechAnalytics. The
     * two calls target different objects.
     */
    override fun getVitrinaActivate(): Boolean {
        return VitrinaTv.getVitrinaActivate()
    }

    /**
     * onStart and onStop forward with no arguments. Calling them in matching start/stop order is
     * left to the caller.
     */
    override fun onStart() {
        TechAnalytics.onStart()
    }

    override fun onStop() {
        TechAnalytics.onStop()
    }

    /**
     * Empty; starting to watch a live channel produces no event from this class.
     */
    override fun sendStartWatching(
        currentProgramTimeStart: Long?,
        currentProgramTitle: String?,
        channelId: String?,
        channelName: String?,
        playerType: PlayerType,
        foreignStream: ForeignStream?,
        isOnlySound: Boolean,
        timeZoneUser: String?,
        channelTimeZone: String?,
        isOnline: Boolean,
        value: MetricaEnums.Profile,
        mediascope: Boolean?,
        isDemo: Boolean
    ) {
    }

    /**
     * Empty; reported problems are dropped.
     */
    override fun sendProblemEvent(source: Source, problems: List<Problem>?) {
    }

    /**
     * This method and the four pin-code methods below only call the BaseMetrica default body.
     * Overriding them changes no behaviour.
     */
    override fun setCurrentEpgId(id: Long?) {
        super.setCurrentEpgId(id)
    }

    override fun reportRemindPinCode() {
        super.reportRemindPinCode()
    }

    override fun reportInputPinCode(pin: String?) {
        super.reportInputPinCode(pin)
    }

    override fun reportChangePinCode(pin: String?) {
        super.reportChangePinCode(pin)
    }

    override fun reportChangePinCodeUserCancel() {
        super.reportChangePinCodeUserCancel()
    }

    /**
     * Each settings and gesture report from here through reportThemeChange has an empty body, so
     * none of these toggles reach analytics.
     */
    override fun reportBlock() {
    }

    override fun reportTimeChange(isMoscow: Boolean) {
    }

    override fun reportSwipeBrightness() {
    }

    override fun reportSwipeSound() {
    }

    override fun reportAdvancedVideoOptions(isEnabled: Boolean) {
    }

    override fun reportChromecast() {
    }

    override fun reportPip() {
    }

    override fun reportPlayerEpgEvent() {
    }

    override fun reportEpgNotificationEvent() {
    }

    override fun reportLastChannelSound(isEnabled: Boolean) {
    }

    override fun reportOtherSource(isEnabled: Boolean) {
    }

    override fun reportShowNewDesign(isEnabled: Boolean) {
    }

    override fun reportFontSize(fontSize: FontSize) {
    }

    override fun reportCropMode(crops: Crops) {
    }

    override fun reportSleepTimer(isEnabled: Boolean) {
    }

    override fun reportTapScale() {
    }

    override fun reportSwipeBrightness(isEnabled: Boolean) {
    }

    override fun reportSwipeSound(isEnabled: Boolean) {
    }

    /**
     * Gender and age values are not forwarded.
     */
    override fun reportUserGender(userGender: UserGender) {
    }

    override fun reportUserAge(userAge: Int) {
    }

    override fun reportChannelList(isEnabled: Boolean) {
    }

    override fun reportRegion(region: String, regionCode: Int?) {
    }

    override fun reportSaveTraffic(isEnabled: Boolean) {
    }

    override fun reportUpdatePlaylist(isSuccess: Boolean) {
    }

    override fun reportQualityChange(quality: MetricaEnums.Quality) {
    }

    override fun reportQualityVideo(type: TypeOfBroadcast) {
    }

    override fun reportThemeChange(theme: MetricaEnums.MetricaTheme) {
    }

    /**
     * EPG, quest and rate-app reports are empty; their channel and viewing-day data is not sent.
     */
    override fun reportEpgEvent(
        source: EpgSource,
        showEpgState: ShowEpgState,
        viewingDayEpg: List<Int>,
        channelId: Long,
        channelName: String,
        isFullScreen: Boolean
    ) {
    }

    override fun reportQuestEvent(
        questName: String,
        source: QuestSource,
        state: QuestState,
        subscription: String?,
        error: String?
    ) {
    }

    override fun reportRateApp(rateAppSource: RateAppSourceCall, rating: String) {
    }

    /**
     * None of the profile attributes are forwarded, whether null or set.
     */
    override fun sendProfileEvent(
        userRegion: String?,
        userTimeZone: String?,
        quality: MetricaEnums.Quality?,
        purchase: List<String>?,
        isMoscowTime: Boolean?,
        theme: MetricaEnums.MetricaTheme?,
        isSaveTraffic: Boolean?,
        isVpnActive: Boolean?,
        isAllowLocation: Boolean?,
        isAuthorized: Boolean?,
        isShowClosedChannel: Boolean?,
        isHideChannels: Boolean?,
        channelDisplay: ChannelDisplay?,
        saveVideoQuality: Boolean?,
        language: String?,
        isPushAllow: Boolean?,
        email: Boolean?,
        profile: MetricaEnums.Profile?,
        pincode: MetricaEnums.PinCode?,
        showNewDesign: Boolean?,
        loginByPINCode: MetricaEnums.LoginByPINCode?
    ) {
    }

    /**
     * Promo-code and TTABC detail events have empty bodies.
     */
    override fun sendMoreDetailsTTABC() {
    }

    override fun sendActivatePromoCodeNewEvent(
        success: Boolean,
        isLoggedIn: Boolean,
        error: String?
    ) {
    }

    override fun sendActivatePromoCodeEvent(
        wasActivated: Boolean,
        wasActivateTry: Boolean,
        code: String?,
        authAction: MetricaEnums.PromoAuthAction?,
        isLoggedIn: Boolean,
        result: String
    ) {
    }

    /**
     * This sendStartWatching overload, for content with an id, name and service, is also empty.
     */
    override fun sendStartWatching(contentId: String, contentName: String, serviceName: String) {
    }

    /**
     * The generic reportEvent overloads, reportEventOwnMetricaOnly and reportBadEvent all drop
     * their input.
     */
    override fun reportEvent(eventName: String, map: Map<String, *>) {
    }

    override fun reportEventOwnMetricaOnly(eventName: String, map: Map<String, *>) {
    }

    override fun reportEvent(eventName: String, value: String) {
    }

    override fun reportBadEvent(source: String?, errorMessage: String) {
    }

    /**
     * This is the only connectivity-related method here that sends anything: a Vitrina
     * network-error event with no details attached.
     */
    override fun eventNetworkError() {
        TechAnalytics.sendVitrinaNetworkErrorEvent()
    }

    /**
     * The remaining playback-setting toggles have empty bodies.
     */
    override fun reportSaveQuality(isEnabled: Boolean) {
    }

    override fun reportVideoRatio(isEnabled: Boolean) {
    }

    override fun reportSoundMode(isEnabled: Boolean) {
    }

    override fun reportHighStability(isEnabled: Boolean) {
    }

    override fun reportShowPaidChannels(isEnabled: Boolean) {
    }

    /**
     * Channel switches and content navigation produce no event. Tracking for a new channel has to
     * come through startSendEvents or sendRequestWithChannel.
     */
    override fun sendMoveOnChannel(
        channelName: String?,
        channelId: String?,
        channelTimeZone: String?,
        currentProgramTimeStart: Long?,
        currentProgramTitle: String?,
        openChannelPlace: OpenChannelPlace,
        isOnline: Boolean,
        value: MetricaEnums.Profile,
        playerType: PlayerType,
        isDemo: Boolean
    ) {
    }

    override fun sendMoveToContent(
        contentId: String,
        contentName: String,
        vodContentOpenedSource: VodContentOpenedSource
    ) {
    }

    /**
     * Empty. This class sends no ad-start event, and the only ad event it emits is
     * AD_CREATIVE_STOP.
     */
    override fun showAdsStat(
        advertShowType: AdvertShowType,
        advertBlockType: AdvertBlockType,
        isOnline: Boolean?,
        channelName: String?,
        channelId: String?,
        blockName: String?,
        blockId: String?,
        isPortrait: String?
    ) {
    }

    /**
     * Favourites, sidebar and TV-program actions are not reported.
     */
    override fun sendFavouriteAction(
        channelName: String?,
        channelId: String?,
        favouriteAction: FavouriteAction,
        favoriteScreen: FavoriteScreen
    ) {
    }

    override fun sendSideBarEvent(sideBarEvent: SideBarEvent, sideBarSource: SideBarSource) {
    }

    override fun sendTvProgram(tvProgramAction: TvProgramAction) {
    }

    /**
     * Subscription, purchase and problem-report hooks from here through inputCodeError have empty
     * bodies.
     */
    override fun windowAboutEndedSubs(name: String, id: String, error: String?) {
    }

    override fun subscriptionDisable(
        subsDisableSource: SubsDisableSource,
        typeSubscription: TypeSubscription,
        subId: String?,
        subName: String?,
        error: String?
    ) {
    }

    override fun buyPurchaseSuccess(
        place: BuyPurchasePlace,
        market: Market,
        name: String?,
        id: String?,
        bannerName: String?
    ) {
    }

    override fun buyPurchaseError(error: PurchaseState?) {
    }

    override fun reportProblem(report: Report) {
    }

    override fun subscriptionViewing(
        contentName: String?,
        contentId: String?,
        place: BuyPurchasePlace,
        typeSubscription: TypeSubscription,
        subscriptionName: String,
        subscriptionId: String,
        bannerName: String?
    ) {
    }

    override fun inputCodeError(error: String) {
    }

    /**
     * The set-top-box subscription view, failure and success callbacks send nothing, whether the
     * user is authorized or not.
     */
    override fun subscriptionViewStb(
        place: BuyPurchaseStbPlace,
        isAuthorized: Boolean,
        subName: String?,
        subId: String?,
        channelName: String?,
        channelId: String?
    ) {
    }

    override fun subscriptionFailureResult(
        place: BuyPurchaseStbPlace,
        subName: String?,
        subId: String?,
        error: PurchaseStbState?,
        channelName: String?,
        channelId: String?,
        isAuthorized: Boolean?
    ) {
    }

    override fun subscriptionSuccessResult(
        place: BuyPurchaseStbPlace,
        isAuthorized: Boolean,
        subName: String?,
        subId: String?,
        channelName: String?,
        channelId: String?
    ) {
    }

    /**
     * Restore-subscription and authorization outcomes are dropped.
     */
    override fun restoreSubError(error: String, restoreSubsPlace: RestoreSubsPlace) {
    }

    override fun restoreSubSuccess(name: String, id: String, restoreSubsPlace: RestoreSubsPlace) {
    }

    override fun authorizeAfter(authorizationStatus: AuthorizationStatus) {
    }

    /**
     * sendConnect, sendConnectBilling, sendConnectError and sendConnectOk are all empty. Network
     * failures are reported only through eventNetworkError.
     */
    override fun sendConnect(
        connect: ConnectPoint,
        isSuccess: Boolean,
        domain: String,
        error: String?
    ) {
    }

    override fun sendConnectBilling(billing: Billing, isSuccess: Boolean, error: String?) {
    }

    override fun sendConnectError(
        connect: ConnectPoint,
        domain: String,
        connectError: ConnectError,
        error: String?
    ) {
    }

    override fun sendConnectOk(connect: ConnectPoint, domain: String) {
    }

    /**
     * Every TTABC ad callback from here through sendTTABCActivated has an empty body.
     */
    override fun sendBackSkippedTTABC() {
    }

    override fun sendBadReceivedTTABC() {
    }

    override fun sendCompleteQuartileTTABC() {
    }

    override fun sendErrorShowTTABC() {
    }

    override fun sendFirstQuartileTTABC() {
    }

    override fun sendMidQuartileTTABC() {
    }

    override fun sendPurchaseTTABC() {
    }

    override fun sendThirdQuartileTTABC() {
    }

    override fun sendSkippedTTABC() {
    }

    override fun sendShowAdsTTABC(
        channelName: String?,
        channelId: String?,
        channelTimeZone: String?,
        advertShowType: AdvertShowType,
        blockName: String?,
        blockId: String?
    ) {
    }

    override fun sendReceivedTTABC(
        channelName: String?,
        channelId: String?,
        channelTimeZone: String?,
        advertShowType: AdvertShowType
    ) {
    }

    override fun sendSlotAdsTTABC(
        channelName: String?,
        channelId: String?,
        channelTimeZone: String?,
        advertShowType: AdvertShowType
    ) {
    }

    override fun sendRequestTTABC(
        channelName: String?,
        channelId: String?,
        channelTimeZone: String?,
        advertShowType: AdvertShowType
    ) {
    }

    override fun sendTTABCActivated(activated: Boolean, gotMute: Boolean, activeMute: Boolean) {
    }

    /**
     * Both sendTimeWatching overloads are empty, so elapsed viewing time is never sent from this
     * class.
     */
    override fun sendTimeWatching(
        elapsedTime: Int,
        channelId: String?,
        channelName: String?,
        playerType: PlayerType,
        foreignStream: ForeignStream?,
        isPIP: Boolean,
        isCastPlaying: Boolean,
        isOnlySound: Boolean,
        timeZoneUser: String?,
        channelTimeZone: String?,
        quality: String,
        isPortrait: Boolean,
        isOnline: Boolean,
        isMiniPlayer: Boolean,
        haveSubscriptions: Boolean,
        mediascope: Boolean?,
        isDemo: Boolean
    ) {
    }

    override fun sendTimeWatching(
        contentId: String,
        contentName: String,
        displayType: DisplayType,
        serviceName: String
    ) {
    }

    /**
     * TTABC activation and app-share events are the last empty hooks.
     */
    override fun sendActivationTTABC(isActivate: Boolean) {
    }

    override fun sendShareApp(shareAppScreen: ShareAppScreen) {
    }

}
