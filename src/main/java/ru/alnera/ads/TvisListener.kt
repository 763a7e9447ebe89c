package ru.alnera.ads

/**
 * Hears the TVIS creative shown over the video.
 */
interface TvisListener {
    fun onShow()

    fun onExpanded()

    fun onClose()

    fun onError()
}
