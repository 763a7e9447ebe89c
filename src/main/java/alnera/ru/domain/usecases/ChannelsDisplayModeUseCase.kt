/*
 * Reads the stored channel-list layout number from presets and maps it to ChannelsDisplayMods,
 * where an unknown number gives LINE.
 */
package alnera.ru.domain.usecases

import alnera.ru.domain.PresetsRepository
import alnera.ru.domain.utils.ChannelsDisplayMods

class ChannelsDisplayModeUseCase(
    private val presetsRepository: PresetsRepository
) {
    fun get(): ChannelsDisplayMods = ChannelsDisplayMods.fromInt(presetsRepository.getChannelsDisplayMode())
}
