/*
 * Starts AppLovin SDK initialization on the main thread and passes the result to every caller that
 * asked for it. The first call sets SdkState.initialized, which here marks an initialization in
 * progress, and starts the SDK with the "max" mediation provider. Calls that arrive while the flag
 * is set queue their callbacks in SdkState.pendingCallbacks. On completion, the queued callbacks
 * run under the list lock, the flag is reset, and then the first caller's callback runs.
 */
package ru.alnera.ads.ad

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import valvovia.applovin.SdkState

internal fun AppLovinSdk.initialize(sdkKey: String, context: Context, config: (AppLovinSdkConfiguration) -> Unit) {
    // Posting to the main looper runs every initializeSdk call one after another, so the check and
    // set of SdkState.initialized do not interleave between callers.
    Handler(Looper.getMainLooper()).post { initializeSdk(sdkKey, context, this, config) }
}

private fun initializeSdk(
    sdkKey: String,
    context: Context,
    sdk: AppLovinSdk,
    config: (AppLovinSdkConfiguration) -> Unit
) {
    // Initialization already in progress: queue the callback until it completes
    if (SdkState.initialized) synchronized(SdkState.pendingCallbacks) { SdkState.pendingCallbacks.add(config) }
    else {
        SdkState.initialized = true
        val initConfig =
            AppLovinSdkInitializationConfiguration
                .builder(sdkKey, context)
                .setMediationProvider("max")
                .build()
        Log.d("AppLovinSdk", "initialize was called status: ${sdk.isInitialized}")
        sdk.initialize(initConfig) { configuration -> onSdkInitialized(config, configuration) }
        Log.d("AppLovinSdk", "initialize was called #2 status: ${sdk.isInitialized}")
    }
}

private fun onSdkInitialized(
    config: (AppLovinSdkConfiguration) -> Unit,
    configuration: AppLovinSdkConfiguration
) {
    synchronized(SdkState.pendingCallbacks) {
        SdkState.pendingCallbacks.forEach { it.invoke(configuration) }
        SdkState.pendingCallbacks.clear()
    }
    // Reset after the queue is drained, so a later call starts a new initialization instead of
    // queueing a callback that nothing would run.
    SdkState.initialized = false
    config(configuration)
    Log.d("AppLovinSdk", "INVOKED!")
}
