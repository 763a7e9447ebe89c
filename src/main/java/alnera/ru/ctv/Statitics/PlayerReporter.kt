/*
 * The public methods differ only in the control name and the optional value string they pass to
 * send. Crops and CommonEnums.Answer supply the value strings.
 */
package alnera.ru.ctv.Statitics

import alnera.ru.ctv.Statitics.Common.CommonEnums
import tv.alnera.limemetrica.LimeMetrica
import tv.alnera.limemetrica.common.MetricaMethods

/**
 * Each method sends a "Player" event: { control : platform }, or { control : { value : platform } }
 * for controls with a value. The platform comes from the TV mode and version name. Errors are
 * printed and swallowed.
 */
class PlayerReporter {

    /**
     * These strings become the inner key under "crop"; for example onHeight sends { "crop" : {
     * "height" : platform } }.
     */
    enum class Crops(val value: String) {
        onFull("full"),
        onHeight("height")
    }

    companion object {

        @JvmStatic
        fun reportChromecast(isTvMode: Boolean, versionName: String?) {
            send("chromecast", null, isTvMode, versionName)
        }

        @JvmStatic
        fun reportEpgEvent(isTvMode: Boolean, versionName: String?) {
            send("epg", null, isTvMode, versionName)
        }

        @JvmStatic
        fun reportPip(isTvMode: Boolean, versionName: String?) {
            send("pip", null, isTvMode, versionName)
        }

        @JvmStatic
        fun reportSwipeSound(isTvMode: Boolean, versionName: String?) {
            send("swipe sound", null, isTvMode, versionName)
        }

        @JvmStatic
        fun reportSwipeBrightness(isTvMode: Boolean, versionName: String?) {
            send("swipe brightness", null, isTvMode, versionName)
        }

        @JvmStatic
        fun reportSoundMode(answer: CommonEnums.Answer, isTvMode: Boolean, versionName: String?) {
            // The answer gives "on" or "off"; for example Positive sends { "sound mode" : { "on" :
            // platform } }.
            send("sound mode", answer.value, isTvMode, versionName)
        }

        @JvmStatic
        fun reportBlock(answer: CommonEnums.Answer, isTvMode: Boolean, versionName: String?) {
            send("block", answer.value, isTvMode, versionName)
        }

        @JvmStatic
        fun reportCropMode(crops: Crops, isTvMode: Boolean, versionName: String?) {
            send("crop", crops.value, isTvMode, versionName)
        }

        /**
         * Archive playback is reported under its own key, so live and archive qualities are
         * counted apart.
         */
        @JvmStatic
        fun reportQualityVideo(quality: String, isArchive: Boolean, versionName: String?) {
            // The TV flag is fixed to false here, so the platform is always computed with TV mode
            // off whatever the caller's mode is.
            send(if (isArchive) "quality archive" else "quality", quality, false, versionName)
        }

        private fun send(control: String, value: String?, isTvMode: Boolean, versionName: String?) {
            try {
                val platform = MetricaMethods.getPlatform(isTvMode, versionName)
                // A null value picks the flat shape. For example, pip gives { "pip" : platform },
                // while crop with "full" gives { "crop" : { "full" : platform } }.
                val params: Map<String, Any> =
                    if (value == null) mapOf(control to platform) else mapOf(control to mapOf(value to platform))
                LimeMetrica.reportEvent("Player", params)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }
}
