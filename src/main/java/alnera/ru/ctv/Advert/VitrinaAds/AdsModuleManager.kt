package alnera.ru.ctv.Advert.VitrinaAds

import android.app.Application
import android.content.Context
import alnera.ru.domain.models.playlist.ChannelData

/**
 * Vitrina ads of the app's channels. One instance per application.
 */
class AdsModuleManager(private val application: Application) {

    companion object {
        /**
         * Vitrina ads run only on federal channels.
         */
        @JvmStatic
        fun isFederalChannel(context: Context, channelData: ChannelData): Boolean = channelData.isFederal
    }
}
