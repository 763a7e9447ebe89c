/*
 * Optional advertiser info, show value and token; every field defaults to null.
 */
package ru.alnera.ads.models

data class VPaidAdvertisingInfo(
    val advertiserInfo: String? = null,
    val show: Int? = null,
    val token: String? = null
)
