/*
 * Maps an arbitrary, possibly null manifest object to a ManifestTypes value by checking its
 * runtime type against ExoPlayer's HlsManifest and DashManifest classes.
 */
package ru.alnera.ads.slots.bravivio.manifestparser.tools

import com.google.android.exoplayer2.source.dash.manifest.DashManifest
import com.google.android.exoplayer2.source.hls.HlsManifest
import ru.alnera.ads.slots.bravivio.manifestparser.enums.ManifestTypes

object ManifestDeterminator {
    /**
     * Функция для определения типа манифеста
     *
     * @param manifest - нулабельный объект манифеста
     * @return ManifestTypes - тип манифеста
     */

    fun getManifestType(manifest: Any?): ManifestTypes {
        // HLS is checked before DASH. A null manifest fails both is-checks, as does any other
        // object, so either one yields UNSUPPORTED.
        return when {
            manifest is HlsManifest -> {
                ManifestTypes.HLS_MANIFEST
            }

            manifest is DashManifest -> {
                ManifestTypes.DASH_MANIFEST
            }

            else -> {
                ManifestTypes.UNSUPPORTED
            }
        }
    }
}
