package alnera.ru.ctv.Cast

import android.content.Context
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider

/**
 * Named in the manifest's OPTIONS_PROVIDER_CLASS_NAME meta-data; CastContext.getSharedInstance
 * reads the receiver application from it once, at the first call.
 */
class CastOptionsProvider : OptionsProvider {

    override fun getCastOptions(context: Context): CastOptions {
        return CastOptions.Builder()
            .setReceiverApplicationId(RECEIVER_APPLICATION_ID)
            .build()
    }

    // No session types besides Cast.
    override fun getAdditionalSessionProviders(context: Context): List<SessionProvider>? = null

    companion object {
        /**
         * The receiver the config's chromecast_id names by default (ConfigData.chromecastId).
         */
        const val RECEIVER_APPLICATION_ID = "A12D4273"
    }
}
