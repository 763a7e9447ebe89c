/*
 * Declares outcome reporting for load and request operations. Each method takes a success flag and
 * an optional error text, and all but the promo code method also take the domain the operation
 * used.
 */
package alnera.ru.common.statistic

interface Reporter {
    fun sendLoadConfig(
        domain: String,
        isSuccess: Boolean,
        error: String?,
    )

    fun sendLoadInfo(
        domain: String,
        isSuccess: Boolean,
        error: String?,
    )

    fun sendLoadPlaylist(
        domain: String,
        isSuccess: Boolean,
        error: String?,
    )

    fun sendLoadSubsPack(
        domain: String,
        isSuccess: Boolean,
        error: String?,
    )

    fun sendLoadDemoChannel(
        domain: String,
        isSuccess: Boolean,
        error: String?,
    )

    fun sendLoadChannelById(
        domain: String,
        isSuccess: Boolean,
        error: String?,
    )

    fun sendLoadFavouriteChannels(
        domain: String,
        isSuccess: Boolean,
        error: String?,
    )

    fun sendConnectEpg(
        domain: String,
        isSuccess: Boolean,
        error: String?,
    )

    fun sendRequestRating(
        domain: String,
        isSuccess: Boolean,
        error: String?,
    )

    /**
     * Unlike every other method in this interface, this one takes no domain.
     */
    fun sendActivatePromoCode(
        isSuccess: Boolean,
        error: String?,
    )
}
