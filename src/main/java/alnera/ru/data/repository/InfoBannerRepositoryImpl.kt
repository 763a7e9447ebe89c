/*
 * Fetches an info banner over Retrofit and remembers the id of the last banner shown in private
 * shared preferences. loadBanner maps a reply to Data.Info and turns any failure into Data.Empty,
 * so subscribers never receive an error. The id saved by bannerHasBeenViewed is what
 * getLastBannerId returns later.
 */
package alnera.ru.data.repository

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import alnera.ru.data.client.ApiClient
import alnera.ru.data.remote.InfoBannerService
import alnera.ru.domain.PresetsRepository
import alnera.ru.domain.models.ConditionsData
import alnera.ru.domain.models.Data
import alnera.ru.domain.models.InfoBanner
import alnera.ru.domain.repositories.InfoBannerRepository
import alnera.ru.domain.utils.LogD

class InfoBannerRepositoryImpl(
    private val xLHDAgent: String,
    private val rfcUserAgent: String,
    private val presetsRepository: PresetsRepository,
    private val mainDomain: String,
    conditionsData: ConditionsData,
    infoBannerSharedPrefs: InfoBannerSharedPrefs,
) : BaseRepository(presetsRepository, conditionsData), InfoBannerRepository {

    private val sharedPreferences: SharedPreferences = infoBannerSharedPrefs.sharedPreferences

    @SuppressLint("ApplySharedPref")
    override fun bannerHasBeenViewed(id: Int) {
        // commit writes synchronously, unlike apply, which is why the lint warning is suppressed.
        sharedPreferences.edit().putInt(InfoBannerSharedPrefs.LAST_BANNER_ID, id).commit()
    }

    /**
     * Returns 0 when no banner has been recorded yet.
     */
    override fun getLastBannerId(): Int = sharedPreferences.getInt(InfoBannerSharedPrefs.LAST_BANNER_ID, 0)

    override fun loadBanner(exceptId: Int): Single<Data<InfoBanner>> {
        // A new ApiClient and Retrofit service are built on every call rather than kept in a
        // field.
        val infoBannerService = ApiClient(
            presetsRepository = presetsRepository,
            mainDomain = mainDomain
        ).getRetrofit().create(InfoBannerService::class.java)

        LogD.d("API_REQUESTS", "Запрос на v4/banner?except=$exceptId [ОТПРАВЛЕН]")
        return infoBannerService.load(
            headers = ApiClient.getHeaderMap(xLHDAgent, rfcUserAgent),
            exceptId = exceptId
        ).map<Data<InfoBanner>> { infoBannerWrapper ->
            LogD.d("API_REQUESTS", "Запрос на v4/banner?except=$exceptId [ПОЛУЧЕН]")
            Data.Info(infoBannerWrapper.infoBanner)
        }.onErrorReturn {
            LogD.d("API_REQUESTS", "Запрос на v4/banner?except=$exceptId [ОШИБКА]")
            Data.Empty
        }.observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Wraps the preferences file so it can be passed to the constructor instead of a Context.
     */
    class InfoBannerSharedPrefs(context: Context) {
        val sharedPreferences: SharedPreferences = context.getSharedPreferences(SHARED_PREF_KEY, Context.MODE_PRIVATE)

        companion object {
            private const val SHARED_PREF_KEY = "info_banner_prefs"
            const val LAST_BANNER_ID = "last_banner_id"
        }
    }
}
