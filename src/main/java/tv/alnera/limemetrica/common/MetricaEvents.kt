/*
 * Turns every BaseMetrica call into a grouped analytics event. Most overrides name a group, an
 * event key and their arguments, and pass them to send, which drops null arguments, appends the
 * platform and calls reportEvent. Enum arguments go out as their value strings and lists as one
 * joined string. sendTimeWatching alone skips send and gives reportEvent the map built by
 * getMinutesMap. The measurement calls, onStart and onStop have empty bodies, while the two
 * activation checks read TechAnalytics and VitrinaTv directly. No mutable state is kept; platform
 * is fixed at construction.
 */
package tv.alnera.limemetrica.common

import alnera.ru.common.models.enums.UserGender

import android.content.Context

import com.google.android.exoplayer2.ExoPlayer

import tv.alnera.limemetrica.base.*
import tv.alnera.vitrinaevents.TechAnalytics
import tv.alnera.vitrinaevents.vitrinaAnalytics.VitrinaTv
import tv.alnera.vitrinaevents.vitrinaAnalytics.data.data.ChannelData

/**
 * Events of BaseMetrica for a backend that takes named events with a map of parameters. Each
 * event is sent under its group name as { event : { parameter : value, ..., "platform" : platform } },
 * or { event : platform } when it has no parameters; null parameters are left out. Measurement
 * state (player, channel, vitrina set-up) belongs to the vitrina metrica and is not kept here.
 */
