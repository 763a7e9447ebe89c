/*
 * Keeps a per-channel cache of vitrina ad data from AdsModule and hands it to suspending readers.
 * setChannel clears the cached lists and body, raises loadingNow through loadAds and asks
 * AdsModule for the channel's ads with a fresh callback. On success the callback parses the EPG
 * first, then the ad body, block lists and patterns, then the tvis blocks, each into its own
 * MutableStateFlow. The getters wait on those flows while loadingNow is set, for at most 10
 * seconds, and fall back to an empty list, a default pattern or null. parseEpg must run before
 * parseAds and parseTvis because both pick blocks by the program id that getCurrentEpgId finds in
 * epgList.
 */
package ru.alnera.ads.api.data.repository.vitrina

import android.os.CountDownTimer

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.timeout

import org.json.JSONArray
import org.json.JSONObject

import ru.alnera.ads.api.data.models.SocDem
import ru.alnera.ads.api.data.models.mappers.mapToFullScreenBlock
import ru.alnera.ads.api.data.models.mappers.mapToFullScreenBlockVitrina
import ru.alnera.ads.api.data.models.mappers.mapToTvisBlocks
import ru.alnera.ads.api.data.models.mappers.toBraviVioDataPattern
import ru.alnera.ads.api.data.models.mappers.toPostRollDataPattern
import ru.alnera.ads.api.data.models.mappers.toPreRollDataPattern
import ru.alnera.ads.api.data.models.parsers.vitrina.DataForSocDemParser
import ru.alnera.ads.api.data.models.parsers.vitrina.TvisParser
import ru.alnera.ads.api.data.models.parsers.vitrina.VitrinaAdsBodyPrimitivesParser
import ru.alnera.ads.api.data.models.parsers.vitrina.VitrinaAdsParser
import ru.alnera.ads.api.data.models.parsers.vitrina.VitrinaAdsPatternParser
import ru.alnera.ads.api.data.models.parsers.vitrina.VitrinaEpgParser
import ru.alnera.ads.api.data.models.parsers.vitrina.VitrinaMidrollsPatternParser
import ru.alnera.ads.api.data.models.utils.Utils
import ru.alnera.ads.api.domain.VitrinaAdsRepository
import ru.alnera.ads.models.adsdata.AdsSlotType
import ru.alnera.ads.models.adsdata.FullScreenBlock
import ru.alnera.ads.models.patterns.slotsPatterns.BraviVioDataPattern
import ru.alnera.ads.models.patterns.slotsPatterns.PostRollDataPattern
import ru.alnera.ads.models.patterns.slotsPatterns.PreRollDataPattern
import ru.alnera.ads.models.tvisData.TvisBlock
import ru.alnera.ads.utils.AdsLogger

import tv.alnera.adsmodule.AdsModule
import tv.alnera.adsmodule.netwoking.AdsModuleCallback
import tv.alnera.adsmodule.netwoking.ResponseData

/**
 * FlowPreview is required by the timeout operator used in the waiting getters.
 */
