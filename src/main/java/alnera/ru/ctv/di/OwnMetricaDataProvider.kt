package alnera.ru.ctv.di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import tv.alnera.limemetrica.ownMetrica.models.OwnMetricaData

/**
 * Lets the application read the own-metrica identity from the singleton component.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface OwnMetricaDataProvider {
    fun provideOwnMetricaData(): OwnMetricaData
}
