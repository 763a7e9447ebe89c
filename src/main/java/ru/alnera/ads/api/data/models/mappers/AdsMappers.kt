/*
 * Turns parsed vitrina answers and stored ads-settings rows into the SDK's block and pattern
 * models. Vitrina blocks pass their fields through as parsed and are tagged VITRINA. The app's own
 * table rows turn their numeric ids into strings, replace null strings with empty ones and are
 * tagged LIME. Ad-source lists come by name from vitrina and by index from the settings tables;
 * both paths drop entries they cannot match and keep the order of the rest. Channel rows and the
 * defaults row share the same pre-roll and post-roll mapping, and that pre-roll sequence loses
 * interstitials in TV mode.
 */
package ru.alnera.ads.api.data.models.mappers

import ru.alnera.ads.api.data.models.entities.AdsBannersEntity
import ru.alnera.ads.api.data.models.entities.AdsChannelsDefaultsEntity
import ru.alnera.ads.api.data.models.entities.AdsChannelsEntity
import ru.alnera.ads.api.data.models.entities.AdsMidrollsPatternEntity
import ru.alnera.ads.api.data.models.entities.ads.AdsEntity
import ru.alnera.ads.api.data.models.parsers.vitrina.TvisParser
import ru.alnera.ads.api.data.models.parsers.vitrina.VitrinaAdsParser
import ru.alnera.ads.api.data.models.parsers.vitrina.VitrinaAdsPatternParser
import ru.alnera.ads.api.data.models.parsers.vitrina.VitrinaMidrollsPatternParser
import ru.alnera.ads.enums.AdsPatterns
import ru.alnera.ads.enums.LgType
import ru.alnera.ads.models.adsdata.AdOwner
import ru.alnera.ads.models.adsdata.AdsSlotType
import ru.alnera.ads.models.adsdata.BannerBlock
import ru.alnera.ads.models.adsdata.FullScreenBlock
import ru.alnera.ads.models.patterns.AdsChannelPattern
import ru.alnera.ads.models.patterns.slotsPatterns.BraviVioDataPattern
import ru.alnera.ads.models.patterns.slotsPatterns.PostRollDataPattern
import ru.alnera.ads.models.patterns.slotsPatterns.PreRollDataPattern
import ru.alnera.ads.models.tvisData.TvisBlock

/**
 * Vitrina pre-roll blocks, with the vitrina's pre-roll length and interval.
 */
internal fun List<VitrinaAdsParser>.mapToFullScreenBlockVitrina(
    slotType: AdsSlotType,
    applovinSdkKey: String?
): List<FullScreenBlock> = map {
    // Every block starts with empty adParams, and this pre-roll path is the only vitrina one that
    // passes maxPrerollLengthMs and prerollsIntervalMs.
    FullScreenBlock(
        it.id, it.url, it.code, it.typeSdk, it.typeIdentity, it.enableCache, it.sort, applovinSdkKey,
        adParams = emptyMap(),
        isSendToMonitoring = it.isSendToMonitoring,
        adOwner = AdOwner.VITRINA,
        slotType = slotType,
        volumeLevel = it.volumeLevel,
        maxPrerollLengthMs = it.maxPrerollLengthMs,
        prerollsIntervalMs = it.prerollsIntervalMs
    )
}

/**
 * Vitrina blocks of the other slots, which have no pre-roll limits.
 */
@JvmName("mapVitrinaToFullScreenBlock")
internal fun List<VitrinaAdsParser>.mapToFullScreenBlock(
    slotType: AdsSlotType,
    applovinSdkKey: String?
): List<FullScreenBlock> = map {
    // The JvmName keeps this function apart on the JVM from the AdsEntity overload below, because
    // both take a List and would otherwise erase to the same signature.
    FullScreenBlock(
        it.id, it.url, it.code, it.typeSdk, it.typeIdentity, it.enableCache, it.sort, applovinSdkKey,
        adParams = emptyMap(),
        isSendToMonitoring = it.isSendToMonitoring,
        adOwner = AdOwner.VITRINA,
        slotType = slotType,
        volumeLevel = it.volumeLevel
    )
}

