package alnera.ru.common.providers

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named

@Module
@InstallIn(SingletonComponent::class)
class InstallTsModule {

    /**
     * The first install time of the app in epoch seconds, 0 when it cannot be read.
     */
    @Provides
    @Named("install_ts")
    fun provideInstallTs(@ApplicationContext context: Context): Long {
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime / 1000
        } catch (e: Exception) {
            0L
        }
    }
}
