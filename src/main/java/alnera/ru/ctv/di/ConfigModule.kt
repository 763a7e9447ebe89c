/*
 * Hilt module in the singleton component. It provides named identity strings (device id, platform,
 * installer, GAID, session id), a singleton ConfigRepository, and the metrica application and
 * device models. Both models are made by a Gson round trip from the local ApplicationInfoData and
 * DeviceInfoData classes. Only ConfigRepository is scoped, so every other value is recomputed at
 * each injection, and each injection of "session_id" gets a new random value.
 */
package alnera.ru.ctv.di

import android.content.Context
import android.provider.Settings
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import alnera.ru.common.repositories.ConfigRepository
import alnera.ru.ctv.analytics.mappers.NonNullStringAdapterFactory
import alnera.ru.ctv.analytics.models.ApplicationInfoData
import alnera.ru.ctv.analytics.models.DeviceInfoData
import alnera.ru.domain.ManualDI
import alnera.ru.domain.PresetsRepository
import tv.alnera.limemetrica.ownMetrica.models.MetricaApplicationInfoData
import tv.alnera.limemetrica.ownMetrica.models.MetricaDeviceInfoData

@Module
@InstallIn(SingletonComponent::class)
class ConfigModule {

    @Provides
    @Named("deviceId")
    fun provideDeviceId(@ApplicationContext context: Context): String {
        // Falls back to "device_id_null" only when reading ANDROID_ID throws.
        return try {
            Settings.Secure.getString(
                context.contentResolver, Settings.Secure.ANDROID_ID
            )
        } catch (e: Exception) {
            "device_id_null"
        }
    }

    @Provides
    @Named("platform")
    fun providePlatform(@ApplicationContext context: Context): String = "android"

    @Provides
    @Named("installation_id")
    fun provideInstallationId(@ApplicationContext context: Context): String {
        return try {
            // Returns the installer of the hard-coded package, or "unknown" when there is none or
            // the lookup throws.
            context.packageManager.getInstallerPackageName("tv.online.iptv.belarus") ?: "unknown"
        } catch (e: Exception) {
            "unknown"
        }
    }

    @Provides
    @Named("gaid")
    fun provideGAID(
        presetsRepository: PresetsRepository
    ): String {
        // Empty string when PresetsRepository has no stored GAID.
        return presetsRepository.getUserGaid() ?: ""
    }

    @Provides
    @Named("session_id")
    fun provideSessionId(): String {
        // A random double in [0, Int.MAX_VALUE) as text. Doubles from 1e7 upward print in exponent
        // form, so a draw of 0.5 gives "1.0737418235E9".
        return (Math.random() * (Integer.MAX_VALUE)).toString()
    }

    @Singleton
    @Provides
    fun provideConfigRepository(
        @ApplicationContext context: Context
    ): ConfigRepository {
        // The time-diff flow is obtained once here, and the same flow is returned from every
        // getTimeDiff call.
        val timeDiff: Flow<Long> = ManualDI.provideTimeDiff(context)
        return object : ConfigRepository {
            override fun getTimeDiff(): Flow<Long> = timeDiff
        }
    }

    @Provides
    fun provideApplicationInfoProvider(
        @ApplicationContext context: Context
    ): MetricaApplicationInfoData {
        // Copies fields by serializing to JSON and parsing into the metrica model, so only fields
        // whose JSON names match are carried over. serializeNulls keeps null fields in the
        // intermediate JSON, and NonNullStringAdapterFactory takes part in both steps.
        val gson: Gson = GsonBuilder().serializeNulls()
            .registerTypeAdapterFactory(NonNullStringAdapterFactory()).create()
        val applicationInfoData = ApplicationInfoData(context)
        return gson.fromJson(
            gson.toJson(applicationInfoData),
            MetricaApplicationInfoData::class.java
        )
    }

    @Provides
    fun provideDeviceInfoData(@ApplicationContext context: Context): MetricaDeviceInfoData {
        val gson: Gson = GsonBuilder().serializeNulls()
            .registerTypeAdapterFactory(NonNullStringAdapterFactory()).create()
        val deviceInfoDataEx = DeviceInfoData(context)
        // Same round trip for device data. A new DeviceInfoData is built on each call, so the
        // values are read again every time.
        return gson.fromJson(gson.toJson(deviceInfoDataEx), MetricaDeviceInfoData::class.java)
    }
}
