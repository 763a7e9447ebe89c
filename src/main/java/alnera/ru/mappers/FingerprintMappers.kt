package alnera.ru.mappers

import alnera.ru.common.models.RequestFingerprintData
import org.json.JSONObject

/**
 * The fingerprint as the JSON body of the fingerprint request; a missing ip is left out.
 */
fun RequestFingerprintData.toJsonObject(): JSONObject = JSONObject().apply {
    put("device_id", deviceId)
    put("manufacturer", manufacturer)
    put("model", model)
    put("os_version", osVersion)
    put("app_version", appVersion)
    ip?.let { put("ip", it) }
}
