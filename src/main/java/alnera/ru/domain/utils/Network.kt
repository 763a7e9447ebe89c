package alnera.ru.domain.utils

import java.net.Inet4Address
import java.net.NetworkInterface

object Network {

    /**
     * The first non-loopback address of the device, IPv4 or IPv6 as asked, or "" when there is
     * none.
     */
    @JvmStatic
    fun getIPAddress(useIPv4: Boolean): String {
        try {
            for (networkInterface in NetworkInterface.getNetworkInterfaces()) {
                for (address in networkInterface.inetAddresses) {
                    if (address.isLoopbackAddress) continue
                    val host = address.hostAddress ?: continue
                    val isIPv4 = address is Inet4Address
                    if (useIPv4 && isIPv4) return host
                    if (!useIPv4 && !isIPv4) {
                        // The zone suffix ("%wlan0") is dropped.
                        val zone = host.indexOf('%')
                        return if (zone < 0) host.uppercase() else host.substring(0, zone).uppercase()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }
}
