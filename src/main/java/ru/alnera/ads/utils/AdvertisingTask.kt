package ru.alnera.ads.utils

import android.content.Context

/**
 * The device advertising id needs Google Play services, which this build has not, so a random id
 * is installed; its Lmt tells the ad servers so.
 */
internal suspend fun installAdvertisingTask(context: Context?, advertisingTool: AdvertisingTool) {
    AdsLogger.d("ads_advertising", "install random advertising id, context: ${context != null}")
    advertisingTool.randomAdvertising()
}