abstract class MetricaEvents(
    version: String,
    private val isTvMode: Boolean
) : BaseMetrica {

    /**
     * Computed once in the constructor from isTvMode and version, so every event of one instance
     * carries the same platform string and getPlatform returns it unchanged.
     */
    private val platform = MetricaMethods.getPlatform(isTvMode, version)

    /**
     * Builds the payload for one event. Parameters keep their call order because the map is a
     * linked one, and platform is appended last. For example, send("Player", "crop mode", "crops"
     * to "full") reports group Player with {"crop mode": {"crops": "full", "platform": platform}},
     * while send("Player", "pause") reports {"pause": platform}.
     */
    private fun send(event: String, key: String, vararg params: Pair<String, Any?>) {
        val values = linkedMapOf<String, Any>()
        // Only null is tested, so false, 0 and empty strings are kept and sent. A name given twice
        // overwrites the earlier value but keeps its first position in the map.
        params.forEach { (name, value) -> if (value != null) values[name] = value }
        // Reached both when no parameters were given and when every given one was null, so
        // sendMediascope(null, null, null) sends {"mediascope": platform}, the same shape as a
        // parameterless event.
        if (values.isEmpty()) {
            reportEvent(event, linkedMapOf(key to platform))
        } else {
            // Added after the null filter, so platform is present in every map payload; a
            // parameter that was itself named platform would be overwritten here.
            values["platform"] = platform
            reportEvent(event, linkedMapOf(key to values))
        }
    }

    override fun getPlatform(): String = platform

    /**
     * Returns the same constructor flag that was used to build the platform string.
     */
    override fun isTvMode(): Boolean = isTvMode

    /**
     * With no parameters, the Application group receives {"event network error": platform}.
     */
    override fun eventNetworkError() {
        send("Application", "event network error")
    }

    /**
     * Both enums are sent by their value strings, so renaming an enum constant leaves the payload
     * unchanged, but editing its value string changes what is sent.
     */
    override fun sendSideBarEvent(sideBarEvent: SideBarEvent, sideBarSource: SideBarSource) {
        send(
            "Application", "side bar event",
            "sideBarEvent" to sideBarEvent.value, "sideBarSource" to sideBarSource.value
        )
    }

    override fun sendTvProgram(tvProgramAction: TvProgramAction) {
        send("Application", "tv program", "tvProgramAction" to tvProgramAction.value)
    }

    override fun sendShareApp(shareAppScreen: ShareAppScreen) {
        send("Application", "share app", "shareAppScreen" to shareAppScreen.value)
    }

    /**
     * Reads the flag from TechAnalytics on each call; nothing is cached here, so the answer
     * follows that library's current state.
     */
    override fun isMediascopeActivated(): Boolean = TechAnalytics.isMediaScopeActivate()

    /**
     * Delegates to VitrinaTv on each call; none of the empty measurement setters below affects the
     * result.
     */
    override fun getVitrinaActivate(): Boolean = VitrinaTv.getVitrinaActivate()

    /**
     * The only measurement method in this class that reports an event; each null channel argument
     * is left out of the payload.
     */
    override fun sendMediascope(channelName: String?, channelId: String?, channelTimeZone: String?) {
        send(
            "Mediascope", "mediascope",
            "channelName" to channelName, "channelId" to channelId,
            "channelTimeZone" to channelTimeZone
        )
    }

    /**
     * isAdsWasShown is a non-null Boolean, so it is always present, false included.
     */
    override fun sendSlotAdsShow(isAdsWasShown: Boolean) {
        send("Advertising", "slot ads show", "isAdsWasShown" to isAdsWasShown)
    }

    /**
     * Sends the sendSlotAds fields with badSlotCause before isPortrait; duration, isPortrait and
     * the three channel fields are nullable and vanish when null, while the enums and isOnline are
     * always sent.
     */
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
        send(
            "Advertising", "slot ads bad",
            "advertShowType" to advertShowType.value, "channelName" to channelName,
            "channelId" to channelId, "channelTimeZone" to channelTimeZone, "duration" to duration,
            "adsAvailable" to adsAvailable.value, "isOnline" to isOnline,
            "badSlotCause" to badSlotCause.value, "isPortrait" to isPortrait
        )
    }

    /**
     * duration is put into the map as given, so a duration of 0 is still sent; only a null
     * duration is left out.
     */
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
        send(
            "Advertising", "slot ads",
            "advertShowType" to advertShowType.value, "channelName" to channelName,
            "channelId" to channelId, "channelTimeZone" to channelTimeZone, "duration" to duration,
            "adsAvailable" to adsAvailable.value, "isOnline" to isOnline, "isPortrait" to isPortrait
        )
    }

    /**
     * Banner counterpart of sendSlotAdsShow, sent under its own key so banner and video slot
     * reports stay apart.
     */
    override fun sendSlotBannerAdsShow(isAdsWasShown: Boolean) {
        send("Advertising", "slot banner ads show", "isAdsWasShown" to isAdsWasShown)
    }

    /**
     * Here isPortrait is a Boolean and always sent, unlike the video ad events, where it is a
     * nullable String.
     */
    override fun sendSlotBannerAdsBad(isPortrait: Boolean, bannerPosition: BannerPosition, badSlotCause: BadSlotCause) {
        send(
            "Advertising", "slot banner ads bad",
            "isPortrait" to isPortrait, "bannerPosition" to bannerPosition.value,
            "badSlotCause" to badSlotCause.value
        )
    }

    override fun sendSlotBannerAds(isPortrait: Boolean, bannerPosition: BannerPosition) {
        send(
            "Advertising", "slot banner ads",
            "isPortrait" to isPortrait, "bannerPosition" to bannerPosition.value
        )
    }

    /**
     * No parameters, so the payload is {"ad stopped": platform} and names no block.
     */
    override fun sendAdStopped() {
        send("Advertising", "ad stopped")
    }

    /**
     * If both blockName and blockId are null, the event still goes out, reduced to {"back
     * skipped": platform}.
     */
    override fun sendBackSkipped(blockName: String?, blockId: String?) {
        send("Advertising", "back skipped", "blockName" to blockName, "blockId" to blockId)
    }

    /**
     * Same three block fields as received, request and more details; only the key tells these
     * events apart.
     */
    override fun sendBadReceived(blockName: String?, blockId: String?, isPortrait: String?) {
        send(
            "Advertising", "bad received",
            "blockName" to blockName, "blockId" to blockId, "isPortrait" to isPortrait
        )
    }

    override fun sendCompleteQuartile(blockName: String?, blockId: String?, isPortrait: String?) {
        send(
            "Advertising", "complete quartile",
            "blockName" to blockName, "blockId" to blockId, "isPortrait" to isPortrait
        )
    }

    /**
     * errorAds is always sent, so the stage is known even when the free-text error is null and
     * left out.
     */
    override fun sendError(
        blockName: String?,
        blockId: String?,
        error: String?,
        errorAds: ErrorAds
    ) {
        send(
            "Advertising", "error",
            "blockName" to blockName, "blockId" to blockId, "error" to error,
            "errorAds" to errorAds.value
        )
    }

    /**
     * The first, mid and third quartile events take only the block fields, while complete quartile
     * also carries isPortrait.
     */
    override fun sendFirstQuartile(blockName: String?, blockId: String?) {
        send("Advertising", "first quartile", "blockName" to blockName, "blockId" to blockId)
    }

    override fun sendMidQuartile(blockName: String?, blockId: String?) {
        send("Advertising", "mid quartile", "blockName" to blockName, "blockId" to blockId)
    }

    override fun sendMoreDetails(blockName: String?, blockId: String?, isPortrait: String?) {
        send(
            "Advertising", "more details",
            "blockName" to blockName, "blockId" to blockId, "isPortrait" to isPortrait
        )
    }

    /**
     * Ad purchase click, sent under Advertising; it is a separate event from the Purchase group's
     * buyPurchaseSuccess.
     */
    override fun sendPurchase(blockName: String?, blockId: String?) {
        send("Advertising", "purchase", "blockName" to blockName, "blockId" to blockId)
    }

    override fun sendReceived(blockName: String?, blockId: String?, isPortrait: String?) {
        send(
            "Advertising", "received",
            "blockName" to blockName, "blockId" to blockId, "isPortrait" to isPortrait
        )
    }

    override fun sendRequest(blockName: String?, blockId: String?, isPortrait: String?) {
        send(
            "Advertising", "request",
            "blockName" to blockName, "blockId" to blockId, "isPortrait" to isPortrait
        )
    }

    override fun sendSkipped(blockName: String?, blockId: String?) {
        send("Advertising", "skipped", "blockName" to blockName, "blockId" to blockId)
    }

    override fun sendThirdQuartile(blockName: String?, blockId: String?) {
        send("Advertising", "third quartile", "blockName" to blockName, "blockId" to blockId)
    }

    /**
     * isOnline is nullable here, so an unknown state is left out; advertBlockType and
     * advertShowType are sent by their value strings.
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
        send(
            "Advertising", "show ads stat",
            "advertShowType" to advertShowType.value, "advertBlockType" to advertBlockType.value,
            "isOnline" to isOnline, "channelName" to channelName, "channelId" to channelId,
            "blockName" to blockName, "blockId" to blockId, "isPortrait" to isPortrait
        )
    }

    /**
     * These parameterless TTABC events each send {key: platform} under the shared group, with no
     * block or channel fields.
     */
    override fun sendMoreDetailsTTABC() {
        send("ТТАВС", "more details")
    }

    override fun sendBackSkippedTTABC() {
        send("ТТАВС", "back skipped")
    }

    override fun sendBadReceivedTTABC() {
        send("ТТАВС", "bad received")
    }

    override fun sendCompleteQuartileTTABC() {
        send("ТТАВС", "complete quartile")
    }

    /**
     * Its key is error show, whereas the Advertising counterpart sendError uses the key error and
     * carries block and error fields.
     */
    override fun sendErrorShowTTABC() {
        send("ТТАВС", "error show")
    }

    override fun sendFirstQuartileTTABC() {
        send("ТТАВС", "first quartile")
    }

    override fun sendMidQuartileTTABC() {
        send("ТТАВС", "mid quartile")
    }

    override fun sendPurchaseTTABC() {
        send("ТТАВС", "purchase")
    }

    override fun sendThirdQuartileTTABC() {
        send("ТТАВС", "third quartile")
    }

    override fun sendSkippedTTABC() {
        send("ТТАВС", "skipped")
    }

    /**
     * Unlike the other TTABC events, show ads also carries blockName and blockId after the ad
     * type.
     */
    override fun sendShowAdsTTABC(
        channelName: String?,
        channelId: String?,
        channelTimeZone: String?,
        advertShowType: AdvertShowType,
        blockName: String?,
        blockId: String?
    ) {
        send(
            "ТТАВС", "show ads",
            "channelName" to channelName, "channelId" to channelId,
            "channelTimeZone" to channelTimeZone, "advertShowType" to advertShowType.value,
            "blockName" to blockName, "blockId" to blockId
        )
    }

    /**
     * received, slot ads and request share these four parameters; null channel fields are left
     * out.
     */
    override fun sendReceivedTTABC(
        channelName: String?,
        channelId: String?,
        channelTimeZone: String?,
        advertShowType: AdvertShowType
    ) {
        send(
            "ТТАВС", "received",
            "channelName" to channelName, "channelId" to channelId,
            "channelTimeZone" to channelTimeZone, "advertShowType" to advertShowType.value
        )
    }

    override fun sendSlotAdsTTABC(
        channelName: String?,
        channelId: String?,
        channelTimeZone: String?,
        advertShowType: AdvertShowType
    ) {
        send(
            "ТТАВС", "slot ads",
            "channelName" to channelName, "channelId" to channelId,
            "channelTimeZone" to channelTimeZone, "advertShowType" to advertShowType.value
        )
    }

    override fun sendRequestTTABC(
        channelName: String?,
        channelId: String?,
        channelTimeZone: String?,
        advertShowType: AdvertShowType
    ) {
        send(
            "ТТАВС", "request",
            "channelName" to channelName, "channelId" to channelId,
            "channelTimeZone" to channelTimeZone, "advertShowType" to advertShowType.value
        )
    }

    /**
     * All three flags are non-null and always sent; the event key is written as one word,
     * ttabcactivated.
     */
    override fun sendTTABCActivated(activated: Boolean, gotMute: Boolean, activeMute: Boolean) {
        send(
            "ТТАВС", "ttabcactivated",
            "activated" to activated, "gotMute" to gotMute, "activeMute" to activeMute
        )
    }

    /**
     * isActivate is sent whether true or false, so both switching on and switching off are
     * recorded.
     */
    override fun sendActivationTTABC(isActivate: Boolean) {
        send("ТТАВС", "activation", "isActivate" to isActivate)
    }

    /**
     * Player control events without parameters send {key: platform}; the Player group is shared
     * with the watching, channel and favourite events below.
     */
    override fun reportPause() {
        send("Player", "pause")
    }

    override fun reportBlock() {
        send("Player", "block")
    }

    /**
     * Shares its key with reportSwipeBrightness(Boolean), but that one goes to Settings and
     * carries isEnabled, so group and parameters tell them apart.
     */
    override fun reportSwipeBrightness() {
        send("Player", "swipe brightness")
    }

    /**
     * Same pairing as swipe brightness: the Settings overload with isEnabled uses the same key
     * under another group.
     */
    override fun reportSwipeSound() {
        send("Player", "swipe sound")
    }

    override fun reportChromecast() {
        send("Player", "chromecast")
    }

    override fun reportPip() {
        send("Player", "pip")
    }

    override fun reportPlayerEpgEvent() {
        send("Player", "player epg event")
    }

    /**
     * The crop mode goes out as its value string, for example Crops.Height as "height".
     */
    override fun reportCropMode(crops: Crops) {
        send("Player", "crop mode", "crops" to crops.value)
    }

    override fun reportTapScale() {
        send("Player", "tap scale")
    }

    /**
     * Sends the picked quality under the key type; the Settings event reportQualityChange uses a
     * MetricaEnums.Quality instead.
     */
    override fun reportQualityVideo(type: TypeOfBroadcast) {
        send("Player", "quality video", "type" to type.value)
    }

    /**
     * isEnabled is sent even when false.
     */
    override fun reportSoundMode(isEnabled: Boolean) {
        send("Player", "sound mode", "isEnabled" to isEnabled)
    }

    /**
     * foreignStream is sent as its value only when given, and currentProgramTimeStart goes out as
     * the raw Long. The Profile argument is sent under the key value, and mediascope is left out
     * when null.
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
        send(
            "Player", "start watching",
            "currentProgramTimeStart" to currentProgramTimeStart,
            "currentProgramTitle" to currentProgramTitle, "channelId" to channelId,
            "channelName" to channelName, "playerType" to playerType.value,
            "foreignStream" to foreignStream?.value, "isOnlySound" to isOnlySound,
            "timeZoneUser" to timeZoneUser, "channelTimeZone" to channelTimeZone,
            "isOnline" to isOnline, "value" to value.value, "mediascope" to mediascope,
            "isDemo" to isDemo
        )
    }

    /**
     * The one override that bypasses send: send's null filter does not apply, and platform reaches
     * the payload only as an argument to getMinutesMap. The event goes to the Time watching group
     * rather than Player.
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
        // Arguments are passed in getMinutesMap's order, not this method's, so a change to either
        // parameter list must keep the positions matched; several are Booleans, and a swap would
        // still compile.
        reportEvent(
            "Time watching",
            getMinutesMap(
                isOnline, foreignStream, isOnlySound, playerType, isCastPlaying, isPIP, isMiniPlayer,
                timeZoneUser ?: "", channelTimeZone ?: "", channelId ?: "", quality, isPortrait, isDemo,
                haveSubscriptions, mediascope, channelName, elapsedTime, platform
            )
        )
    }

    /**
     * Unlike sendStartWatching, it carries openChannelPlace and the channel time zone, with no
     * stream, sound or user time zone fields.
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
        send(
            "Player", "move on channel",
            "channelName" to channelName, "channelId" to channelId,
            "channelTimeZone" to channelTimeZone,
            "currentProgramTimeStart" to currentProgramTimeStart,
            "currentProgramTitle" to currentProgramTitle,
            "openChannelPlace" to openChannelPlace.value, "isOnline" to isOnline,
            "value" to value.value, "playerType" to playerType.value, "isDemo" to isDemo
        )
    }

    /**
     * Both enums are always sent, so every favourite change names its action and screen even when
     * the channel fields are null.
     */
    override fun sendFavouriteAction(
        channelName: String?,
        channelId: String?,
        favouriteAction: FavouriteAction,
        favoriteScreen: FavoriteScreen
    ) {
        send(
            "Player", "favourite action",
            "channelName" to channelName, "channelId" to channelId,
            "favouriteAction" to favouriteAction.value, "favoriteScreen" to favoriteScreen.value
        )
    }

    /**
     * Settings switches report the new state as isEnabled, which is sent for both true and false.
     */
    override fun reportOpenLastChannel(isEnabled: Boolean) {
        send("Settings", "open last channel", "isEnabled" to isEnabled)
    }

    /**
     * isMoscow is sent under its own name rather than isEnabled.
     */
    override fun reportTimeChange(isMoscow: Boolean) {
        send("Settings", "time change", "isMoscow" to isMoscow)
    }

    override fun reportAdvancedVideoOptions(isEnabled: Boolean) {
        send("Settings", "advanced video options", "isEnabled" to isEnabled)
    }

    /**
     * No parameters, so only the platform is sent under this key.
     */
    override fun reportEpgNotificationEvent() {
        send("Settings", "epg notification event")
    }

    override fun reportLastChannelSound(isEnabled: Boolean) {
        send("Settings", "last channel sound", "isEnabled" to isEnabled)
    }

    override fun reportOtherSource(isEnabled: Boolean) {
        send("Settings", "other source", "isEnabled" to isEnabled)
    }

    override fun reportShowNewDesign(isEnabled: Boolean) {
        send("Settings", "show new design", "isEnabled" to isEnabled)
    }

    /**
     * The chosen size goes out as its value string, for example FontSize.Large as "large".
     */
    override fun reportFontSize(fontSize: FontSize) {
        send("Settings", "font size", "fontSize" to fontSize.value)
    }

    override fun reportSleepTimer(isEnabled: Boolean) {
        send("Settings", "sleep timer", "isEnabled" to isEnabled)
    }

    /**
     * Shares its key with the parameterless Player event; the group and the isEnabled parameter
     * tell them apart.
     */
    override fun reportSwipeBrightness(isEnabled: Boolean) {
        send("Settings", "swipe brightness", "isEnabled" to isEnabled)
    }

    override fun reportSwipeSound(isEnabled: Boolean) {
        send("Settings", "swipe sound", "isEnabled" to isEnabled)
    }

    override fun reportChannelList(isEnabled: Boolean) {
        send("Settings", "channel list", "isEnabled" to isEnabled)
    }

    /**
     * regionCode is optional and left out when null, while region is always sent.
     */
    override fun reportRegion(region: String, regionCode: Int?) {
        send("Settings", "region", "region" to region, "regionCode" to regionCode)
    }

    override fun reportSaveTraffic(isEnabled: Boolean) {
        send("Settings", "save traffic", "isEnabled" to isEnabled)
    }

    /**
     * isSuccess is always sent, so failed updates are reported under the same key as successful
     * ones.
     */
    override fun reportUpdatePlaylist(isSuccess: Boolean) {
        send("Settings", "update playlist", "isSuccess" to isSuccess)
    }

    /**
     * Quality and theme come from MetricaEnums and go out by their value strings.
     */
    override fun reportQualityChange(quality: MetricaEnums.Quality) {
        send("Settings", "quality change", "quality" to quality.value)
    }

    override fun reportThemeChange(theme: MetricaEnums.MetricaTheme) {
        send("Settings", "theme change", "theme" to theme.value)
    }

    override fun reportSaveQuality(isEnabled: Boolean) {
        send("Settings", "save quality", "isEnabled" to isEnabled)
    }

    override fun reportVideoRatio(isEnabled: Boolean) {
        send("Settings", "video ratio", "isEnabled" to isEnabled)
    }

    override fun reportHighStability(isEnabled: Boolean) {
        send("Settings", "high stability", "isEnabled" to isEnabled)
    }

    override fun reportShowPaidChannels(isEnabled: Boolean) {
        send("Settings", "show paid channels", "isEnabled" to isEnabled)
    }

    /**
     * Every argument is nullable, so a call with only the known fields sends just those; if all
     * are null, the event collapses to {"profile event": platform}. purchase is joined with ", ",
     * so ["a", "b"] is sent as "a, b".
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
        send(
            "Profile", "profile event",
            "userRegion" to userRegion, "userTimeZone" to userTimeZone, "quality" to quality?.value,
            "purchase" to purchase?.joinToString(), "isMoscowTime" to isMoscowTime,
            "theme" to theme?.value, "isSaveTraffic" to isSaveTraffic, "isVpnActive" to isVpnActive,
            "isAllowLocation" to isAllowLocation, "isAuthorized" to isAuthorized,
            "isShowClosedChannel" to isShowClosedChannel, "isHideChannels" to isHideChannels,
            "channelDisplay" to channelDisplay?.value, "saveVideoQuality" to saveVideoQuality,
            "language" to language, "isPushAllow" to isPushAllow, "email" to email,
            "profile" to profile?.value, "pincode" to pincode?.value,
            "showNewDesign" to showNewDesign, "loginByPINCode" to loginByPINCode?.value
        )
    }

    /**
     * The gender is sent as the string from MetricaMethods.userGenderToString, not as the enum
     * itself.
     */
    override fun reportUserGender(userGender: UserGender) {
        send("Profile", "user gender", "userGender" to MetricaMethods.userGenderToString(userGender))
    }

    /**
     * userAge is a non-null Int and always sent, 0 included.
     */
    override fun reportUserAge(userAge: Int) {
        send("Profile", "user age", "userAge" to userAge)
    }

    /**
     * problems is joined with joinToString, which uses each Problem's toString, the constant name,
     * so [Video, Sound] is sent as "Video, Sound"; a null list is left out.
     */
    override fun sendProblemEvent(source: Source, problems: List<Problem>?) {
        send("Problem", "problem event", "source" to source.value, "problems" to problems?.joinToString())
    }

    override fun reportProblem(report: Report) {
        send("Problem", "problem", "report" to report.value)
    }

    /**
     * isSuccess and domain are always sent; error is left out when null, for example after a
     * successful connect.
     */
    override fun sendConnect(
        connect: ConnectPoint,
        isSuccess: Boolean,
        domain: String,
        error: String?
    ) {
        send(
            "Connect", "connect",
            "connect" to connect.value, "isSuccess" to isSuccess, "domain" to domain,
            "error" to error
        )
    }

    /**
     * Billing is sent by its value string, so the three backends are told apart only by that
     * field.
     */
    override fun sendConnectBilling(billing: Billing, isSuccess: Boolean, error: String?) {
        send(
            "Connect", "connect billing",
            "billing" to billing.value, "isSuccess" to isSuccess, "error" to error
        )
    }

    /**
     * The failure kind goes out by value as connectError, separately from the optional free-text
     * error.
     */
    override fun sendConnectError(
        connect: ConnectPoint,
        domain: String,
        connectError: ConnectError,
        error: String?
    ) {
        send(
            "Connect", "connect error",
            "connect" to connect.value, "domain" to domain, "connectError" to connectError.value,
            "error" to error
        )
    }

    /**
     * Reports a success under its own key with only the endpoint and domain, unlike sendConnect,
     * which folds both outcomes into one event.
     */
    override fun sendConnectOk(connect: ConnectPoint, domain: String) {
        send("Connect", "connect ok", "connect" to connect.value, "domain" to domain)
    }

    /**
     * viewingDayEpg is joined into one string, so [0, 1] goes out as "0, 1", and an empty list
     * gives an empty string, which is kept because only null is filtered.
     */
    override fun reportEpgEvent(
        source: EpgSource,
        showEpgState: ShowEpgState,
        viewingDayEpg: List<Int>,
        channelId: Long,
        channelName: String,
        isFullScreen: Boolean
    ) {
        send(
            "EPG", "epg event",
            "source" to source.value, "showEpgState" to showEpgState.value,
            "viewingDayEpg" to viewingDayEpg.joinToString(), "channelId" to channelId,
            "channelName" to channelName, "isFullScreen" to isFullScreen
        )
    }

    /**
     * rating is sent as the given String, with no parsing or range check here.
     */
    override fun reportRateApp(rateAppSource: RateAppSourceCall, rating: String) {
        send("Rate app", "rate app", "rateAppSource" to rateAppSource.value, "rating" to rating)
    }

    /**
     * questName and both enums are always sent; subscription and error are left out when null.
     */
    override fun reportQuestEvent(
        questName: String,
        source: QuestSource,
        state: QuestState,
        subscription: String?,
        error: String?
    ) {
        send(
            "Quest", "quest event",
            "questName" to questName, "source" to source.value, "state" to state.value,
            "subscription" to subscription, "error" to error
        )
    }

    /**
     * No parameters, so only the platform is sent.
     */
    override fun reportRemindPinCode() {
        send("PIN code", "remind pin code")
    }

    /**
     * A null pin and an empty pin both map to NotInstalled through pinState, so the two cases look
     * the same in the data.
     */
    override fun reportInputPinCode(pin: String?) {
        send("PIN code", "input pin code", "pin" to pinState(pin))
    }

    /**
     * Same mapping as input pin code, under the change key.
     */
    override fun reportChangePinCode(pin: String?) {
        send("PIN code", "change pin code", "pin" to pinState(pin))
    }

    override fun reportChangePinCodeUserCancel() {
        send("PIN code", "change pin code user cancel")
    }

    /**
     * success and isLoggedIn are always sent; error is left out when null.
     */
    override fun sendActivatePromoCodeNewEvent(success: Boolean, isLoggedIn: Boolean, error: String?) {
        send(
            "Promo code", "activate promo code new event",
            "success" to success, "isLoggedIn" to isLoggedIn, "error" to error
        )
    }

    /**
     * code and authAction are optional and left out when null; authAction goes out by its value
     * string, and result is always sent.
     */
    override fun sendActivatePromoCodeEvent(
        wasActivated: Boolean,
        wasActivateTry: Boolean,
        code: String?,
        authAction: MetricaEnums.PromoAuthAction?,
        isLoggedIn: Boolean,
        result: String
    ) {
        send(
            "Promo code", "activate promo code event",
            "wasActivated" to wasActivated, "wasActivateTry" to wasActivateTry, "code" to code,
            "authAction" to authAction?.value, "isLoggedIn" to isLoggedIn, "result" to result
        )
    }

    /**
     * error is non-null here, so this event always carries a parameter map.
     */
    override fun inputCodeError(error: String) {
        send("Promo code", "input code error", "error" to error)
    }

    /**
     * The only AuthorizationOnTv method; the status goes out by its value string.
     */
    override fun authorizeAfter(authorizationStatus: AuthorizationStatus) {
        send("Authorization on TV", "authorize after", "authorizationStatus" to authorizationStatus.value)
    }

    /**
     * name and id are always sent; error is left out when null.
     */
    override fun windowAboutEndedSubs(name: String, id: String, error: String?) {
        send("Purchase", "window about ended subs", "name" to name, "id" to id, "error" to error)
    }

    /**
     * Source and subscription type are always sent by value; subId, subName and error drop out
     * when null.
     */
    override fun subscriptionDisable(
        subsDisableSource: SubsDisableSource,
        typeSubscription: TypeSubscription,
        subId: String?,
        subName: String?,
        error: String?
    ) {
        send(
            "Purchase", "subscription disable",
            "subsDisableSource" to subsDisableSource.value,
            "typeSubscription" to typeSubscription.value, "subId" to subId, "subName" to subName,
            "error" to error
        )
    }

    /**
     * place and market are always sent; name, id and bannerName are left out when null.
     */
    override fun buyPurchaseSuccess(
        place: BuyPurchasePlace,
        market: Market,
        name: String?,
        id: String?,
        bannerName: String?
    ) {
        send(
            "Purchase", "buy purchase success",
            "place" to place.value, "market" to market.value, "name" to name, "id" to id,
            "bannerName" to bannerName
        )
    }

    /**
     * A null PurchaseState leaves no parameters, so the event is sent as {"buy purchase error":
     * platform}.
     */
    override fun buyPurchaseError(error: PurchaseState?) {
        send("Purchase", "buy purchase error", "error" to error?.value)
    }

    /**
     * subscriptionName and subscriptionId are non-null and always sent, while the content fields
     * and bannerName drop out when null.
     */
    override fun subscriptionViewing(
        contentName: String?,
        contentId: String?,
        place: BuyPurchasePlace,
        typeSubscription: TypeSubscription,
        subscriptionName: String,
        subscriptionId: String,
        bannerName: String?
    ) {
        send(
            "Purchase", "subscription viewing",
            "contentName" to contentName, "contentId" to contentId, "place" to place.value,
            "typeSubscription" to typeSubscription.value, "subscriptionName" to subscriptionName,
            "subscriptionId" to subscriptionId, "bannerName" to bannerName
        )
    }

    /**
     * isAuthorized is a non-null Boolean here and always sent, even when false.
     */
    override fun subscriptionViewStb(
        place: BuyPurchaseStbPlace,
        isAuthorized: Boolean,
        subName: String?,
        subId: String?,
        channelName: String?,
        channelId: String?
    ) {
        send(
            "Purchase", "subscription view stb",
            "place" to place.value, "isAuthorized" to isAuthorized, "subName" to subName,
            "subId" to subId, "channelName" to channelName, "channelId" to channelId
        )
    }

    /**
     * isAuthorized is nullable here, unlike the view and success events, so it is left out when
     * unknown; a null error is left out too.
     */
    override fun subscriptionFailureResult(
        place: BuyPurchaseStbPlace,
        subName: String?,
        subId: String?,
        error: PurchaseStbState?,
        channelName: String?,
        channelId: String?,
        isAuthorized: Boolean?
    ) {
        send(
            "Purchase", "subscription failure result",
            "place" to place.value, "subName" to subName, "subId" to subId, "error" to error?.value,
            "channelName" to channelName, "channelId" to channelId, "isAuthorized" to isAuthorized
        )
    }

    /**
     * Same fields as subscriptionViewStb, under the success key.
     */
    override fun subscriptionSuccessResult(
        place: BuyPurchaseStbPlace,
        isAuthorized: Boolean,
        subName: String?,
        subId: String?,
        channelName: String?,
        channelId: String?
    ) {
        send(
            "Purchase", "subscription success result",
            "place" to place.value, "isAuthorized" to isAuthorized, "subName" to subName,
            "subId" to subId, "channelName" to channelName, "channelId" to channelId
        )
    }

    /**
     * Both arguments are non-null, so every restore failure carries its error text and place.
     */
    override fun restoreSubError(error: String, restoreSubsPlace: RestoreSubsPlace) {
        send(
            "Purchase", "restore sub error",
            "error" to error, "restoreSubsPlace" to restoreSubsPlace.value
        )
    }

    /**
     * name and id are non-null here, unlike the nullable fields of the buy events.
     */
    override fun restoreSubSuccess(name: String, id: String, restoreSubsPlace: RestoreSubsPlace) {
        send(
            "Purchase", "restore sub success",
            "name" to name, "id" to id, "restoreSubsPlace" to restoreSubsPlace.value
        )
    }

    /**
     * VOD overload of sendStartWatching, told apart from the Player one by its three String
     * parameters; all three are always sent under the VOD group.
     */
    override fun sendStartWatching(contentId: String, contentName: String, serviceName: String) {
        send(
            "VOD", "start watching",
            "contentId" to contentId, "contentName" to contentName, "serviceName" to serviceName
        )
    }

    /**
     * displayType goes out by its value string; no elapsed time is passed, unlike the Player
     * sendTimeWatching.
     */
    override fun sendTimeWatching(
        contentId: String,
        contentName: String,
        displayType: DisplayType,
        serviceName: String
    ) {
        send(
            "VOD", "time watching",
            "contentId" to contentId, "contentName" to contentName,
            "displayType" to displayType.value, "serviceName" to serviceName
        )
    }

    /**
     * The opening source goes out by its value string, beside the always-sent content id and name.
     */
    override fun sendMoveToContent(contentId: String, contentName: String, vodContentOpenedSource: VodContentOpenedSource) {
        send(
            "VOD", "move to content",
            "contentId" to contentId, "contentName" to contentName,
            "vodContentOpenedSource" to vodContentOpenedSource.value
        )
    }

    /**
     * Lifecycle hooks do nothing here; events are sent only when a report method is called.
     */
    override fun onStart() {
    }

    override fun onStop() {
    }

    // The PIN itself is never sent, only whether one was entered.
    private fun pinState(pin: String?): String =
        (if (pin.isNullOrEmpty()) MetricaEnums.PinCode.NotInstalled else MetricaEnums.PinCode.Installed).value

    // Measurement state: kept by the vitrina metrica, nothing to send here.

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
    }

    /**
     * The hard id is not stored, so no payload built by this class changes after this call.
     */
    override fun updateHardId(hardId: String) {
    }

    override fun setOnline(isEnabled: Boolean, startTs: Long) {
    }

    /**
     * The player is not kept; no method here reads player state.
     */
    override fun setPlayer(player: ExoPlayer?) {
    }

    override fun setVod(isEnabled: Boolean, url: String) {
    }

    override fun setRumEventsUrl(url: String) {
    }

    override fun setMediascopeActivate(dateActivateM: Long, installTs: Long) {
    }

    override fun setVitrinaActivate(dateActivateV: Long, installTs: Long) {
    }

    override fun setUserRegionIso(userRegionIso: String) {
    }

    /**
     * The channel, player and tracking map are not stored, so no later call on this class can use
     * them.
     */
    override fun startSendEvents(
        channelData: ChannelData,
        player: ExoPlayer?,
        trackingMap: HashMap<String, List<String>>,
        isVod: Boolean
    ) {
    }

    /**
     * Nothing was started by startSendEvents, so there is nothing to stop.
     */
    override fun stopSendEvents() {
    }

    override fun setFullScreenMode(isFullScreen: Boolean) {
    }

    /**
     * Play and pause state is not recorded here; reportPause is the call that sends a pause event.
     */
    override fun playPauseEvent(isPlaying: Boolean) {
    }

    override fun setMuteMode(isEnabled: Boolean) {
    }

    override fun setSubtitleMode(isEnabled: Boolean) {
    }

    /**
     * Takes block and ad type data like sendRequest, but has an empty body and reports nothing.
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
    }
}
