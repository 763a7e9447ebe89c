/*
 * Turns ad lifecycle events (request, answer, load, show, quartile, skip, click, error, delete,
 * slot) into reports for up to three sinks: TechAnalytics vitrina and mediascope events,
 * TTABCReporter, and LimeAdsReporter. Each method chooses its sinks from isVitrina, the block
 * placement (mainly PRE and MID35), the isSendToMonitoring flags on the block and the slot,
 * AdsTuning.isMuteVitrina, and whether the slot is an ARCHIVE_SLOT. The shared state lives in the
 * VitrinaParamsData passed in, plus Timeout. reportRequesting advances the request number and
 * reportShow advances the creative number before they send, so later events for the same params
 * carry those updated counters. Timeout's ad end time is saved on show, on the END quartile and on
 * skip, with some placements left out.
 */
package ru.alnera.ads.statistic

import ru.alnera.ads.events.typeslot.PropertySlotEvent
import ru.alnera.ads.models.DataSlot
import ru.alnera.ads.models.adsdata.AdsBlock
import ru.alnera.ads.models.adsdata.FullScreenBlock
import ru.alnera.ads.statistic.enums.BadSlotCause
import ru.alnera.ads.statistic.enums.Block
import ru.alnera.ads.statistic.enums.BlockPalace
import ru.alnera.ads.statistic.vitrina.VitrinaParamsData
import ru.alnera.ads.statistic.vitrina.incrementCreativeNum
import ru.alnera.ads.statistic.vitrina.incrementRequestNum
import ru.alnera.ads.utils.AdsLogger
import ru.alnera.ads.utils.AdsTuning
import ru.alnera.ads.utils.Timeout

import tv.alnera.vitrinaevents.TechAnalytics
import tv.alnera.vitrinaevents.vitrinaAnalytics.data.data.AdTypeEnum
import tv.alnera.vitrinaevents.vitrinaAnalytics.data.mediascopeData.MediascopeEnum
import tv.alnera.vitrinaevents.vitrinaAnalytics.data.vitrinaData.VitrinaEnum

/**
 * Keeps no fields of its own, so every decision depends only on the arguments and on the flags
 * read from AdsTuning and the passed objects.
 */
object AdsReporter {

    /**
     * Gives the ad type for every vitrina event sent here, for example PRE becomes PREROLL and
     * MID35 becomes BRAVIVIO. Any other placement, and null, becomes UNKNOWN, which can happen
     * where a caller does not first restrict the placement to PRE or MID35.
     */
    private fun getAdTypeEnum(blockPalace: BlockPalace?): AdTypeEnum {
        return when (blockPalace) {
            BlockPalace.PRE -> AdTypeEnum.PREROLL
            BlockPalace.MID35 -> AdTypeEnum.BRAVIVIO
            else -> AdTypeEnum.UNKNOWN
        }
    }

    /**
     * Reports only to TechAnalytics; LimeAdsReporter and TTABCReporter are not called. The
     * placement is not filtered here, so a block outside PRE and MID35 is sent with adType
     * UNKNOWN, and AdsTuning.isMuteVitrina is not read.
     */
    fun reportAdCreativeLoaded(
        isVitrina: Boolean,
        blockPalace: BlockPalace?,
        vitrinaParamsData: VitrinaParamsData,
        adsBlock: FullScreenBlock,
        dataSlot: DataSlot
    ) {
        // Any one of the three flags is enough to send: vitrina mode, block monitoring, or slot
        // monitoring.
        if (isVitrina || adsBlock.isSendToMonitoring || dataSlot.isSendToMonitoring) {
            // Archive slots never produce a vitrina event anywhere in this object; this check
            // guards each TechAnalytics.sendVitrinaAdEvent call.
            if (dataSlot?.propertySlotEvent != PropertySlotEvent.ARCHIVE_SLOT) {
                TechAnalytics.sendVitrinaAdEvent(
                    adEvent = VitrinaEnum.AD_CREATIVE_LOADED,
                    adType = getAdTypeEnum(blockPalace),
                    isAdBlockedByApp = false,
                    creativeNum = vitrinaParamsData.creativeNum,
                    adRequestIds = vitrinaParamsData.adRequestNum,
                    adCreativeBannerId = vitrinaParamsData.adCreativeBannerId,
                    adCreativeSrcUrl = vitrinaParamsData.creativeSrcUrl,
                    adCreativeSrcType = vitrinaParamsData.creativeSrcType,
                    adCreativeVastWrUr = vitrinaParamsData.vastUrl,
                    isNoBanner = vitrinaParamsData.isNoBanner
                )
            }
        }
    }

    /**
     * Same gate and payload as reportAdCreativeLoaded, differing only in the
     * AD_CREATIVE_VAST_LOADED event, so the two should be changed together.
     */
    fun reportAdCreativeVastLoaded(
        isVitrina: Boolean,
        blockPalace: BlockPalace?,
        vitrinaParamsData: VitrinaParamsData,
        adsBlock: FullScreenBlock,
        dataSlot: DataSlot
    ) {
        if (isVitrina || adsBlock.isSendToMonitoring || dataSlot.isSendToMonitoring) {
            if (dataSlot?.propertySlotEvent != PropertySlotEvent.ARCHIVE_SLOT) {
                TechAnalytics.sendVitrinaAdEvent(
                    adEvent = VitrinaEnum.AD_CREATIVE_VAST_LOADED,
                    adType = getAdTypeEnum(blockPalace),
                    isAdBlockedByApp = false,
                    creativeNum = vitrinaParamsData.creativeNum,
                    adRequestIds = vitrinaParamsData.adRequestNum,
                    adCreativeBannerId = vitrinaParamsData.adCreativeBannerId,
                    adCreativeSrcUrl = vitrinaParamsData.creativeSrcUrl,
                    adCreativeSrcType = vitrinaParamsData.creativeSrcType,
                    adCreativeVastWrUr = vitrinaParamsData.vastUrl,
                    isNoBanner = vitrinaParamsData.isNoBanner
                )
            }
        }
    }

