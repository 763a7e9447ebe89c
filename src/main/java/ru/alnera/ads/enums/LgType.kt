/*
 * Who serves a mid-roll pattern; the mid-roll slot opens only for LIME.
 */
package ru.alnera.ads.enums

enum class LgType {
    LIME,
    NSK,
    DAT
}
