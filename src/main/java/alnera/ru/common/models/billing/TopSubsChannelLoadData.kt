/*
 * Carries a Long channel id as one TopSubsLoadData variant.
 */
package alnera.ru.common.models.billing

data class TopSubsChannelLoadData(
    val channelId: Long
) : TopSubsLoadData