    /**
     * Passes everything straight to LimeAdsReporter, whatever the vitrina mode. durationMS
     * defaults to 0 when the caller has no duration.
     */
    fun reportBadSlot(
        isAvailableAdsData: Boolean,
        blockPalace: BlockPalace,
        cause: BadSlotCause,
        dataSlot: DataSlot,
        durationMS: Long = 0L
    ) {
        LimeAdsReporter.onBadSlot(
            isAvailableAdsData,
            blockPalace,
            cause,
            dataSlot,
            durationMS
        )
    }

    /**
     * Banner bad slots are keyed by screen orientation and go only to LimeAdsReporter.
     */
    fun reportBadSlotBanner(orientation: Int, cause: BadSlotCause) {
        LimeAdsReporter.onBadSlotBanner(orientation, cause)
    }

    /**
     * Sends a click to TTABCReporter and TechAnalytics in vitrina mode, or to LimeAdsReporter with
     * an optional vitrina event otherwise. For example, isVitrina=false, PRE,
     * adsBlock.isSendToMonitoring=true, not muted and not archive sends AD_CREATIVE_CLICK and then
     * calls LimeAdsReporter.onClick. With isVitrina=true the same call reaches TechAnalytics and
     * TTABCReporter but not LimeAdsReporter.
     */
    fun reportClick(
        adsBlock: AdsBlock, blockPalace: BlockPalace?, isVitrina: Boolean,
        dataSlot: DataSlot?, vitrinaParamsData: VitrinaParamsData,adNumber: Int? = null
    ) {
        // A non-full-screen block or a missing slot skips all vitrina logic and goes to
        // LimeAdsReporter at the bottom of the method.
        if (adsBlock is FullScreenBlock && dataSlot != null) {
            when {
                // In vitrina mode this branch is taken whatever the placement. A placement other
                // than PRE or MID35, or an archive slot, therefore reports the click nowhere,
                // because the later when branches are not tried.
                isVitrina -> if ((blockPalace == BlockPalace.PRE || blockPalace == BlockPalace.MID35) && dataSlot?.propertySlotEvent != PropertySlotEvent.ARCHIVE_SLOT) {
                    TechAnalytics.sendVitrinaAdEvent(
                        adEvent = VitrinaEnum.AD_CREATIVE_CLICK,
                        adType = getAdTypeEnum(blockPalace),
                        isAdBlockedByApp = false,
                        creativeNum = vitrinaParamsData.creativeNum,
                        adRequestIds = vitrinaParamsData.adRequestNum,
                        adCreativeBannerId = vitrinaParamsData.adCreativeBannerId,
                        adCreativeSrcUrl = vitrinaParamsData.creativeSrcUrl,
                        adCreativeSrcType = vitrinaParamsData.creativeSrcType,
                        adCreativeVastWrUr = vitrinaParamsData.vastUrl,
                        isNoBanner = vitrinaParamsData.isNoBanner
                    )
                    // TTABCReporter is told only after the vitrina event is sent, and only inside
                    // the same placement and archive checks.
                    TTABCReporter.onClick(dataSlot, blockPalace)
                }

                // Reached only when isVitrina is false. The vitrina event is optional here, and
                // LimeAdsReporter always gets the click.
                blockPalace == BlockPalace.PRE || blockPalace == BlockPalace.MID35 -> {
                    // Either monitoring flag lets the vitrina event through. Both branches below
                    // call LimeAdsReporter.onClick the same way, so the flags only decide the
                    // extra TechAnalytics event.
                    if (adsBlock.isSendToMonitoring || dataSlot.isSendToMonitoring) {
                        // The mute setting suppresses only the vitrina event, not the
                        // LimeAdsReporter click.
                        if (!AdsTuning.isMuteVitrina) {
                            if (dataSlot?.propertySlotEvent != PropertySlotEvent.ARCHIVE_SLOT) {
                                TechAnalytics.sendVitrinaAdEvent(
                                    adEvent = VitrinaEnum.AD_CREATIVE_CLICK,
                                    adType = getAdTypeEnum(blockPalace),
                                    isAdBlockedByApp = false,
                                    creativeNum = vitrinaParamsData.creativeNum,
                                    adRequestIds = vitrinaParamsData.adRequestNum,
                                    adCreativeBannerId = vitrinaParamsData.adCreativeBannerId,
                                    adCreativeSrcUrl = vitrinaParamsData.creativeSrcUrl,
                                    adCreativeSrcType = vitrinaParamsData.creativeSrcType,
                                    adCreativeVastWrUr = vitrinaParamsData.vastUrl,
                                    isNoBanner = vitrinaParamsData.isNoBanner
                                )
                            }
                        }
                        LimeAdsReporter.onClick(adsBlock, adNumber)
                    } else {
                        LimeAdsReporter.onClick(adsBlock, adNumber)
                    }
                }

                else -> {
                    LimeAdsReporter.onClick(adsBlock, adNumber)
                }
            }
        } else {
            LimeAdsReporter.onClick(adsBlock, adNumber)
        }
    }

    /**
     * Sends the delete to exactly one of TTABCReporter or LimeAdsReporter, then sends a mediascope
     * stop whichever sink was chosen. TTABCReporter is used only with vitrina mode, a non-null
     * slot and a PRE or MID35 placement.
     */
    fun reportDelete(
        adsBlock: FullScreenBlock, blockPalace: BlockPalace, isVitrina: Boolean,
        dataSlot: DataSlot?
    ) {
        if (isVitrina && dataSlot != null && (blockPalace == BlockPalace.PRE || blockPalace == BlockPalace.MID35)) {
            TTABCReporter.onDelete(blockPalace, dataSlot)
        } else {
            LimeAdsReporter.onDelete(adsBlock, blockPalace)
        }
        // The mediascope stop is sent on every call, including the LimeAdsReporter path and
        // archive slots, because there is no archive check here.
        TechAnalytics.sendMediascopeAdEvent(MediascopeEnum.AD_CREATIVE_STOP)
    }

