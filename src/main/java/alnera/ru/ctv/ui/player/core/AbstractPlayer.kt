/*
 * Declares a player wrapper around ExoPlayer. It starts playback from a URL, with or without DRM,
 * exposes the underlying player and its track selector, switches playback on and off, and handles
 * one listener until release.
 */
package alnera.ru.ctv.ui.player.core

import android.content.Context

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector

interface AbstractPlayer {
    fun getExoPlayer(): ExoPlayer?
    fun getExoPlayerTrackSelector(): DefaultTrackSelector?

    fun getExoPlayerRendererType(index: Int): Int

    fun initPlayer(context: Context, url: String, isDrm: Boolean, keyServer: String)

    fun addListener(listener: Player.Listener)
    fun release()

    fun getPlayWhenReady(): Boolean
    fun trySetPlayWhenReady(play: Boolean, shouldStop: Boolean)
}
