/*
 * Closed set of slot kinds, each wrapping a PropertySlotEvent.
 */
package ru.alnera.ads.events.typeslot

/**
 * Every subclass passes its value to propertySlot, so callers can read it without matching the
 * kind. Equality also compares the subclass, so PreRoll(p) does not equal PostRoll(p).
 */
sealed class TypeSlotEvent(val propertySlot: PropertySlotEvent) {
    data class PreRoll(val propertySlotEvent: PropertySlotEvent) :
        TypeSlotEvent(propertySlotEvent)

    data class BraviVio(val propertySlotEvent: PropertySlotEvent) :
        TypeSlotEvent(propertySlotEvent)

    data class PostRoll(val propertySlotEvent: PropertySlotEvent) :
        TypeSlotEvent(propertySlotEvent)

    data class ZenreFen(val propertySlotEvent: PropertySlotEvent) :
        TypeSlotEvent(propertySlotEvent)

    data class ExitRoll(val propertySlotEvent: PropertySlotEvent) :
        TypeSlotEvent(propertySlotEvent)
}
