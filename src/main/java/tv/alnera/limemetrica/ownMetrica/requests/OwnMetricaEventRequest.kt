package tv.alnera.limemetrica.ownMetrica.requests

import com.google.gson.annotations.SerializedName

import tv.alnera.limemetrica.ownMetrica.models.MetricaApplicationInfoData
import tv.alnera.limemetrica.ownMetrica.models.MetricaDeviceInfoData

/**
 * Body of one event posted to the own metrics backend; timestamp is in milliseconds.
 */
data class OwnMetricaEventRequest(
    @SerializedName("event") val event: String,
    @SerializedName("params") val params: Map<String, *>,
    @SerializedName("timestamp") val timestamp: Long,
    @SerializedName("platform") val platform: String,
    @SerializedName("device_id") val deviceId: String,
    @SerializedName("installation_id") val installationId: String,
    @SerializedName("gaid") val gaid: String,
    @SerializedName("session_id") val sessionId: String,
    @SerializedName("application") val application: MetricaApplicationInfoData,
    @SerializedName("device") val device: MetricaDeviceInfoData
)
