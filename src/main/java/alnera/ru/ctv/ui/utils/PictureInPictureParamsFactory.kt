/*
 * Builds picture-in-picture parameters with a fixed 16:9 aspect ratio. On API 31 and later, the
 * builder goes through PictureInPictureBuilderCompat before it is built.
 */
package alnera.ru.ctv.ui.utils

import android.app.PictureInPictureParams
import android.os.Build
import android.util.Rational
import androidx.annotation.RequiresApi
import valvovia.pip.PictureInPictureBuilderCompat

object PictureInPictureParamsFactory {
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    fun create(): PictureInPictureParams = with(Rational(16, 9)) {
        val builder = PictureInPictureParams.Builder().setAspectRatio(this)
        if (Build.VERSION.SDK_INT >= 31) {
            // Extra builder options available from API 31 on
            PictureInPictureBuilderCompat.configureForApi31(builder).build()
        } else {
            builder.build()
        }
    }
}