    /**
     * Turning off click ads is reported only as a mediascope creative stop, with no vitrina,
     * TTABCReporter or LimeAdsReporter event.
     */
    fun reportDisableClickAds() {
        TechAnalytics.sendMediascopeAdEvent(MediascopeEnum.AD_CREATIVE_STOP)
    }

    /**
     * Reports to TTABCReporter only when vitrina mode is on, a placement is known and the slot is
     * not archive. Any non-null placement qualifies, not just PRE and MID35. In every other case
     * nothing is reported.
     */
    fun reportEndOfTags(dataSlot: DataSlot, blockPalace: BlockPalace?, adsCountRequest: Int, isVitrina: Boolean) {
        if (isVitrina && blockPalace != null && dataSlot?.propertySlotEvent != PropertySlotEvent.ARCHIVE_SLOT) {
            TTABCReporter.notTagsTTABC(dataSlot, blockPalace, adsCountRequest)
        }
    }

    /**
     * Reports a load error to LimeAdsReporter, to a vitrina AD_ERROR event, or to both. Outside
     * the vitrina branch only the slot's monitoring flag counts; the block's flag and the mute
     * setting are not read. For example, vitrina mode with isNoBanner "1" goes to LimeAdsReporter
     * alone, even though isVitrina is true.
     */
    fun reportErrorLoad(
        adsBlock: AdsBlock, causeTitle: String, cause: String, isVitrina: Boolean,
        blockPalace: BlockPalace?, dataSlot: DataSlot?, vitrinaParamsData: VitrinaParamsData?
    ) {
        // A non-full-screen block or a null slot goes straight to LimeAdsReporter.
        if (adsBlock is FullScreenBlock && dataSlot != null) {
            when {
                // Kotlin binds && tighter than ||, so this reads (neither vitrina nor slot
                // monitoring) or isNoBanner equals "1". A null vitrinaParamsData makes the
                // comparison false rather than throwing.
                !isVitrina && !dataSlot.isSendToMonitoring || vitrinaParamsData?.isNoBanner == "1" ->
                    LimeAdsReporter.onErrorLoad(adsBlock, cause)

                else -> {
                    // PRE and MID35 send the same AD_ERROR event and differ only through
                    // getAdTypeEnum. Other placements send no vitrina event but still reach the
                    // LimeAdsReporter check below.
                    when (blockPalace) {
                        BlockPalace.PRE -> {
                            if (dataSlot?.propertySlotEvent != PropertySlotEvent.ARCHIVE_SLOT) {
                                // vitrinaParamsData may be null here, so every creative field is
                                // sent as null in that case. causeTitle and cause become the error
                                // category and description.
                                TechAnalytics.sendVitrinaAdEvent(
                                    adEvent = VitrinaEnum.AD_ERROR,
                                    adType = getAdTypeEnum(blockPalace),
                                    isAdBlockedByApp = false,
                                    creativeNum = vitrinaParamsData?.creativeNum,
                                    adRequestIds = vitrinaParamsData?.adRequestNum,
                                    adCreativeBannerId = vitrinaParamsData?.adCreativeBannerId,
                                    adCreativeSrcUrl = vitrinaParamsData?.creativeSrcUrl,
                                    adCreativeSrcType = vitrinaParamsData?.creativeSrcType,
                                    adCreativeVastWrUr = vitrinaParamsData?.vastUrl,
                                    isNoBanner = vitrinaParamsData?.isNoBanner,
                                    errorCategory = causeTitle,
                                    errorDescription = cause
                                )
                            }
                        }

                        BlockPalace.MID35 -> {
                            if (dataSlot?.propertySlotEvent != PropertySlotEvent.ARCHIVE_SLOT) {
                                TechAnalytics.sendVitrinaAdEvent(
                                    adEvent = VitrinaEnum.AD_ERROR,
                                    adType = getAdTypeEnum(blockPalace),
                                    isAdBlockedByApp = false,
                                    creativeNum = vitrinaParamsData?.creativeNum,
                                    adRequestIds = vitrinaParamsData?.adRequestNum,
                                    adCreativeBannerId = vitrinaParamsData?.adCreativeBannerId,
                                    adCreativeSrcUrl = vitrinaParamsData?.creativeSrcUrl,
                                    adCreativeSrcType = vitrinaParamsData?.creativeSrcType,
                                    adCreativeVastWrUr = vitrinaParamsData?.vastUrl,
                                    isNoBanner = vitrinaParamsData?.isNoBanner,
                                    errorCategory = causeTitle,
                                    errorDescription = cause
                                )
                            }
                        }

                        else -> {}
                    }
                    // Outside vitrina mode this branch was reached through the slot monitoring
                    // flag, so LimeAdsReporter also gets the error. In vitrina mode the error goes
                    // to TechAnalytics only.
                    if (!isVitrina) {
                        LimeAdsReporter.onErrorLoad(adsBlock, cause)
                    }
                }
            }
        } else {
            LimeAdsReporter.onErrorLoad(adsBlock, cause)
        }
    }

