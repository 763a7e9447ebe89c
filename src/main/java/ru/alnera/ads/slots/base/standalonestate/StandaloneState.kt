package ru.alnera.ads.slots.base.standalonestate

/**
 * Whether an ad slot is showing: START when one starts playing, CLOSED when it closes, NONE when
 * no ad is shown.
 */
enum class StandaloneState {
    START,
    CLOSED,
    NONE
}
