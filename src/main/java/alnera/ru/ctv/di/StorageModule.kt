package alnera.ru.ctv.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import alnera.ru.storage.database.AppDatabase
import alnera.ru.storage.database.Storage

@Module
@InstallIn(SingletonComponent::class)
class StorageModule {

    /**
     * The EPG and VOD database; Storage keeps the first one built for the process.
     */
    @Provides
    @Singleton
    fun provideAppDatabase(@ApplicationContext context: Context): AppDatabase =
        Storage.getInstance(context, "storage")
}
