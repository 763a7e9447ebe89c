package tv.alnera.androidbillingmodule.service

/**
 * Reply to a transfer request: a success flag and the server message.
 */
data class TransferSubscriptionData(
    val success: Boolean,
    val message: String,
)
