/*
 * Scales a pixel count by screen density, truncating, and returns px unchanged without a context.
 */
package ru.alnera.ads.utils

import android.content.Context

class PxToDp {
    companion object {
        fun convert(context: Context?, px: Int): Int {
            val density = context?.resources?.displayMetrics?.density ?: return px
            return (px * density).toInt()
        }
    }
}
