/*
 * Reports that a subscription transfer succeeded, or gives its error message.
 */
package tv.alnera.androidbillingmodule.interfaces.listeners

interface RequestTransferListener {
    fun onSuccess()
    fun onError(message: String)
}