/**
 * The app's own blocks of the ads settings; volume_level is a percentage.
 */
internal fun List<AdsEntity>.mapToFullScreenBlock(
    slotType: AdsSlotType,
    applovinSdkKey: String?
): List<FullScreenBlock> = map {
    // The id is turned into text, so 42 becomes "42". volume_level is divided by 100, so the
    // parser's default of 100 becomes 1.0 and a stored 35 becomes 0.35.
    FullScreenBlock(
        it.id.toString(), it.url ?: "", it.code ?: "", it.typeSdk ?: "", it.typeIdentity ?: "",
        it.enableCache, it.sort, applovinSdkKey,
        adParams = emptyMap(),
        isSendToMonitoring = it.isSendToMonitoring,
        adOwner = AdOwner.LIME,
        slotType = slotType,
        volumeLevel = it.volumeLevel / 100f
    )
}

/**
 * Banners take applovinSdkKey and the two width shares as they are stored; the parser gives those
 * shares 0.5 and 1.0 when the answer lacks them.
 */
internal fun List<AdsBannersEntity>.mapToBannerBlocks(applovinSdkKey: String?): List<BannerBlock> = map {
    BannerBlock(
        it.id.toString(), it.url ?: "", it.code ?: "", it.typeSdk ?: "", it.typeIdentity ?: "",
        it.enableCache, it.sort, applovinSdkKey, it.widthPercent, it.maxWidthPercent
    )
}

/**
 * Each parsed entry becomes one TvisBlock, keeping the list order.
 */
internal fun List<TvisParser>.mapToTvisBlocks(): List<TvisBlock> = map {
    TvisBlock(it.tvisId, it.tvisUrl, it.product)
}

/**
 * Ad sources named in a vitrina pattern ("video", "vitrina", ...); unknown names are skipped.
 */
private fun List<String>.toAdsPatterns(): List<AdsPatterns> =
    mapNotNull { name -> AdsPatterns.values().firstOrNull { it.name.equals(name, ignoreCase = true) } }

/**
 * Ad sources numbered in the ads settings: the position in AdsPatterns (0 is VIDEO, 1 VITRINA,
 * 2 INTERSTITIAL, 3 NSK, 4 DAT, 5 PIXEL); unknown numbers are skipped.
 */
internal fun List<Int>.toAdsPatternsByIndex(): List<AdsPatterns> = mapNotNull { AdsPatterns.values().getOrNull(it) }

/**
 * Sequence names match AdsPatterns ignoring case, so ["Vitrina", "foo", "video"] gives [VITRINA,
 * VIDEO]; showButtonAndText drives the disable-ads button.
 */
internal fun VitrinaAdsPatternParser.toPreRollDataPattern() = PreRollDataPattern(
    adsPatterns = adsSequence.toAdsPatterns(),
    allowFirstStart = allowFirstStart,
    adsAmount = adsAmount,
    allowNotTargetAds = allowNotTargetAds,
    showDisableAdsButton = showButtonAndText,
    waitToAds = waitToAds,
    videoAdTimeoutMill = videoAdTimeoutMill
)

/**
 * Only the button flag, the post-roll switch and the video timeout carry over from the vitrina
 * pattern to the post-roll.
 */
internal fun VitrinaAdsPatternParser.toPostRollDataPattern() = PostRollDataPattern(
    showDisableAdsButton = showButtonAndText,
    postRollEnabled = postRollEnabled,
    videoAdTimeoutMill = videoAdTimeoutMill
)

/**
 * lgType is used as an index into LgType; any index out of range, negative ones included, falls
 * back to LIME.
 */
