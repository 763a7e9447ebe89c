/*
 * Turns an incoming Intent into an OpenData action. get first sorts the Intent's data URI into one
 * of three types: not a push, a subscription push or a channel push. It then resolves that type. A
 * subscription push may wait for the first channel to open. A channel push is looked up in the
 * playlist repository, and the channel repository is asked to load it. Kids channel pushes count
 * only while kids mode is enabled.
 */
package alnera.ru.domain.usecases

import android.content.Intent
import io.reactivex.Single
import alnera.ru.domain.ProfileType
import alnera.ru.domain.channel.ChannelRepository
import alnera.ru.domain.models.OpenData
import alnera.ru.domain.playlist.PlaylistRepository
import alnera.ru.domain.utils.models.Configuration

class PushUseCase(
    applicationId: String,
    private val playlistRepository: PlaylistRepository,
    private val channelRepository: ChannelRepository,
    private val configuration: Configuration,
    private val openFirstChannelUseCase: OpenFirstChannelUseCase,
) {

    private val subscriptionPush = "subscription"

    /**
     * Both hosts are derived from applicationId. For an id X, a push must use host X.video for the
     * default profile or X.kids.video for kids.
     */
    private val defaultPushHost = applicationId + ".video"
    private val kidsPushHost = applicationId + ".kids.video"

    sealed interface PushType {
        object NotPush : PushType
        class OpenChannel(val channelId: String, val profileType: ProfileType) : PushType
        object Subscription : PushType
    }

    /**
     * Every branch emits exactly one success. A null Intent, a missing URI, an empty path or an
     * unknown host all give NotPush rather than an error.
     */
    private fun getPushTypeFromIntent(intent: Intent?): Single<PushType> {
        return Single.create { emitter ->
            intent?.data?.pathSegments?.firstOrNull()?.let { firstPathSegment ->
                if (firstPathSegment == subscriptionPush) {
                    emitter.onSuccess(PushType.Subscription)
                } else {
                    intent.data?.host?.let { host ->
                        when (host) {
                            defaultPushHost -> emitter.onSuccess(
                                PushType.OpenChannel(firstPathSegment, ProfileType.DEFAULT)
                            )

                            kidsPushHost -> {
                                if (configuration.isKidsModeEnabled()) {
                                    emitter.onSuccess(
                                        PushType.OpenChannel(firstPathSegment, ProfileType.KIDS)
                                    )
                                } else {
                                    emitter.onSuccess(PushType.NotPush)
                                }
                            }

                            else -> emitter.onSuccess(PushType.NotPush)
                        }
                    } ?: emitter.onSuccess(PushType.NotPush)
                }
            } ?: emitter.onSuccess(PushType.NotPush)
        }
    }

    private fun getSubscriptionSingle(coldStart: Boolean): Single<OpenData.OpenSubscription> {
        // Only a cold start with splitPlayer waits for the first value of getWithTimeout. A value
        // that is not OpenChannel becomes a null channel. A stream that completes empty fails
        // through firstOrError.
        return if (configuration.splitPlayer && coldStart) {
            openFirstChannelUseCase.getWithTimeout().firstOrError().map { openDataNotNull ->
                OpenData.OpenSubscription(openDataNotNull as? OpenData.OpenChannel)
            }
        } else {
            Single.just(OpenData.OpenSubscription(null))
        }
    }

    fun get(intent: Intent?, coldStart: Boolean): Single<OpenData> {
        return getPushTypeFromIntent(intent).flatMap { pushType ->
            when (pushType) {
                is PushType.NotPush -> Single.just(OpenData.DoNothing)
                is PushType.Subscription -> getSubscriptionSingle(coldStart)
                is PushType.OpenChannel -> {
                    // Only the first matching channel is used. An empty list gives DoNothing.
                    playlistRepository.getChannel(pushType.channelId, pushType.profileType).map { channels ->
                        channels.firstOrNull()?.let { channel ->
                            channelRepository.loadChannel(channel.id, pushType.profileType)
                            OpenData.OpenPushChannel(channel, pushType.profileType)
                        } ?: OpenData.DoNothing
                    }
                }
            }
        }
    }
}
