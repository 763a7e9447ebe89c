/*
 * Keeps one ExoPlayer at a time behind an app-wide singleton and rebuilds it only when initPlayer
 * gets a new URL or no player exists. getMediaSource builds DASH with a license server when isDrm
 * is set. Otherwise it builds HLS through an OkHttp data source with a custom playlist parser. One
 * stored listener is attached to each player that initPlayer builds and is detached in release.
 * Play and pause requests are posted to the main thread, where they act on whichever player exists
 * when they run.
 */
package alnera.ru.ctv.ui.player.core

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource
import com.google.android.exoplayer2.source.dash.manifest.DashManifestParser
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParserFactory
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.MimeTypes

import alnera.ru.ctv.VideoPlayer.LimeHlsPlaylistParserFactory
import alnera.ru.ctv.VideoPlayer.Players.DataSourceFactory

import okhttp3.OkHttpClient

/**
 * Instances come only from getInstance, and the stored context is used only for the HLS data
 * source.
 */
class LimexPlayer private constructor(private val context: Context, private val okHttpClient: OkHttpClient) : Player.Listener, AbstractPlayer  {

    private var currentExoPlayer: ExoPlayer? = null
    /**
     * initPlayer compares against this to skip rebuilding, and release leaves it unchanged.
     */
    private var currentUrl = ""
    private var listener: Player.Listener? = null

    private fun getHlsMediaSource(url: String): MediaSource {
        return HlsMediaSource.Factory(DataSourceFactory.getOkHttpDataSourceFactory(context, okHttpClient))
            .setPlaylistParserFactory(getHlsPlaylistParserFactory())
            .createMediaSource(MediaItem.fromUri(url))
    }

    private fun getHlsPlaylistParserFactory(): HlsPlaylistParserFactory {
        return LimeHlsPlaylistParserFactory()
    }

    /**
     * With isDrm, the URL is played as DASH over a plain HTTP data source. Licenses come from
     * keyServer even if the manifest names another license URL, and multi-session is enabled.
     * Without isDrm, keyServer is ignored and the URL is played as HLS.
     */
    private fun getMediaSource(url: String, isDrm: Boolean, keyServer: String): MediaSource {
        return if (isDrm) {
            val dataSourceFactory = DefaultHttpDataSource.Factory()
            DashMediaSource.Factory(DefaultDashChunkSource.Factory(dataSourceFactory), dataSourceFactory)
                .setManifestParser(DashManifestParser())
                .createMediaSource(
                    MediaItem.Builder()
                        .setUri(Uri.parse(url))
                        .setMimeType(MimeTypes.APPLICATION_MPD)
                        .setDrmUuid(C.CLEARKEY_UUID)
                        .setDrmConfiguration(
                            MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID)
                                .setLicenseUri(keyServer)
                                .setMultiSession(true)
                                .setForceDefaultLicenseUri(true)
                                .build()
                        ).build()
                )
        } else {
            getHlsMediaSource(url)
        }
    }

    /**
     * Only the last listener is remembered, for removal in release(). With no player yet, it is
     * stored and added to the player that initPlayer builds.
     */
    override fun addListener(listener: Player.Listener) {
        this.listener = listener
        currentExoPlayer?.addListener(listener)
    }

    override fun getExoPlayer(): ExoPlayer? {
        return currentExoPlayer
    }

    override fun getExoPlayerRendererType(index: Int): Int {
        return currentExoPlayer?.getRendererType(index) ?: 0
    }

    override fun getExoPlayerTrackSelector(): DefaultTrackSelector? {
        // The builder in initPlayer sets no track selector, so this casts ExoPlayer's default
        // selector; the result is null when no player exists.
        return currentExoPlayer?.trackSelector as DefaultTrackSelector?
    }

    override fun getPlayWhenReady(): Boolean {
        return currentExoPlayer?.playWhenReady ?: false
    }

    override fun initPlayer(context: Context, url: String, isDrm: Boolean, keyServer: String) {
        // A call with the same URL and a live player does nothing and keeps current playback.
        // After release, the null player forces a rebuild even for the same URL.
        if (currentUrl != url || currentExoPlayer == null) {
            currentUrl = url
            currentExoPlayer?.release()

            // This uses the context parameter, not the stored one. Decoder fallback lets another
            // decoder take over when one fails to initialise.
            val renderersFactory = DefaultRenderersFactory(context)
                .setEnableDecoderFallback(true)
                .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON)

            val exoPlayer = ExoPlayer.Builder(context).setRenderersFactory(renderersFactory).build()
            // The listener is attached before prepare, so it sees the state changes that
            // preparation triggers.
            listener?.let { exoPlayer.addListener(it) }
            exoPlayer.setMediaSource(getMediaSource(url, isDrm, keyServer))
            // This is set before prepare, so playback starts as soon as the player becomes ready.
            exoPlayer.playWhenReady = true
            exoPlayer.prepare()
            Log.d(
                "LimexPlayer",
                "[{${exoPlayer.hashCode()}}] playWhenReady = " + "true" + ", then prepare()"
            )
            currentExoPlayer = exoPlayer
        }
    }

    /**
     * With no player, this only keeps the reference null and leaves any stored listener in place
     * for the next initPlayer.
     */
    override fun release() {
        currentExoPlayer?.let {
            Log.d("LimexPlayer", "[{${currentExoPlayer.hashCode()}}] release!")
            it.playWhenReady = false
            it.stop()
            it.release()

            listener?.let { listener ->
                it.removeListener(listener)
                this.listener = null
            }
        }
        currentExoPlayer = null
    }

    override fun trySetPlayWhenReady(play: Boolean, shouldStop: Boolean) {
        // The change happens later on the main thread and applies to whichever player exists then.
        // A release in between turns it into a no-op.
        Handler(Looper.getMainLooper()).post {
            currentExoPlayer?.let { exoPlayer ->

                Log.d(
                    "LimexPlayer",
                    "[{${exoPlayer.hashCode()}}] trySetPlayWhenReady = " + play
                )

                if (!play) {
                    // Stopping drops the player to the idle state, so a later play request goes
                    // through the idle branch and prepares again.
                    if (shouldStop) {
                        exoPlayer.stop()
                    }
                    exoPlayer.playWhenReady = false
                } else {
                    // From ended, playback restarts at the default position; from idle, the player
                    // is prepared again. Playback is requested in every state.
                    when (exoPlayer.playbackState) {
                        Player.STATE_ENDED -> {
                            exoPlayer.seekToDefaultPosition()
                            exoPlayer.playWhenReady = true
                        }
                        Player.STATE_IDLE -> {
                            exoPlayer.prepare()
                            exoPlayer.playWhenReady = true
                        }
                        Player.STATE_BUFFERING, Player.STATE_READY -> {
                            exoPlayer.playWhenReady = true
                        }
                    }
                    exoPlayer.playWhenReady = true
                }
            }
        }
    }

    companion object {

        @SuppressLint("StaticFieldLeak")
        private lateinit var singletonInstance: LimexPlayer

        @JvmStatic
        fun getInstance(context: Context, okHttpClient: OkHttpClient): LimexPlayer {
            // The first call's arguments win. Later calls return the existing instance and ignore
            // their context and okHttpClient.
            if (::singletonInstance.isInitialized) {
                return singletonInstance
            } else {
                // Only the application context is kept, so the static instance holds no Activity.
                singletonInstance = LimexPlayer(context.applicationContext, okHttpClient)
                return singletonInstance
            }
        }
    }
}
