package tv.alnera.vitrinaevents.rumAnalytics

/**
 * RUM state: the heartbeat period in milliseconds, and whether it has been received.
 */
class RumAnalytics {
    var heartbeatPeriodMsec: Long = 0
    var isInitialized: Boolean = false
}
