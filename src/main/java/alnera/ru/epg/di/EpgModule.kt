/*
 * Wires the programme guide into the singleton graph. The two DAOs come from the shared
 * AppDatabase, and the request service comes from the ApiClient's Retrofit instance. The ads
 * client is built from the api domain and the client headers. The repository joins the local,
 * remote and vitrina sources. Only the repository carries the Singleton scope, so the other
 * providers run again for each injection that needs them.
 */
package alnera.ru.epg.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import tv.alnera.adsmodule.AdsModule
import alnera.ru.api.ApiClient
import alnera.ru.api.models.ApiClientConfig
import alnera.ru.api.request.epg.EpgService
import alnera.ru.common.repositories.ConfigRepository
import alnera.ru.common.repositories.EpgRepository
import alnera.ru.common.utils.TimeUtil
import alnera.ru.epg.repository.EpgRepositoryImpl
import alnera.ru.epg.repository.sources.EpgLocalSource
import alnera.ru.epg.repository.sources.EpgVitrinaSource
import alnera.ru.epg.repository.sources.remote.EpgRemoteSource
import alnera.ru.storage.database.AppDatabase
import alnera.ru.storage.database.dao.EpgCacheDao
import alnera.ru.storage.database.dao.EpgDao

/**
 * The programme guide's database tables, its request service, the vitrina ads client and the
 * repository built on them.
 */
@Module
@InstallIn(SingletonComponent::class)
class EpgModule {

    @Provides
    fun provideEpgDao(appDatabase: AppDatabase): EpgDao = appDatabase.epgDao()

    @Provides
    fun provideEpgCacheDao(appDatabase: AppDatabase): EpgCacheDao = appDatabase.epgCacheDao()

    /**
     * Retrofit builds the EpgService implementation from the interface's annotations each time
     * this provider runs.
     */
    @Provides
    fun provideEpgService(apiClient: ApiClient): EpgService = apiClient.retrofit.create(EpgService::class.java)

    /**
     * The vitrina ads client of the api host, sending the app's two agent headers.
     */
    @Provides
    fun provideAdsModuleV2(
        apiClientConfig: ApiClientConfig,
        @Named("api_domain") apiDomain: String
    ): AdsModule {
        val builder = AdsModule.Builder().setMainDomain(apiDomain)
        // When a header is absent from the map, the builder keeps its own value for it; the header
        // map is fetched once per header.
        apiClientConfig.getHeadersMap()["User-Agent"]?.let { builder.setUserAgent(it) }
        apiClientConfig.getHeadersMap()["X-LHD-Agent"]?.let { builder.setXLhdAgent(it) }
        return builder.build()
    }

    /**
     * isMuteMode is an unqualified Boolean binding that is read only once. The repository is a
     * singleton and keeps the value it was built with, so a different value bound later never
     * reaches it.
     */
    @Provides
    @Singleton
    fun provideEpgRepository(
        epgLocalSource: EpgLocalSource,
        epgRemoteSource: EpgRemoteSource,
        configRepository: ConfigRepository,
        timeStrategy: TimeUtil.TimeStrategy,
        epgVitrinaSource: EpgVitrinaSource,
        isMuteMode: Boolean,
    ): EpgRepository = EpgRepositoryImpl(
        epgLocalSource,
        epgRemoteSource,
        configRepository,
        timeStrategy,
        epgVitrinaSource,
        isMuteMode
    )
}
