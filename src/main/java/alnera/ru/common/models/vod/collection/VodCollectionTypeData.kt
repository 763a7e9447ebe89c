package alnera.ru.common.models.vod.collection

/**
 * A collection row of the VOD screen. SubscriptionData is the row that offers subscriptions; it
 * is left out for viewers who are signed in.
 */
sealed class VodCollectionTypeData {

    object SubscriptionData : VodCollectionTypeData()
}
