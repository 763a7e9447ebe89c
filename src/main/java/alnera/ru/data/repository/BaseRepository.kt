/*
 * Shared base for repositories: resolves which timezone string to send and exposes the configured
 * version name.
 */
package alnera.ru.data.repository

import alnera.ru.domain.PresetsRepository
import alnera.ru.domain.models.ConditionsData

abstract class BaseRepository(private val presetsRepository: PresetsRepository, private val conditionsData: ConditionsData) {

    fun getTimezone(tz: Int) = getTimezone(tz.toString())

    /**
     * Returns capitalTz only when capitalTime and moscowFlag are both true; otherwise tz comes
     * back unchanged.
     */
    fun getTimezone(tz: String) =
        if (conditionsData.capitalTime) {
            if (presetsRepository.moscowFlag) conditionsData.capitalTz else tz
        } else {
            tz
        }

    fun getVersionName() = conditionsData.versionName

}
