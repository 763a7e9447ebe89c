/*
 * Has only UNDEFINED, so no cache error is told apart.
 */
package ru.alnera.ads.ad.enums

enum class CacheErrors {
    UNDEFINED
}