    /**
     * Reports a show error to TechAnalytics and TTABCReporter in vitrina mode, or to
     * LimeAdsReporter with an optional vitrina event otherwise. Unlike reportErrorLoad, the
     * vitrina event carries the fixed category "Show error" and the description "Exception"; the
     * cause text is passed only to LimeAdsReporter.
     */
    fun reportErrorShow(
        adsBlock: AdsBlock, cause: String, blockPalace: BlockPalace?, dataSlot: DataSlot,
        isVitrina: Boolean, isInterstitial: Boolean = false, vitrinaParamsData: VitrinaParamsData,
        adNumber: Int? = null
    ) {
        // The "ads_bug" error logs mark which branch handled the call: "#1" and "#2" for vitrina
        // mode, "#3" for a monitored PRE or MID35, "#4" for LimeAdsReporter only, and "#5" for
        // non-full-screen blocks.
        AdsLogger.e("ads_bug", "reportErrorShow #0.65")
        // An exact, case-sensitive match on "async error" drops the event entirely, before the
        // mediascope stop is sent and before any sink is chosen.
        if (cause == "async error") return
        if (adsBlock is FullScreenBlock) {
            // Interstitial shows get no mediascope stop; every other full-screen block gets one
            // before routing, whatever the vitrina mode or placement.
            if (!isInterstitial) {
                TechAnalytics.sendMediascopeAdEvent(MediascopeEnum.AD_CREATIVE_STOP)
            }
            when {
                isVitrina -> {
                    AdsLogger.e("ads_bug", "#1")
                    // In vitrina mode a placement other than PRE or MID35 reports nothing beyond
                    // the mediascope stop, and LimeAdsReporter is not called.
                    if (blockPalace == BlockPalace.PRE || blockPalace == BlockPalace.MID35) {
                        AdsLogger.e("ads_bug", "#2")
                        if (dataSlot?.propertySlotEvent != PropertySlotEvent.ARCHIVE_SLOT) {
                            TechAnalytics.sendVitrinaAdEvent(
                                adEvent = VitrinaEnum.AD_ERROR,
                                adType = getAdTypeEnum(blockPalace),
                                isAdBlockedByApp = false,
                                creativeNum = vitrinaParamsData.creativeNum,
                                adRequestIds = vitrinaParamsData.adRequestNum,
                                adCreativeBannerId = vitrinaParamsData.adCreativeBannerId,
                                adCreativeSrcUrl = vitrinaParamsData.creativeSrcUrl,
                                adCreativeSrcType = vitrinaParamsData.creativeSrcType,
                                adCreativeVastWrUr = vitrinaParamsData.vastUrl,
                                isNoBanner = vitrinaParamsData.isNoBanner,
                                errorCategory = "Show error",
                                errorDescription = "Exception"
                            )
                            // TTABCReporter is called only after the vitrina AD_ERROR event and,
                            // like it, is skipped for archive slots.
                            TTABCReporter.onErrorShow(dataSlot, blockPalace)
                        }
                    }
                }

                // Outside vitrina mode, PRE and MID35 get the optional vitrina event.
                // LimeAdsReporter.onErrorShow runs in both inner branches, with the cause and ad
                // number.
                blockPalace == BlockPalace.PRE || blockPalace == BlockPalace.MID35 -> {
                    // The monitoring flags and the mute setting are combined into one test here.
                    // When it fails, only the LimeAdsReporter call in the else branch runs.
                    if ((adsBlock.isSendToMonitoring || dataSlot.isSendToMonitoring) && !AdsTuning.isMuteVitrina) {
                        AdsLogger.e("ads_bug", "#3")
                        if (dataSlot?.propertySlotEvent != PropertySlotEvent.ARCHIVE_SLOT) {
                            TechAnalytics.sendVitrinaAdEvent(
                                adEvent = VitrinaEnum.AD_ERROR,
                                adType = getAdTypeEnum(blockPalace),
                                isAdBlockedByApp = false,
                                creativeNum = vitrinaParamsData.creativeNum,
                                adRequestIds = vitrinaParamsData.adRequestNum,
                                adCreativeBannerId = vitrinaParamsData.adCreativeBannerId,
                                adCreativeSrcUrl = vitrinaParamsData.creativeSrcUrl,
                                adCreativeSrcType = vitrinaParamsData.creativeSrcType,
                                adCreativeVastWrUr = vitrinaParamsData.vastUrl,
                                isNoBanner = vitrinaParamsData.isNoBanner,
                                errorCategory = "Show error",
                                errorDescription = "Exception"
                            )
                        }
                        LimeAdsReporter.onErrorShow(adsBlock, cause, adNumber)
                    } else {
                        AdsLogger.e("ads_bug", "#4")
                        LimeAdsReporter.onErrorShow(adsBlock, cause, adNumber)
                    }
                }

                else -> {
                    AdsLogger.e("ads_bug", "#4")
                    LimeAdsReporter.onErrorShow(adsBlock, cause, adNumber)
                }
            }
        } else {
            AdsLogger.e("ads_bug", "#5")
            LimeAdsReporter.onErrorShow(adsBlock, cause, adNumber)
        }
    }

    /**
     * Only a PRE placement with a known slot reaches TTABCReporter.onBlocked. Any other
     * combination is written to the debug log under StatisticValues.ADS_STAT_TAG with both values,
     * and no statistic is sent.
     */
    fun reportMaxPrerollLength(blockPalace: BlockPalace?, dataSlot: DataSlot?) {
        if (blockPalace == BlockPalace.PRE && dataSlot != null)
            TTABCReporter.onBlocked(dataSlot, blockPalace)
        else AdsLogger.d(
            StatisticValues.ADS_STAT_TAG,
            "Ошибка отправки статистики, попытка отправить событие ТТАВС->реклама->заблокирован: blockPalace = $blockPalace, dataSlot ${dataSlot}"
        )
    }

