package valvovia.applovin

import com.applovin.sdk.AppLovinSdkConfiguration

/**
 * Whether an AppLovin initialization is running, and the callbacks waiting for it to finish.
 */
internal object SdkState {
    @Volatile
    var initialized: Boolean = false

    val pendingCallbacks: MutableList<(AppLovinSdkConfiguration) -> Unit> = mutableListOf()
}
