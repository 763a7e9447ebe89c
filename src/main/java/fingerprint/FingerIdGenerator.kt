package fingerprint

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import java.util.UUID

/**
 * Builds the device's finger id from its Android id and build fields and publishes it in fingerId.
 * The same device gives the same id.
 */
class FingerIdGenerator(context: Context) {
    init {
        @SuppressLint("HardwareIds")
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        val source = androidId + Build.MANUFACTURER + Build.MODEL + Build.DEVICE + Build.BOARD
        fingerId = UUID.nameUUIDFromBytes(source.toByteArray(Charsets.UTF_8))
    }

    companion object {
        @JvmField
        var fingerId: UUID? = null
    }
}
