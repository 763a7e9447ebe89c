/*
 * Produces the Bundle that NetworkTimeouts reads. The values come from a Builder with no setters,
 * so build always gives the same fixed settings.
 */
package dat.sdk.libsettings.net

import android.os.Bundle
import dat.sdk.library.libsettings.net.NetworkTimeouts
import java.util.concurrent.TimeUnit

/**
 * Network timeouts the host app hands to the SDK, packed for the configurator.
 */
class NetStaticTimeouts private constructor(private val builder: Builder) {

    val networkTimeoutsBundle: Bundle
        get() = Bundle().apply {
            // All three units come from the single timeUnit. Each is stored by its enum name so
            // that TimeUnit.valueOf in NetworkTimeouts can parse it.
            putString(NetworkTimeouts.TIME_UNIT_CONNECT_FIELD, builder.timeUnit.name)
            putString(NetworkTimeouts.TIME_UNIT_WRITE_FIELD, builder.timeUnit.name)
            putString(NetworkTimeouts.TIME_UNIT_READ_FIELD, builder.timeUnit.name)
            putInt(NetworkTimeouts.CONNECT_TIMEOUT_FIELD, builder.connectTimeout)
            putInt(NetworkTimeouts.WRITE_TIMEOUT_FIELD, builder.writeTimeout)
            putInt(NetworkTimeouts.READ_TIMEOUT_FIELD, builder.readTimeout)
        }

    /**
     * Ten seconds for each timeout.
     */
    class Builder {
        /**
         * Being internal, these fields are readable by the outer class within the module but not
         * by code outside it.
         */
        internal val timeUnit: TimeUnit = TimeUnit.SECONDS
        internal val connectTimeout = 10
        internal val writeTimeout = 10
        internal val readTimeout = 10

        fun build(): NetStaticTimeouts = NetStaticTimeouts(this)
    }
}
