/*
 * Kind carried by a playing Error state; only UNDEFINED exists.
 */
package ru.alnera.ads.ad.enums

enum class PlayErrors {
    UNDEFINED
}
