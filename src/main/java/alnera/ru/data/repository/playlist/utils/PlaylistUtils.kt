/*
 * Treats a playlist as expired once the clock reaches its server time in seconds plus the user's
 * minutes; for example, valid 1000 with 5 minutes expires at 1,300,000 ms.
 */
package alnera.ru.data.repository.playlist.utils

object PlaylistUtils {
    fun isPlaylistExpired(valid: Long, userMinutes: Int): Boolean {
        return try {
            val currentTime = System.currentTimeMillis()
            val apiTime = valid * 1000
            val expiredTime = apiTime + (userMinutes * 60 * 1000)
            currentTime >= expiredTime
        } catch (_: Exception) {
            true
        }
    }
}
