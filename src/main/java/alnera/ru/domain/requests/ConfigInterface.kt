/*
 * Receives a config load's outcome: the config with its cache flag, or the error.
 */
package alnera.ru.domain.requests

import alnera.ru.domain.models.ErrorData
import alnera.ru.domain.models.config.ConfigData

/**
 * Callback of a config load.
 */
interface ConfigInterface {
    fun onSuccess(configData: ConfigData, isCache: Boolean)
    fun onFailure(errorData: ErrorData)
}
