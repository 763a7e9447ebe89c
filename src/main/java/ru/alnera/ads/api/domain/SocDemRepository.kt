package ru.alnera.ads.api.domain

import ru.alnera.ads.api.data.models.SocDem

interface SocDemRepository {
    suspend fun getSocDem(channelId: Int): SocDem?

    /**
     * A new programme on the channel may change the viewer's values, so they are asked for again.
     */
    fun forceUpdate(channelId: Int, epgId: Long)

    suspend fun onChannelChange(list: List<Any>, programUpdate: Long?)
}