@FlowPreview
internal class VitrinaAdsRepositoryImpl(
    private val adsModule: AdsModule
) : VitrinaAdsRepository {

    companion object{
        const val LOG = "ads_vitrina_repository_impl"
    }

    /**
     * Null means nothing has been parsed yet for the current channel. setChannel resets these to
     * null and the parse methods replace them, so a reader sees either a fresh list or a wait.
     */
    private val prerollFlow = MutableStateFlow<List<FullScreenBlock>?>(null)
    private val bravivioFlow = MutableStateFlow<List<FullScreenBlock>?>(null)
    private val tvisFlow = MutableStateFlow<List<TvisBlock>?>(null)
    private var channelId: Int? = null
    private var channelTz: Int? = null

    /**
     * Written only by parseAds. A failed parse leaves the old value in place.
     */
    private val preRollPattern = MutableStateFlow<PreRollDataPattern?>(null)
    private val postRollPattern = MutableStateFlow<PostRollDataPattern?>(null)
    private val braviVioPattern = MutableStateFlow<BraviVioDataPattern?>(null)
    /**
     * Holds the whole parsed answer, which getDataForSocDem and getUniqueProgramIds read from.
     */
    private val vitrinaAdsBody = MutableStateFlow<VitrinaAdsBodyPrimitivesParser?>(null)

    /**
     * This is a plain field, not a flow. The waiting getters test it only when their state flow
     * emits, which happens on collection and on each new value.
     */
    private var loadingNow: Boolean = false
    private var intervalRequestVitrinaAds: Int? = null
    private var cacheVitrinaLifeTime: Int? = null
    /**
     * Holds the most recent timer from startTimer. Each round replaces it, so
     * dropAdsRepeatRequestTimer cancels the live one.
     */
    private var adTimerLoading: CountDownTimer? = null

    // Настройка конвертера, который превращает JSON в классы Kotlin
    private val moshi: Moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()

    /**
     * A new object is built for each loadAds call. All three outcomes clear loadingNow, but only
     * adsLoaded fills the flows, and it uses the stored channelId and channelTz rather than its
     * arguments.
     */
    private fun adsModuleCallback(): AdsModuleCallback = object : AdsModuleCallback {
        override fun adsLoaded(channelId: Int, channelTimeZone: Int) {
            loadingNow = false
            AdsLogger.e(LOG, "adsLoaded")
            // The EPG goes first because parseAds and parseTvis choose their blocks through
            // getCurrentEpgId, which reads the epgList set here.
            parseEpg(adsModule.epg)
            parseAds()
            parseTvis()
        }

        override fun adsError(channelId: Int, channelTimeZone: Int, error: String) {
            // No flow changes here. A reader already waiting keeps waiting until its 10-second
            // timeout, while a reader starting afterwards passes the filter at once.
            loadingNow = false
            AdsLogger.e(LOG, "adsError")
        }

        override fun adsNotLoaded(
            channelId: Int,
            channelTimeZone: Int,
            errorData: ResponseData
        ) {
            loadingNow = false
            AdsLogger.e(LOG, "adsNotLoaded")
        }
    }

    // --- Ожидание данных, пока не завершится загрузка (не дольше 10 секунд) ---
    private suspend fun <T> zeroCheckList(stateFlow: Flow<List<T>?>): List<T> {
        // The StateFlow's current value passes once loadingNow is false; otherwise the reader
        // waits for the next value set while the flag is down. For example, a read started during
        // loading ends when parseAds sets prerollFlow after adsLoaded has cleared the flag. A null
        // value maps to an empty list, and the TimeoutException after 10 seconds is caught and
        // also yields an empty list.
        return stateFlow
            .filter {
                !loadingNow
            }
            .timeout(10.seconds)
            .map { it ?: emptyList() }
            .catch {
                emit(emptyList())
            }
            .first()
    }

    /**
     * This is the same wait as zeroCheckList, but on timeout it emits whatever the flow holds at
     * that moment, which can be null. The public getters replace null with a default pattern.
     */
    private suspend inline fun <reified T> zeroCheck(stateFlow: MutableStateFlow<T?>): T? {
        return stateFlow
            .filter {
                !loadingNow
            }
            .timeout(10.seconds)
            .map { it }
            .catch {
                emit(stateFlow.value)
            }
            .firstOrNull()
    }

    override fun setChannel(
        channelId: Int,
        channelTz: Int,
        intervalRequestVitrinaAds: Int?,
        cacheVitrinaLifeTime: Int?
    ) {
        // Block lists and the body are reset so readers never get data from the previous channel.
        // The three patterns keep their values. Clearing loadingNow stops readers from waiting on
        // a load for the old channel; then the new channel's answer is asked for.
        adsModule.removeAllCallback()
        prerollFlow.value = null
        tvisFlow.value = null
        bravivioFlow.value = null
        vitrinaAdsBody.value = null
        this.channelId = channelId
        this.channelTz = channelTz
        this.intervalRequestVitrinaAds = intervalRequestVitrinaAds
        this.cacheVitrinaLifeTime = cacheVitrinaLifeTime
        loadingNow = false
        loadAds(channelId, channelTz)
    }

    /**
     * The viewer's soc-dem values for the vitrina requests; null without a channel.
     */
    private var socDem: SocDem? = null

    override suspend fun setSocDem(socDem: SocDem?) {
        this.socDem = socDem
    }

    /**
     * Cancels only the last timer created by startTimer, and does nothing when none has been
     * started.
     */
    override fun dropAdsRepeatRequestTimer() {
        adTimerLoading?.cancel()
    }

    /**
     * Returns the preroll blocks for the current program, or an empty list if nothing arrives
     * within the wait.
     */
    override suspend fun getAdsForChannel(): List<FullScreenBlock> {
        return zeroCheckList(prerollFlow)
    }

    override suspend fun getAdsBravivioForChannel(): List<FullScreenBlock> {
        return zeroCheckList(bravivioFlow)
    }

    override suspend fun getTvisForChannel(): List<TvisBlock> {
        return zeroCheckList(tvisFlow)
    }

    /**
     * The default pattern is returned when the wait ends with null.
     */
    override suspend fun getPreRollPattern(): PreRollDataPattern {
        return zeroCheck(preRollPattern) ?: PreRollDataPattern()
    }

    override suspend fun getPostRollPattern(): PostRollDataPattern {
        return zeroCheck(postRollPattern) ?: PostRollDataPattern()
    }

    override suspend fun getBraviVioPattern(): BraviVioDataPattern {
        return zeroCheck(braviVioPattern) ?: BraviVioDataPattern()
    }

    override suspend fun getDataForSocDem(): Flow<List<DataForSocDemParser>?> = flow {
        // Polls every 100 ms instead of checking loadingNow, so it returns as soon as any body is
        // present, for up to 100 polls (10 000 ms). For example, a body set at 350 ms is seen
        // after the fourth delay, at 400 ms. It emits once: the soc-dem list, or null when no body
        // came or its list is null.
        val timeout = 10000L
        var elapsedTime = 0L

        while (vitrinaAdsBody.value == null) {
            delay(100L)
            elapsedTime += 100L
            if (elapsedTime >= timeout) {
                break
            }
        }
        emit(vitrinaAdsBody.value?.forSocDemParsers)
        return@flow
    }

    /**
     * Uses the same wait as zeroCheckList, applied to the body. Program ids come from the bravivio
     * pattern part, with an empty list for a null body, a null part or a timeout.
     */
    override suspend fun getUniqueProgramIds(): List<Int> {
        val uniqueProgramIds: List<Int> = vitrinaAdsBody
            .filter { !loadingNow } // Отфильтровать, если флаг == false
            .timeout(10.seconds) // Если прошло 10 секунд, выбросить TimeoutException
            .map {
                it?.forAdsBravivioPatternParser?.uniqueProgramIds ?: emptyList()
            }
            .catch {
                emit(vitrinaAdsBody.value?.forAdsBravivioPatternParser?.uniqueProgramIds ?: emptyList())
            }
            .firstOrNull() ?: emptyList() // Сразу брать первый элемент (массив uniqueProgramIds) в Map
        return uniqueProgramIds
    }

    // --- Загрузка данных ---

    private fun loadAds(channelId: Int, channelTz: Int) {
        // The flag is raised before the request so that getters called from now on wait for its
        // outcome.
        loadingNow = true
        adsModule.loadAds(channelId, channelTz, adsModuleCallback())
    }

    private fun loadAdsOnTimer() {
    }

    // --- Парсинг ---

    private fun parseAds() {
        // Each section has its own try, so a failure in one leaves its flow unchanged and the
        // later sections still run.
        try {
            // Without both ids the body is left as it is and an error is logged.
            if (channelId != null && channelTz != null) {
                vitrinaAdsBody.value =
                    moshi.adapter(VitrinaAdsBodyPrimitivesParser::class.java)
                        .fromJson(adsModule.getAdsAllJson(channelId!!, channelTz!!).toString())
            } else {
                AdsLogger.e(
                    LOG,
                    "Ошибка parseAds VitrinaAdsBodyPrimitives channelId = $channelId, channelTz = $channelTz"
                )
            }
        } catch (e: Exception) {
            AdsLogger.e(LOG, "Ошибка parseAds VitrinaAdsBodyPrimitives ${e.message}")
        }

        try {
            // A null JSON result becomes an empty list. The flow then holds an empty block list
            // rather than null, which lets waiting readers finish.
            prerollFlow.value = (moshi
                .adapter<List<VitrinaAdsParser>>(
                    Types.newParameterizedType(
                        List::class.java,
                        VitrinaAdsParser::class.java
                    )
                ).fromJson(adsModule.getAds(getCurrentEpgId()).toString()) ?: listOf())
                .mapToFullScreenBlockVitrina(AdsSlotType.Default, "")
        } catch (e: Exception) {
            AdsLogger.e(LOG, "Ошибка parseAds рекламные блоки ${e.message}")
        }

        try {
            // Works like the preroll list, but reads through getAdsBravivio and maps with
            // mapToFullScreenBlock and the Bravivio slot type.
            bravivioFlow.value = (moshi
                .adapter<List<VitrinaAdsParser>>(
                    Types.newParameterizedType(
                        List::class.java, VitrinaAdsParser::class.java
                    )
                ).fromJson(adsModule.getAdsBravivio(getCurrentEpgId()).toString()) ?: listOf())
                .mapToFullScreenBlock(AdsSlotType.Bravivio, "")
        } catch (e: Exception) {
            AdsLogger.e(LOG, "Ошибка parseAds рекламные блоки мидроллов ${e.message}")
        }

        try {
            // The pre- and post-roll patterns are both decoded from the same adsPattern JSON, each
            // converted to its own type.
            preRollPattern.value =
                moshi.adapter(VitrinaAdsPatternParser::class.java)
                    .fromJson(adsModule.adsPattern.toString())
                    ?.toPreRollDataPattern()
        } catch (e: Exception) {
            AdsLogger.e(LOG, "Ошибка parseAds PreRollPattern ${e.message}")
        }

        try {
            postRollPattern.value =
                moshi.adapter(VitrinaAdsPatternParser::class.java)
                    .fromJson(adsModule.adsPattern.toString())
                    ?.toPostRollDataPattern()
        } catch (e: Exception) {
            AdsLogger.e(LOG, "Ошибка parseAds PostRollPattern ${e.message}")
        }

        try {
            braviVioPattern.value =
                moshi.adapter(VitrinaMidrollsPatternParser::class.java)
                    .fromJson(adsModule.adsBravivioPattern.toString())
                    ?.toBraviVioDataPattern()
        } catch (e: Exception) {
            AdsLogger.e(LOG, "Ошибка parseAds BraviVioPattern ${e.message}")
        }
    }

    /**
     * Replaced on each successful parseEpg. A failed parse keeps the previous list.
     */
    private var epgList: MutableList<VitrinaEpgParser> = mutableListOf()
    private fun parseEpg(epg: JSONArray) {
        try {
            epgList = moshi
                .adapter<List<VitrinaEpgParser>>(
                    Types.newParameterizedType(List::class.java, VitrinaEpgParser::class.java)
                )
                .fromJson(epg.toString())?.toMutableList() ?: mutableListOf()
        } catch (e: Exception) {
            AdsLogger.e(LOG, "Ошибка parseEpg ${e.message}")
        }
    }

    /**
     * Returns the id of the first entry for which Utils.itIsCurrentTimeProgram accepts its start
     * and stop, with 0L as the third argument. With no match or an empty list it returns an empty
     * string.
     */
    private fun getCurrentEpgId(): String {
        for (epg in epgList) {
            val (id, start, stop) = epg
            if (Utils.itIsCurrentTimeProgram(start, stop, 0L)) {
                return id
            }
        }
        return ""
    }

    /**
     * The adapter comes from the reified T's class, and a null from fromJson is cast to T.
     */
    private inline fun <reified T> parseItem(jsonArray: JSONObject): T {
        return moshi
            .adapter(T::class.java)
            .fromJson(jsonArray.toString()) as T
    }

    /**
     * A null JSON result becomes an empty list before the cast to MutableList.
     */
    private inline fun <reified T> parseList(jsonArray: JSONArray): MutableList<T> {
        return (moshi
            .adapter<List<T>>(
                Types.newParameterizedType(
                    List::class.java,
                    T::class.java
                )
            )
            .fromJson(jsonArray.toString()) ?: emptyList()) as MutableList<T>
    }

    /**
     * Parses the tvis blocks for the program found by getCurrentEpgId. A null result becomes an
     * empty list, and a failure leaves tvisFlow unchanged.
     */
    private fun parseTvis() {
        try {
            tvisFlow.value =
                (moshi.adapter<List<TvisParser>>(
                    Types.newParameterizedType(
                        List::class.java,
                        TvisParser::class.java
                    )
                )
                    .fromJson(adsModule.getTvis(getCurrentEpgId()).toString()) ?: listOf()).mapToTvisBlocks()
        } catch (e: Exception) {
            AdsLogger.e(LOG, "Ошибка парсинга tvis: ${e.message}")
        }
    }

    // Таймер повторного запроса рекламы: срабатывает каждые intervalRequestVitrinaAds мс,
    // cacheLifeTimeNewIteration — оставшееся время жизни кэша в текущей итерации
    private fun startTimer(
        intervalRequestVitrinaAds: Int,
        cacheVitrinaLifeTime: Int,
        cacheLifeTimeNewIteration: Int = cacheVitrinaLifeTime
    ) {
        AdsLogger.e(LOG, "Таймер перезапроса get-ads: Старт")
        var cacheLifeTime = cacheLifeTimeNewIteration
        // millisInFuture and countDownInterval are both the interval, so onFinish fires once, one
        // interval after start, and each round starts and stores a new timer.
        adTimerLoading =
            object : CountDownTimer(
                intervalRequestVitrinaAds.toLong(),
                intervalRequestVitrinaAds.toLong()
            ) {
                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish() {
                    // With an interval of 30000 and a cache life of 90000, the rounds leave 60000,
                    // 30000, then 0. The third onFinish therefore calls loadAdsOnTimer and
                    // restarts with the full 90000.
                    cacheLifeTime -= intervalRequestVitrinaAds
                    if (cacheLifeTime <= 0) {
                        loadAdsOnTimer()
                        startTimer(intervalRequestVitrinaAds, cacheVitrinaLifeTime)
                    } else {
                        startTimer(intervalRequestVitrinaAds, cacheVitrinaLifeTime, cacheLifeTime)
                    }
                }
            }.start()
    }

}
