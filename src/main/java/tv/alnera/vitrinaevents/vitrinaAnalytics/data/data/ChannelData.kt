package tv.alnera.vitrinaevents.vitrinaAnalytics.data.data

/**
 * Channel whose content events are sent. isNeedSendVitrina is set for channels measured by vitrina,
 * vitrinaUrl is the channel's events URL; isNeedLogging switches the module log for this channel.
 */
data class ChannelData @JvmOverloads constructor(
    val channelName: String,
    val channelId: Long,
    val isNeedSendVitrina: Boolean,
    val vitrinaUrl: String?,
    val isDrm: Boolean = false,
    val isNeedLogging: Boolean = true
)