internal fun VitrinaMidrollsPatternParser.toBraviVioDataPattern() = BraviVioDataPattern(
    waitToAds = waitToAds,
    finishOnTimer = finishOnTimer,
    lgType = LgType.values().getOrElse(lgType) { LgType.LIME },
    adsAfterVitrina = adsAfterVitrina,
    delay = delay,
    midToEndScte = midToEndScte
)

/**
 * adsSdkList holds positions in AdsPatterns; [1, -1, 0] gives [VITRINA, VIDEO] because -1 has no
 * constant.
 */
internal fun AdsChannelsEntity.toAdsChannelPattern() = AdsChannelPattern(adsSdkList.toAdsPatternsByIndex())

/**
 * The defaults row maps its adsSdkList the same way as a channel row.
 */
internal fun AdsChannelsDefaultsEntity.toAdsChannelPattern() = AdsChannelPattern(adsSdkList.toAdsPatternsByIndex())

/**
 * adsWaitType 0 shows the ads without a counter while they load.
 */
internal fun AdsChannelsEntity.toPreRollDataPattern(isTvMode: Boolean) = PreRollDataPattern(
    adsPatterns = adsSequencePre.toAdsPatternsByIndex().withoutInterstitialOnTv(isTvMode),
    allowFirstStart = allowFirstStart,
    adsAmount = adsAmountPre,
    allowNotTargetAds = allowNotTargetAds,
    showDisableAdsButton = showButtonAndText,
    waitToAds = adsWaitType != 0,
    videoAdTimeoutMill = videoAdTimeoutMill
)

/**
 * The same as the channel mapping above. adsAmount comes from adsAmountPre, and in TV mode a
 * sequence of [0, 2, 1] becomes [VIDEO, VITRINA].
 */
internal fun AdsChannelsDefaultsEntity.toPreRollDataPattern(isTvMode: Boolean) = PreRollDataPattern(
    adsPatterns = adsSequencePre.toAdsPatternsByIndex().withoutInterstitialOnTv(isTvMode),
    allowFirstStart = allowFirstStart,
    adsAmount = adsAmountPre,
    allowNotTargetAds = allowNotTargetAds,
    showDisableAdsButton = showButtonAndText,
    waitToAds = adsWaitType != 0,
    videoAdTimeoutMill = videoAdTimeoutMill
)

/**
 * Interstitials are made for touch screens, so a TV leaves them out of the sequence.
 */
private fun List<AdsPatterns>.withoutInterstitialOnTv(isTvMode: Boolean): List<AdsPatterns> =
    if (isTvMode) filter { it != AdsPatterns.INTERSTITIAL } else this

/**
 * A channel's post-roll takes only its button flag, post-roll switch and video timeout.
 */
internal fun AdsChannelsEntity.toPostRollDataPattern() = PostRollDataPattern(
    showDisableAdsButton = showButtonAndText,
    postRollEnabled = postRollEnabled,
    videoAdTimeoutMill = videoAdTimeoutMill
)

/**
 * The defaults row fills the post-roll the same way; the parser makes post_roll_enabled true when
 * the answer leaves it out.
 */
internal fun AdsChannelsDefaultsEntity.toPostRollDataPattern() = PostRollDataPattern(
    showDisableAdsButton = showButtonAndText,
    postRollEnabled = postRollEnabled,
    videoAdTimeoutMill = videoAdTimeoutMill
)

/**
 * typeStart 0 starts the mid-roll at once, without waiting for the ads; typeFinish 0 ends it with
 * the ads rather than on the timer.
 */
internal fun AdsMidrollsPatternEntity.toBraviVioDataPattern() = BraviVioDataPattern(
    waitToAds = typeStart != 0L,
    finishOnTimer = typeFinish != 0L,
    lgType = LgType.values().getOrElse(adsLgType) { LgType.LIME },
    adsAfterVitrina = adsAfterVitrina,
    delay = delay?.toLongOrNull() ?: 0L,
    midToEndScte = midToEndScte
)
