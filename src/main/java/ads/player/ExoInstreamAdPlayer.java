/*
 * Plays a single instream video ad through ExoPlayer inside a given PlayerView and reports its
 * lifecycle to the ad SDK. prepareAd builds a media source from the ad's media file URL and
 * prepares the player. The player stays paused because play-when-ready is turned off at
 * construction. ExoPlayerEventListener turns player state changes into SDK listener calls and
 * bridge callbacks. The public flags, handler and progress runnable are shared with that listener
 * and with InstreamVideoPlayer, which pauses, resumes and releases the same ExoPlayer. The
 * listener, playCallback and playerBridge fields must be set before events arrive, or the
 * notifications they carry are skipped.
 */
package ads.player;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;
import com.yandex.mobile.ads.instream.player.ad.InstreamAdPlayer;
import com.yandex.mobile.ads.instream.player.ad.InstreamAdPlayerListener;
import com.yandex.mobile.ads.video.playback.model.MediaFile;
import com.yandex.mobile.ads.video.playback.model.VideoAd;

import dat.sdk.library.configurator.enums.TrackerEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ads.configurator.AdsConfigurator;

public final class ExoInstreamAdPlayer implements InstreamAdPlayer {

    public final PlayerView playerView;
    public final ExoPlayer exoPlayer;
    public MediaFile mediaFile;
    public VideoAd videoAd;

    public final Context context;

