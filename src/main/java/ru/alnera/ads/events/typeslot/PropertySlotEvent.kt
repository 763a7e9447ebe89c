package ru.alnera.ads.events.typeslot

/**
 * What kind of content a slot is opened for; archive, kids and demo variants change which ads may
 * be shown.
 */
enum class PropertySlotEvent {
    IDLE_SLOT,
    DEFAULT_SLOT,
    KIDS_SLOT,
    DEMO_SLOT,
    ARCHIVE_SLOT,
    VOD_SLOT,
    KIDS_ARCHIVE,
    DEMO_ARCHIVE
}
