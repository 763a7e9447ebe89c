package tv.alnera.androidbillingmodule.service

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A device the subscription can be transferred from.
 */
data class DeviceData(
    @SerializedName("device_id")
    val deviceId: String,
    val name: String,
) : Serializable