    /**
     * Reports a negative ad answer to LimeAdsReporter or as a vitrina AD_ERROR, never to both.
     * Outside the LimeAdsReporter branch the placement is not filtered, so adType can be UNKNOWN.
     * An empty causeTitle is sent as "Loading error" and a null cause as "Unknown error".
     */
    fun reportNegativeAnswer(
        adsBlock: AdsBlock, causeTitle: String = "", cause: String? = null,
        blockPalace: BlockPalace?, isVitrina: Boolean, dataSlot: DataSlot?,
        vitrinaParamsData: VitrinaParamsData?
    ) {
        // A non-full-screen block or a null slot goes to LimeAdsReporter at the end of the method.
        if (adsBlock is FullScreenBlock && dataSlot != null) {
            when {
                // This reads (not vitrina and neither slot nor block monitoring) or muted, because
                // && binds tighter than ||. The mute setting therefore sends even vitrina-mode
                // answers to LimeAdsReporter alone.
                !isVitrina && !dataSlot.isSendToMonitoring && !adsBlock.isSendToMonitoring || AdsTuning.isMuteVitrina ->
                    LimeAdsReporter.onNegativeAnswer(adsBlock, cause)
                else -> {
                    // An archive slot in this branch reports the negative answer nowhere, because
                    // LimeAdsReporter is not called on this path.
                    if (dataSlot?.propertySlotEvent != PropertySlotEvent.ARCHIVE_SLOT) {
                        // Without vitrina params, only the ad type and error text are sent, with
                        // no creative or request fields.
                        if (vitrinaParamsData == null)
                            TechAnalytics.sendVitrinaAdEvent(
                                adEvent = VitrinaEnum.AD_ERROR,
                                adType = getAdTypeEnum(blockPalace),
                                isAdBlockedByApp = false,
                                errorCategory = if(causeTitle.isEmpty()) "Loading error" else causeTitle,
                                errorDescription = cause ?: "Unknown error"
                            )
                        else
                            if (vitrinaParamsData.isNoBanner != "1") {
                                // Sent only when isNoBanner is not "1". A "1" produces just the
                                // debug log with the block id and code, so no statistic is
                                // recorded for that answer.
                                TechAnalytics.sendVitrinaAdEvent(
                                    adEvent = VitrinaEnum.AD_ERROR,
                                    adType = getAdTypeEnum(blockPalace),
                                    isAdBlockedByApp = false,
                                    creativeNum = vitrinaParamsData?.creativeNum,
                                    adRequestIds = vitrinaParamsData?.adRequestNum,
                                    adCreativeBannerId = vitrinaParamsData?.adCreativeBannerId,
                                    adCreativeSrcUrl = vitrinaParamsData?.creativeSrcUrl,
                                    adCreativeSrcType = vitrinaParamsData?.creativeSrcType,
                                    adCreativeVastWrUr = vitrinaParamsData?.vastUrl,
                                    isNoBanner = vitrinaParamsData?.isNoBanner,
                                    errorCategory = if(causeTitle.isEmpty()) "Loading error" else causeTitle,
                                    errorDescription = cause ?: "Unknown error"
                                )
                            } else
                                AdsLogger.d(
                                    StatisticValues.ADS_STAT_TAG,
                                    "Нет рекламы для блока ${adsBlock.id}:${adsBlock.code}, но в статистику не отправлено."
                                )
                    }
                }
            }
        } else {
            // Blocks other than full-screen, and missing slots, always take the LimeAdsReporter
            // path.
            LimeAdsReporter.onNegativeAnswer(adsBlock, cause)
        }
    }

    /**
     * Vitrina mode sends positive answers only to TTABCReporter, and only for PRE or MID35; other
     * placements in vitrina mode report nothing. There is no archive check or TechAnalytics event
     * here, and adsCountRequest is used only by TTABCReporter.
     */
    fun reportPositiveAnswer(
        adsBlock: AdsBlock, blockPalace: BlockPalace?,
        isVitrina: Boolean, dataSlot: DataSlot?, adsCountRequest: Int
    ) {
        if (adsBlock is FullScreenBlock && dataSlot != null) {
            when {
                isVitrina -> if (blockPalace == BlockPalace.PRE || blockPalace == BlockPalace.MID35) TTABCReporter.onPositiveAnswer(
                    dataSlot,
                    blockPalace, adsCountRequest
                )

                else -> LimeAdsReporter.onPositiveAnswer(adsBlock)
            }
        } else {
            LimeAdsReporter.onPositiveAnswer(adsBlock)
        }
    }

    /**
     * Purchase clicks always go to LimeAdsReporter, with no vitrina or mediascope event.
     */
    fun reportPurchaiseClick(adsBlock: AdsBlock) {
        LimeAdsReporter.onPurchaiseClick(adsBlock)
    }

