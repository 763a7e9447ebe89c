package alnera.ru.data.repository.config

import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import alnera.ru.api.request.mute.MuteService
import alnera.ru.common.models.mute.MuteModeData
import alnera.ru.data.client.ApiClient
import alnera.ru.data.remote.ConfigService
import alnera.ru.domain.PresetsRepository
import alnera.ru.domain.models.ErrorData
import alnera.ru.domain.repositories.MuteRepository
import alnera.ru.domain.requests.ConfigInterface
import alnera.ru.domain.utils.LogD

/**
 * Loads the config from v4/config and stores it through configLocalSource, then the user's mute
 * mode (v4/user/mute) into muteRepository. One load runs at a time; after a failed load the config
 * is not loaded on its own again until a forced load.
 */
class ConfigRemoteSource(
    private val xLHDAgent: String,
    private val userAgent: String,
    private val presetsRepository: PresetsRepository,
    private val mainDomain: String,
    private val configLocalSource: ConfigLocalSource,
    private val muteRepository: MuteRepository,
) {

    @Volatile
    private var loadingNow = false

    @Volatile
    private var lastLoadFailed = false

    fun isConfigLoadingNow(): Boolean = loadingNow

    fun isConfigCanLoading(): Boolean = !loadingNow && !lastLoadFailed

    fun loadConfig(configInterface: ConfigInterface? = null) {
        loadingNow = true
        lastLoadFailed = false

        val retrofit = ApiClient(presetsRepository = presetsRepository, mainDomain = mainDomain).getRetrofit()
        val service = retrofit.create(ConfigService::class.java)

        LogD.d("API_REQUESTS", "Запрос на v4/config [ОТПРАВЛЕН]")
        service.load(
            ApiClient.getHeaderMap(xLHDAgent, userAgent),
            presetsRepository.getUserTimeZone(),
            presetsRepository.getUserRegion()
        )
            .flatMap { configData -> configLocalSource.saveConfig(configData).toSingleDefault(configData) }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({ configData ->
                LogD.d("API_REQUESTS", "Запрос на v4/config [ПОЛУЧЕН]")
                // The share text is read from the presets (ConfigRepositoryImpl.getShareText).
                presetsRepository.saveShareText(configData.shareText)
                loadingNow = false
                loadMuteMode(retrofit.create(MuteService::class.java))
                configInterface?.onSuccess(configData, false)
            }, { throwable ->
                LogD.d("API_REQUESTS", "Запрос на v4/config [ОШИБКА]")
                loadingNow = false
                lastLoadFailed = true
                configInterface?.onFailure(ErrorData(0, throwable.localizedMessage))
            })
    }

    /** The mute mode is kept only when the backend answers it; otherwise the stored one stays. */
    private fun loadMuteMode(muteService: MuteService) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val data = muteService.loadMuteMode(ApiClient.getHeaderMap(xLHDAgent, userAgent)).body()!!.data
                muteRepository.saveMuteMode(MuteModeData(data.muteStatus, data.days, data.repeat))
            } catch (e: Exception) {
                LogD.d("API_REQUESTS", "Запрос на v4/user/mute [ОШИБКА]")
            }
        }
    }
}
