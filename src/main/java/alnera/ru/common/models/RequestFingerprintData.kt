package alnera.ru.common.models

/**
 * The device description sent as the device fingerprint. ip is filled from the user info
 * request when it answers.
 */
data class RequestFingerprintData(
    val deviceId: String,
    val manufacturer: String,
    val model: String,
    val osVersion: String,
    val appVersion: String,
    val ip: String? = null
)