    /**
     * Non-full-screen blocks report nothing, since there is no else branch. In vitrina mode only
     * END produces a vitrina event. Outside vitrina mode END adds an optional vitrina event and a
     * mediascope stop before the LimeAdsReporter call, and other quartiles go straight to
     * LimeAdsReporter.
     */
    fun reportQuartile(
        quartile: Quartile, adsBlock: AdsBlock, blockPalace: BlockPalace?,
        isVitrina: Boolean, dataSlot: DataSlot, isInterstitial: Boolean = false,
        vitrinaParamsData: VitrinaParamsData,adNumber: Int? = null
    ) {
        if (adsBlock is FullScreenBlock) {
            // The ad end time is saved on END for every placement except MID35, and never for
            // interstitials. This happens before routing, so it does not depend on vitrina mode or
            // the monitoring flags.
            if (quartile == Quartile.END && !(blockPalace == BlockPalace.MID35) && !isInterstitial)
                Timeout.saveAdEndTime()

            when {
                // For PRE and MID35 in vitrina mode, TTABCReporter gets every quartile, including
                // those for archive slots, because its call is outside the archive check. Other
                // placements in vitrina mode report nothing.
                isVitrina -> if (blockPalace == BlockPalace.PRE || blockPalace == BlockPalace.MID35) {
                    if (quartile == Quartile.END) {
                        if (dataSlot?.propertySlotEvent != PropertySlotEvent.ARCHIVE_SLOT) {
                            TechAnalytics.sendVitrinaAdEvent(
                                adEvent = VitrinaEnum.AD_CREATIVE_END,
                                adType = getAdTypeEnum(blockPalace),
                                isAdBlockedByApp = false,
                                creativeNum = vitrinaParamsData.creativeNum,
                                adRequestIds = vitrinaParamsData.adRequestNum,
                                adCreativeBannerId = vitrinaParamsData.adCreativeBannerId,
                                adCreativeSrcUrl = vitrinaParamsData.creativeSrcUrl,
                                adCreativeSrcType = vitrinaParamsData.creativeSrcType,
                                adCreativeVastWrUr = vitrinaParamsData.vastUrl,
                                isNoBanner = vitrinaParamsData.isNoBanner
                            )
                            // Sent right after AD_CREATIVE_END inside the archive check and
                            // without testing isInterstitial, unlike the non-vitrina branch below.
                            TechAnalytics.sendMediascopeAdEvent(MediascopeEnum.AD_CREATIVE_STOP)
                        }
                    }
                    TTABCReporter.onQuartile(dataSlot, blockPalace, quartile)
                }

                // Reached only outside vitrina mode, for any placement. The vitrina event
                // therefore may carry adType UNKNOWN when a monitored block is neither PRE nor
                // MID35.
                quartile == Quartile.END -> {
                    if (adsBlock.isSendToMonitoring || dataSlot.isSendToMonitoring) {
                        if (!AdsTuning.isMuteVitrina) {
                            if (dataSlot?.propertySlotEvent != PropertySlotEvent.ARCHIVE_SLOT) {
                                TechAnalytics.sendVitrinaAdEvent(
                                    adEvent = VitrinaEnum.AD_CREATIVE_END,
                                    adType = getAdTypeEnum(blockPalace),
                                    isAdBlockedByApp = false,
                                    creativeNum = vitrinaParamsData.creativeNum,
                                    adRequestIds = vitrinaParamsData.adRequestNum,
                                    adCreativeBannerId = vitrinaParamsData.adCreativeBannerId,
                                    adCreativeSrcUrl = vitrinaParamsData.creativeSrcUrl,
                                    adCreativeSrcType = vitrinaParamsData.creativeSrcType,
                                    adCreativeVastWrUr = vitrinaParamsData.vastUrl,
                                    isNoBanner = vitrinaParamsData.isNoBanner
                                )
                            }
                        }
                    }
                    // The mediascope stop here does not depend on the monitoring flags or archive
                    // status; only interstitials skip it.
                    if(!isInterstitial) TechAnalytics.sendMediascopeAdEvent(MediascopeEnum.AD_CREATIVE_STOP)
                    LimeAdsReporter.onQuartile(quartile, adsBlock, adNumber)
                }

                else -> LimeAdsReporter.onQuartile(quartile, adsBlock, adNumber)
            }
        }
    }

    /**
     * Reports a request and, on every path that sends AD_REQUEST_NO_WRAPPER, first advances
     * vitrinaParamsData's request number so the event carries it. Requests that are filtered out,
     * archived or muted leave the counter unchanged.
     */
    fun reportRequesting(
        adsBlock: AdsBlock, blockPalace: BlockPalace?,
        isVitrina: Boolean, dataSlot: DataSlot?, vitrinaParamsData: VitrinaParamsData
    ) {
        if (adsBlock is FullScreenBlock) {
            when {
                // Vitrina mode needs a non-null slot. With isVitrina true and a null slot, the
                // call falls through to the placement branch below, where only the block's
                // monitoring flag can send the event.
                isVitrina && dataSlot != null -> {
                    if (blockPalace == BlockPalace.PRE || blockPalace == BlockPalace.MID35) {
                        if (dataSlot?.propertySlotEvent != PropertySlotEvent.ARCHIVE_SLOT) {
                            vitrinaParamsData.incrementRequestNum()
                            TechAnalytics.sendVitrinaAdEvent(
                                adEvent = VitrinaEnum.AD_REQUEST_NO_WRAPPER,
                                adType = getAdTypeEnum(blockPalace),
                                isAdBlockedByApp = false,
                                creativeNum = vitrinaParamsData.creativeNum,
                                adRequestIds = vitrinaParamsData.adRequestNum,
                                adCreativeBannerId = vitrinaParamsData.adCreativeBannerId,
                                adCreativeSrcUrl = vitrinaParamsData.creativeSrcUrl,
                                adCreativeSrcType = vitrinaParamsData.creativeSrcType,
                                adCreativeVastWrUr = vitrinaParamsData.vastUrl,
                                isNoBanner = vitrinaParamsData.isNoBanner
                            )
                            TTABCReporter.onRequesting(dataSlot, blockPalace)
                        }
                    }
                }

                blockPalace == BlockPalace.PRE || blockPalace == BlockPalace.MID35 -> {
                    // This reads block monitoring or (slot present and monitoring). The null check
                    // matters because, unlike most methods here, dataSlot is not checked for null
                    // before this when.
                    if (adsBlock.isSendToMonitoring || dataSlot != null && dataSlot.isSendToMonitoring) {
                        if (!AdsTuning.isMuteVitrina) {
                            if (dataSlot?.propertySlotEvent != PropertySlotEvent.ARCHIVE_SLOT) {
                                vitrinaParamsData.incrementRequestNum()
                                TechAnalytics.sendVitrinaAdEvent(
                                    adEvent = VitrinaEnum.AD_REQUEST_NO_WRAPPER,
                                    adType = getAdTypeEnum(blockPalace),
                                    isAdBlockedByApp = false,
                                    creativeNum = vitrinaParamsData.creativeNum,
                                    adRequestIds = vitrinaParamsData.adRequestNum,
                                    adCreativeBannerId = vitrinaParamsData.adCreativeBannerId,
                                    adCreativeSrcUrl = vitrinaParamsData.creativeSrcUrl,
                                    adCreativeSrcType = vitrinaParamsData.creativeSrcType,
                                    adCreativeVastWrUr = vitrinaParamsData.vastUrl,
                                    isNoBanner = vitrinaParamsData.isNoBanner
                                )
                            }
                        }
                        // LimeAdsReporter gets the request in both inner branches; the flags only
                        // decide the extra vitrina event and the counter step.
                        LimeAdsReporter.onRequesting(adsBlock)
                    } else {
                        LimeAdsReporter.onRequesting(adsBlock)
                    }
                }

                else -> {
                    LimeAdsReporter.onRequesting(adsBlock)
                }
            }
        } else {
            LimeAdsReporter.onRequesting(adsBlock)
        }
    }

