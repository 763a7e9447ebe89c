/*
 * Hilt module in the singleton component that wires up the authorization layer. It builds the
 * repository from its remote and local sources and creates four Retrofit service interfaces from
 * ApiClient. Each service comes from a specific Retrofit instance: device authorization from
 * vodRetrofit, fingerprint from fingerRetrofit, and TV authorization and user info from retrofit.
 * Moving a service to a different instance therefore changes the configuration it is called with.
 * The repository and the named SharedPreferences are singletons, but the services are unscoped, so
 * a new proxy is created for each injection.
 */
package alnera.ru.di

import android.content.Context
import android.content.SharedPreferences

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Named
import javax.inject.Singleton

import alnera.ru.AuthorizeLocalSource
import alnera.ru.AuthorizeRemoteSource
import alnera.ru.AuthorizeRepositoryImpl
import alnera.ru.api.ApiClient
import alnera.ru.api.request.authorization.device.DeviceAuthorizationService
import alnera.ru.api.request.authorization.fingerprint.FingerPrintService
import alnera.ru.api.request.authorization.tv.AuthorizationTVService
import alnera.ru.api.request.authorization.userInfo.UserInfoService
import alnera.ru.common.repositories.AuthorizeRepository

@Module
@InstallIn(SingletonComponent::class)
class AuthorizeModule {

    @Provides
    @Singleton
    fun provideAuthorizeRepository(
        authorizeRemoteSource: AuthorizeRemoteSource,
        authorizeLocalSource: AuthorizeLocalSource
    ): AuthorizeRepository {
        return AuthorizeRepositoryImpl(authorizeRemoteSource, authorizeLocalSource)
    }

    @Provides
    fun provideDeviceAuthorizationService(apiClient: ApiClient): DeviceAuthorizationService {
        return apiClient.vodRetrofit.create(DeviceAuthorizationService::class.java)
    }

    @Provides
    fun provideAuthorizationTVService(apiClient: ApiClient): AuthorizationTVService {
        return apiClient.retrofit.create(AuthorizationTVService::class.java)
    }

    @Provides
    fun provideUserInfoService(apiClient: ApiClient): UserInfoService {
        return apiClient.retrofit.create(UserInfoService::class.java)
    }

    @Provides
    fun provideFingerService(apiClient: ApiClient): FingerPrintService {
        return apiClient.fingerRetrofit.create(FingerPrintService::class.java)
    }

    @Provides
    @Singleton
    @Named("authorize_shared_preferences")
    fun provideAuthorizeSharedPreferences(@ApplicationContext context: Context): SharedPreferences {
        return context.getSharedPreferences("authorize_shared_preferences", 0)
    }

}
