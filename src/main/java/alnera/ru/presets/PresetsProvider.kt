package alnera.ru.presets

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import alnera.ru.common.repositories.presets.PresetsRepository

/**
 * Lets code without injection (a context wrapper) read the presets from the singleton component.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface PresetsProvider {
    val presetsRepository: PresetsRepository
}