    /**
     * Reports an ad start. In vitrina mode the creative number is advanced first, on every call,
     * even when the block turns out not to be full-screen or the slot is null. For a full-screen
     * block with a slot, Timeout is updated and a mediascope start is sent before the event is
     * routed as in reportClick.
     */
    fun reportShow(
        adsBlock: AdsBlock, dataSlot: DataSlot? = null, block: Block,
        blockPalace: BlockPalace?, isVitrina: Boolean, isInterstitial: Boolean = false,
        vitrinaParamsData: VitrinaParamsData,
        adNumber: Int? = null
    ) {
        if (isVitrina) vitrinaParamsData.incrementCreativeNum()
        if (adsBlock is FullScreenBlock && dataSlot != null) {
            // MID35 and interstitial shows leave Timeout unchanged. The success counter is raised
            // only in vitrina mode, while the end time is saved in both modes.
            if (!(blockPalace == BlockPalace.MID35) && !isInterstitial) {
                if (isVitrina) Timeout.incrementSuccessVitrinaCounter()
                Timeout.saveAdEndTime()
            }
            // The mediascope start does not depend on vitrina mode, placement, monitoring flags or
            // archive status; only interstitials skip it.
            if(!isInterstitial) TechAnalytics.sendMediascopeAdEvent(MediascopeEnum.AD_CREATIVE_START)
            when {
                isVitrina -> {
                    // Vitrina mode with a placement other than PRE or MID35, or with an archive
                    // slot, sends only the mediascope start; neither TTABCReporter nor
                    // LimeAdsReporter is called.
                    if (blockPalace == BlockPalace.PRE || blockPalace == BlockPalace.MID35) {
                        if (dataSlot?.propertySlotEvent != PropertySlotEvent.ARCHIVE_SLOT) {
                            TechAnalytics.sendVitrinaAdEvent(
                                adEvent = VitrinaEnum.AD_CREATIVE_START,
                                adType = getAdTypeEnum(blockPalace),
                                isAdBlockedByApp = false,
                                creativeNum = vitrinaParamsData.creativeNum,
                                adRequestIds = vitrinaParamsData.adRequestNum,
                                adCreativeBannerId = vitrinaParamsData.adCreativeBannerId,
                                adCreativeSrcUrl = vitrinaParamsData.creativeSrcUrl,
                                adCreativeSrcType = vitrinaParamsData.creativeSrcType,
                                adCreativeVastWrUr = vitrinaParamsData.vastUrl,
                                isNoBanner = vitrinaParamsData.isNoBanner
                            )
                            TTABCReporter.onShow(dataSlot, blockPalace)
                        }
                    }
                }

                // Outside vitrina mode, PRE and MID35 get an optional vitrina AD_CREATIVE_START.
                // LimeAdsReporter.onShow runs in both inner branches with the slot, block,
                // placement and ad number.
                blockPalace == BlockPalace.PRE || blockPalace == BlockPalace.MID35 -> {
                    if (adsBlock.isSendToMonitoring || dataSlot.isSendToMonitoring) {
                        if (!AdsTuning.isMuteVitrina) {
                            if (dataSlot?.propertySlotEvent != PropertySlotEvent.ARCHIVE_SLOT) {
                                TechAnalytics.sendVitrinaAdEvent(
                                    adEvent = VitrinaEnum.AD_CREATIVE_START,
                                    adType = getAdTypeEnum(blockPalace),
                                    isAdBlockedByApp = false,
                                    creativeNum = vitrinaParamsData.creativeNum,
                                    adRequestIds = vitrinaParamsData.adRequestNum,
                                    adCreativeBannerId = vitrinaParamsData.adCreativeBannerId,
                                    adCreativeSrcUrl = vitrinaParamsData.creativeSrcUrl,
                                    adCreativeSrcType = vitrinaParamsData.creativeSrcType,
                                    adCreativeVastWrUr = vitrinaParamsData.vastUrl,
                                    isNoBanner = vitrinaParamsData.isNoBanner
                                )
                            }
                        }
                        LimeAdsReporter.onShow(adsBlock, dataSlot, block, blockPalace, adNumber)
                    } else {
                        LimeAdsReporter.onShow(adsBlock, dataSlot, block, blockPalace, adNumber)
                    }
                }

                else -> {
                    LimeAdsReporter.onShow(adsBlock, dataSlot, block, blockPalace, adNumber)
                }
            }
        } else {
            LimeAdsReporter.onShow(adsBlock, dataSlot, block, blockPalace, adNumber)
        }
    }

