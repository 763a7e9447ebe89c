/*
 * Requests one channel's data from the remote channel endpoint. The first loadChannel overload
 * waits for the wrapper's gp callback and then builds a Retrofit ChannelService. It sends the id,
 * timezone, region and install timestamp along with the body the callback supplied. The response
 * is passed asynchronously to ChannelCallback. The second overload first looks up the channel in
 * the playlist repository, then calls the first overload with that channel's id and stream
 * timezone.
 */
package alnera.ru.data.repository

import android.annotation.SuppressLint
import io.reactivex.schedulers.Schedulers
import alnera.ru.data.client.ApiClient
import alnera.ru.data.remote.ChannelService
import alnera.ru.data.repository.playlist.AWrapper
import alnera.ru.domain.PresetsRepository
import alnera.ru.domain.ProfileType
import alnera.ru.domain.channel.ChannelRepository
import alnera.ru.domain.models.ChannelRequestData
import alnera.ru.domain.models.ConditionsData
import alnera.ru.domain.playlist.PlaylistRepository
import alnera.ru.domain.requests.RequestInterface
import alnera.ru.domain.utils.LogD

class ChannelRepositoryImpl(
    private val xLHDAgent: String,
    private val userAgent: String,
    private val installTs: Long,
    private val presetsRepository: PresetsRepository,
    private val conditions: ConditionsData,
    internal val playlistRepository: PlaylistRepository,
    private val wrapper: AWrapper,
    private val mainDomain: String
) : BaseRepository(presetsRepository, conditions), ChannelRepository {

    override fun loadChannel(
        id: String,
        tz: String,
        region: String?,
        requestInterface: RequestInterface<ChannelRequestData?>?
    ) {
        // Nothing is sent when the flag is false, so requestInterface is never called in that
        // case.
        wrapper.gp { it, body ->
            if (it) {
                val retrofit =
                    ApiClient(3L, presetsRepository, mainDomain).getRetrofit()
                val channelService = retrofit.create(
                    ChannelService::class.java
                )

                // A null or empty region is sent as "0".
                val call = channelService.load(
                    ApiClient.getHeaderMap(xLHDAgent, userAgent),
                    id,
                    getTimezone(tz),
                    if (region.isNullOrEmpty()) "0" else region,
                    installTs,
                    formBody = body
                )


                LogD.d(
                    "API_REQUESTS",
                    "Запрос на v4/channel [ОТПРАВЛЕН: tz - ${if (region.isNullOrEmpty()) "0" else region}, " +
                            "channelId - $id, region - $region]"
                )

                // enqueue returns at once; ChannelCallback receives this repository and the
                // possibly null requestInterface.
                call.enqueue(ChannelCallback(this@ChannelRepositoryImpl, requestInterface))
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun loadChannel(channelId: String, profileType: ProfileType) {
        val channel = playlistRepository.getChannel(channelId, profileType)
        channel
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .subscribe {
                // Only the first matching channel is used; an empty list sends no request. Passing
                // a null requestInterface means no caller receives the result.
                it.firstOrNull()?.let { data ->
                    loadChannel(
                        id = data.id,
                        tz = data.streamTimeZone.toString(),
                        region = presetsRepository.getUserRegion().toString(),
                        requestInterface = null
                    )
                }
            }
    }
}
