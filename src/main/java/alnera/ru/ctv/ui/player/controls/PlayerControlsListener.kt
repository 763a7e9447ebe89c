/*
 * Callbacks from the player controls to their host, covering cast state, button clicks, lock
 * changes and unmuting. Some calls hand a value back, such as a pause result through a lambda or
 * the mini cast button.
 */
package alnera.ru.ctv.ui.player.controls

import androidx.mediarouter.app.MediaRouteButton

interface PlayerControlsListener {
    fun onCastStop()
    fun onCastReady()
    fun onFavouriteClicked()
    fun switchSubtitles()
    fun showQuality()
    fun unMuteLastChannel()
    fun onCropClicked()
    fun onBackClicked()
    fun showEpg()
    fun onLockProcedure(locked: Boolean)
    fun onlySound()
    fun onPauseClicked(result: (Boolean) -> Unit)
    fun onPrevClicked()
    fun onNextClicked()
    fun onFullScreenButtonClicked()
    fun startPictureInPicture()
    fun getMiniCastButton(): MediaRouteButton?
    fun showReport()
}