    /**
     * Non-full-screen blocks report nothing. Routing matches reportShow, but with AD_CREATIVE_SKIP
     * and the skip callbacks of TTABCReporter and LimeAdsReporter.
     */
    fun reportSkipp(
        adsBlock: AdsBlock, blockPalace: BlockPalace?,
        isVitrina: Boolean, dataSlot: DataSlot, isInterstitial: Boolean = false,
        vitrinaParamsData: VitrinaParamsData,
        adNumber: Int? = null
    ) {
        if (adsBlock is FullScreenBlock) {
            // Interstitial skips touch neither Timeout nor mediascope. For other blocks the end
            // time is skipped for MID35 and also for CHANNEL_LIST, which reportQuartile and
            // reportShow do not exclude.
            if(!isInterstitial) {
                if (!(blockPalace == BlockPalace.MID35) && !(blockPalace == BlockPalace.CHANNEL_LIST))
                    Timeout.saveAdEndTime()
                TechAnalytics.sendMediascopeAdEvent(MediascopeEnum.AD_CREATIVE_STOP)
            }
            when {
                // Vitrina mode reports only PRE or MID35, non-archive skips, to TechAnalytics and
                // then TTABCReporter. Any other case in this branch reports nothing.
                isVitrina -> {
                    if (blockPalace == BlockPalace.PRE || blockPalace == BlockPalace.MID35) {
                        if (dataSlot?.propertySlotEvent != PropertySlotEvent.ARCHIVE_SLOT) {
                            TechAnalytics.sendVitrinaAdEvent(
                                adEvent = VitrinaEnum.AD_CREATIVE_SKIP,
                                adType = getAdTypeEnum(blockPalace),
                                isAdBlockedByApp = false,
                                creativeNum = vitrinaParamsData.creativeNum,
                                adRequestIds = vitrinaParamsData.adRequestNum,
                                adCreativeBannerId = vitrinaParamsData.adCreativeBannerId,
                                adCreativeSrcUrl = vitrinaParamsData.creativeSrcUrl,
                                adCreativeSrcType = vitrinaParamsData.creativeSrcType,
                                adCreativeVastWrUr = vitrinaParamsData.vastUrl,
                                isNoBanner = vitrinaParamsData.isNoBanner
                            )
                            TTABCReporter.onSkipp(dataSlot, blockPalace)
                        }
                    }
                }

                // Outside vitrina mode, LimeAdsReporter.onSkipp always runs for PRE and MID35. The
                // monitoring and mute flags only add the vitrina skip event.
                blockPalace == BlockPalace.PRE || blockPalace == BlockPalace.MID35 -> {
                    if (adsBlock.isSendToMonitoring || dataSlot.isSendToMonitoring) {
                        if (!AdsTuning.isMuteVitrina) {
                            if (dataSlot?.propertySlotEvent != PropertySlotEvent.ARCHIVE_SLOT) {
                                TechAnalytics.sendVitrinaAdEvent(
                                    adEvent = VitrinaEnum.AD_CREATIVE_SKIP,
                                    adType = getAdTypeEnum(blockPalace),
                                    isAdBlockedByApp = false,
                                    creativeNum = vitrinaParamsData.creativeNum,
                                    adRequestIds = vitrinaParamsData.adRequestNum,
                                    adCreativeBannerId = vitrinaParamsData.adCreativeBannerId,
                                    adCreativeSrcUrl = vitrinaParamsData.creativeSrcUrl,
                                    adCreativeSrcType = vitrinaParamsData.creativeSrcType,
                                    adCreativeVastWrUr = vitrinaParamsData.vastUrl,
                                    isNoBanner = vitrinaParamsData.isNoBanner
                                )
                            }
                        }
                        LimeAdsReporter.onSkipp(adsBlock, adNumber)
                    } else {
                        LimeAdsReporter.onSkipp(adsBlock, adNumber)
                    }
                }

                else -> LimeAdsReporter.onSkipp(adsBlock, adNumber)
            }
        }
    }

    /**
     * Reports leaving the ad back as an AD_SLOT_END vitrina event. Only vitrina mode or the slot's
     * monitoring flag opens this path; the block's flag and the mute setting are not read. A
     * monitored or vitrina call with a placement other than PRE or MID35 reports nothing.
     */
    fun reportSkippBack(
        adsBlock: AdsBlock, blockPalace: BlockPalace?, isVitrina: Boolean, dataSlot: DataSlot,
        vitrinaParamsData: VitrinaParamsData
    ) {
        if (adsBlock is FullScreenBlock) {
            if (!isVitrina && !dataSlot.isSendToMonitoring) {
                LimeAdsReporter.onSkippBack(adsBlock)
            } else {
                // Archive slots take the else at the end and go only to LimeAdsReporter, even in
                // vitrina mode.
                if (blockPalace == BlockPalace.PRE || blockPalace == BlockPalace.MID35) {
                    if (dataSlot?.propertySlotEvent != PropertySlotEvent.ARCHIVE_SLOT) {
                        TechAnalytics.sendVitrinaAdEvent(
                            adEvent = VitrinaEnum.AD_SLOT_END,
                            adType = getAdTypeEnum(blockPalace),
                            isAdBlockedByApp = false,
                            creativeNum = vitrinaParamsData.creativeNum,
                            adRequestIds = vitrinaParamsData.adRequestNum,
                            adCreativeBannerId = vitrinaParamsData.adCreativeBannerId,
                            adCreativeSrcUrl = vitrinaParamsData.creativeSrcUrl,
                            adCreativeSrcType = vitrinaParamsData.creativeSrcType,
                            adCreativeVastWrUr = vitrinaParamsData.vastUrl,
                            isNoBanner = vitrinaParamsData.isNoBanner
                        )
                        // The mediascope stop is sent before the final sink is chosen, so vitrina
                        // and monitored non-vitrina calls both emit it.
                        TechAnalytics.sendMediascopeAdEvent(MediascopeEnum.AD_CREATIVE_STOP)
                        // Reached outside vitrina mode only through the slot's monitoring flag.
                        // Such calls get both the vitrina slot-end event and
                        // LimeAdsReporter.onSkippBack.
                        if (isVitrina) TTABCReporter.onSkippBack(dataSlot, blockPalace)
                        else LimeAdsReporter.onSkippBack(adsBlock)
                    } else LimeAdsReporter.onSkippBack(adsBlock)
                }
            }
        } else {
            LimeAdsReporter.onSkippBack(adsBlock)
        }
    }

    /**
     * Vitrina mode sends only the slot and placement to TTABCReporter. The availability flags and
     * duration reach LimeAdsReporter only, and durationMs defaults to 0.
     */
    fun reportSlot(
        isAvailableAdsData: Boolean,
        blockPalace: BlockPalace,
        dataSlot: DataSlot,
        durationMs: Long = 0,
        availableCacheAds: Boolean,
        isVitrina: Boolean
    ) {
        if (isVitrina) TTABCReporter.onSlot(dataSlot, blockPalace)
        else LimeAdsReporter.onSlot(
            isAvailableAdsData,
            blockPalace,
            dataSlot,
            durationMs,
            availableCacheAds
        )
    }

    /**
     * Banner slots are reported by orientation to LimeAdsReporter only, with no vitrina variant.
     */
    fun reportSlotBanner(orientation: Int) {
        LimeAdsReporter.onSlotBanner(orientation)
    }

}
