/*
 * Declares connection outcome calls; MetricaEvents sends all four under the Connect group, always
 * with the ConnectPoint or Billing value, and leaves out a null error.
 */
package tv.alnera.limemetrica.base

/**
 * Outcome of connections to the backends.
 */
interface BaseConnectEvents {
    fun sendConnect(
        connect: ConnectPoint,
        isSuccess: Boolean,
        domain: String,
        error: String?
    )
    fun sendConnectBilling(billing: Billing, isSuccess: Boolean, error: String?)
    fun sendConnectError(
        connect: ConnectPoint,
        domain: String,
        connectError: ConnectError,
        error: String?
    )
    fun sendConnectOk(connect: ConnectPoint, domain: String)
}
