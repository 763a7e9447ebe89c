/*
 * Keeps a StateFlow of whether a default network exists. The value is seeded from the active
 * network at construction, and a default-network callback then sets it on availability and on
 * loss.
 */
package alnera.ru.common.receivers

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Follows whether the device has a network. Registered on the application context for the
 * process lifetime.
 */
class NetworkConnectionReceiver(context: Context) {

    private val connectivityManager =
        context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Seeded before the callback is registered, so collectors get a value at once, even when
     * offline.
     */
    private val _isConnected = MutableStateFlow(connectivityManager.activeNetwork != null)

    val isConnected: StateFlow<Boolean> = _isConnected

    init {
        connectivityManager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                _isConnected.value = true
            }

            // A later default network sets the value back to true through onAvailable.
            override fun onLost(network: Network) {
                _isConnected.value = false
            }
        })
    }
}
