/*
 * Turns connectivity broadcasts into a flow. Each broadcast that arrives while the active network
 * is connected emits true on networkConnected. Broadcasts that arrive while disconnected emit
 * nothing, so false is never emitted.
 */
package ru.alnera.ads

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Hears the connectivity broadcasts and emits true each time the device is connected again.
 */
class AdsNetworkChangeReceiver(private val context: Context) : BroadcastReceiver() {

    /**
     * tryEmit never suspends. An emission that finds the single buffer slot full is dropped, and
     * with no replay a collector that subscribes later misses earlier values.
     */
    private val _networkConnected = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    val networkConnected: SharedFlow<Boolean> get() = _networkConnected

    override fun onReceive(context: Context?, intent: Intent?) {
        if (isConnected()) _networkConnected.tryEmit(true)
    }

    @Suppress("DEPRECATION")
    private fun isConnected(): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return connectivityManager?.activeNetworkInfo?.isConnected == true
    }
}