    /**
     * Set true by the event listener on the first transition to playing, so later transitions
     * report a resume rather than a new start; cleared on completion or error.
     */
    public boolean playing = false;
    public boolean started = false;
    public boolean ready = false;
    public boolean released = false;
    public boolean muted = false;
    /**
     * Guards the first setVolume call so an initial zero volume is applied without being tracked
     * as a mute.
     */
    public boolean firstVolumeCall = true;
    public InstreamAdPlayerListener listener;
    /**
     * Bound to the main looper so progress ticks run on the UI thread, alongside the player
     * callbacks.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ProgressRunnable progressRunnable = new ProgressRunnable(this);

    public PlayCallback playCallback;

    public PlayerBridge playerBridge;

    public ExoInstreamAdPlayer(
            PlayerView playerView,
            Context context) {
        this.playerView = playerView;
        // Hides the built-in playback controls so the ad shows no transport UI.
        this.playerView.setUseController(false);
        // Decoder fallback lets ExoPlayer try the next decoder when one fails to initialise, and
        // the custom selector changes the H.264 decoder order through queryDecoders.
        this.exoPlayer = new ExoPlayer.Builder(context)
                .setRenderersFactory(new DefaultRenderersFactory(context).setEnableDecoderFallback(true)
                        .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON)
                        .setMediaCodecSelector(ExoInstreamAdPlayer::queryDecoders))
                .build();
        // Keeps the player paused after prepare, so playback begins only when something such as
        // resumeVideo calls play.
        exoPlayer.setPlayWhenReady(false);
        exoPlayer.addListener(
                new ExoPlayerEventListener(this)
        );
        this.playerView.setPlayer(exoPlayer);
        this.context = context;
    }

    @Override
    public final boolean isPlayingAd(VideoAd videoAd) {
        // Ignores the argument and answers from the single ExoPlayer, which holds whatever ad
        // prepareAd last set.
        return exoPlayer.isPlaying();
    }

    @Override
    public final void playAd(VideoAd videoAd) {
        // Skipped when bindAd has not yet set the callback.
        if (playCallback != null) {
            // Passes the current duration, which ExoPlayer reports in milliseconds or as
            // C.TIME_UNSET while still unknown; InstreamVideoPlayer forwards it to onAdPlay.
            playCallback.seekTo(exoPlayer.getDuration());
        }
    }

    @Override
    public final void pauseAd(VideoAd videoAd) { }

    @Override
    public final void resumeAd(VideoAd videoAd) { }

    @Override
    public final void stopAd(VideoAd videoAd) {
        // Pauses playback but keeps the player and its prepared media.
        exoPlayer.setPlayWhenReady(false);
        if (listener != null) {
            listener.onAdStopped(videoAd);
        }
    }

    @Override
    public final float getVolume(VideoAd videoAd) {
        return exoPlayer.getVolume();
    }

    @Override
    public final long getAdDuration(VideoAd videoAd) {
        return exoPlayer.getDuration();
    }

    @Override
    public final long getAdPosition(VideoAd videoAd) {
        return exoPlayer.getCurrentPosition();
    }

    @Override
    public final void prepareAd(VideoAd videoAd) {
        this.videoAd = videoAd;
        mediaFile = videoAd.getMediaFile();

        // The second argument is the user-agent string sent with HTTP requests for the ad media.
        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(
                playerView.getContext(), "ad player");

        MediaItem mediaItem = new MediaItem.Builder()
                .setUri(Uri.parse(mediaFile.getUrl()))
                .build();

        Uri uri = Uri.parse(mediaFile.getUrl());
        // The type is guessed from the URL path, for example a path ending in .m3u8 gives TYPE_HLS
        // and .mpd gives TYPE_DASH; anything unrecognised uses the progressive source below.
        int type = Util.inferContentType(uri, null);
        MediaSource videoSource;
        switch (type) {
            case C.TYPE_DASH:
                videoSource = new DashMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(mediaItem);
                break;
            case C.TYPE_HLS:
                videoSource = new HlsMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(mediaItem);
                break;
            case C.TYPE_SS:
                videoSource = new SsMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(mediaItem);
                break;
            case C.TYPE_OTHER:
            default:
                videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(mediaItem);
                break;
        }

        // Preparation is asynchronous; reaching STATE_READY makes the event listener report
        // onAdPrepared.
        exoPlayer.prepare(videoSource);
    }

    @Override
    public final void setVolume(VideoAd videoAd, float volume) {
        // A positive volume with a context counts as unmuted; zero, a negative value or a null
        // context takes the else branch and counts as a mute.
        if (context != null && volume > 0) {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // Ratio of the device music stream to its maximum, e.g. a level of 9 out of 15 gives
            // 0.6.
            float currentVolume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / (float) audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // Above 20% device volume the ad plays at half the requested level, so 0.6 with a
            // request of 1.0 sets 0.5; at 3 out of 15, exactly 0.2, the full 1.0 is used.
            if (currentVolume > 0.2F) {
                this.exoPlayer.setVolume(volume / 2);
            } else {
                this.exoPlayer.setVolume(volume);
            }

            // The unmute event is sent only after a tracked mute, so repeated positive calls send
            // it once.
            if (muted) {
                muted = false;
                AdsConfigurator.sendEvent(
                        TrackerEnum.CLIENT_AD_UNMUTE,
                        null);
            }
        } else {
            exoPlayer.setVolume(volume);

            // The first call only sets the volume, so a starting volume of zero is not reported as
            // a user mute; each later non-positive call sends a mute event.
            if (!firstVolumeCall) {
                muted = true;
                AdsConfigurator.sendEvent(
                        TrackerEnum.CLIENT_AD_MUTE,
                        null);
            }
        }

        if (firstVolumeCall) {
            firstVolumeCall = false;
        }
    }

    @Override
    public final void releaseAd(VideoAd videoAd) {
        // A released ExoPlayer cannot be prepared again, so a new ExoInstreamAdPlayer is needed
        // for another ad.
        exoPlayer.release();
    }

    @Override
    public final void skipAd(VideoAd videoAd) {
        if (playerBridge != null) {
            // The cast requires the bridge to be a PlayerBridgeImpl; any other implementation
            // throws ClassCastException here.
            PlayerBridgeImpl bridge = ((PlayerBridgeImpl) playerBridge);
            bridge.videoPlayer.hideViews();
            // Action 50 maps to onAdSkipped in InstreamVideoPlayer.handleAction, which then also
            // cancels progress ticks and releases the ExoPlayer.
            bridge.videoPlayer.handleAction(50);

            AdsConfigurator.sendEvent(
                    TrackerEnum.CLIENT_AD_BLOCK_SKIP,
                    null);
        }
    }

    @Override
    public final void setInstreamAdPlayerListener(InstreamAdPlayerListener instreamAdPlayerListener) {
        this.listener = instreamAdPlayerListener;
    }

    /**
     * Decoder selector used by the renderers factory. For H.264 it returns a reversed copy,
     * leaving the default selector's own list untouched; for every other MIME type it returns the
     * default list unchanged.
     */
    public static List queryDecoders(String mimeType, boolean secureDecodersExplicit, boolean tunnelingEnabled)
            throws MediaCodecUtil.DecoderQueryException {
        List<MediaCodecInfo> decoders = MediaCodecSelector.DEFAULT.getDecoderInfos(
                mimeType, secureDecodersExplicit, tunnelingEnabled);

        // For H.264 the default decoder order is reversed.
        if (MimeTypes.VIDEO_H264.equals(mimeType)) {
            List<MediaCodecInfo> sortedDecodes = new ArrayList<>(decoders);
            Collections.reverse(sortedDecodes);
            return sortedDecodes;
        }

        return decoders;
    }
}
