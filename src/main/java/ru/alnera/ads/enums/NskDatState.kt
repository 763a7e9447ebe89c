/*
 * Stages of an NSK or DAT ad; each slot manager's nskDatState starts IDLE.
 */
package ru.alnera.ads.enums

enum class NskDatState {
    IDLE,
    WAIT,
    PLAYER_READY,
    PLAYING,
    CREATIVE_START,
    PLAYING_DONE,
    FAIL
}
