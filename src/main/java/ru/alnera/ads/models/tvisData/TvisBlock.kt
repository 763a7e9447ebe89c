/*
 * Bundles a numeric id, a URL and a product string as one value.
 */
package ru.alnera.ads.models.tvisData

data class TvisBlock(
    val tvisId: Long,
    val tvisUrl: String,
    val product: String,
)
