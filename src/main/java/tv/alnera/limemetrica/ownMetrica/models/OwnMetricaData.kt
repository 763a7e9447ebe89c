package tv.alnera.limemetrica.ownMetrica.models

import javax.inject.Inject
import javax.inject.Named

/**
 * Identity of the app, the device and the session sent with every own-metrica event.
 */
class OwnMetricaData @Inject constructor(
    @Named("deviceId") val deviceId: String,
    @Named("platform") val platform: String,
    @Named("installation_id") val installationId: String,
    @Named("gaid") val gaid: String,
    @Named("session_id") val sessionId: String,
    val applicationInfo: MetricaApplicationInfoData,
    val deviceInfo: MetricaDeviceInfoData
)
