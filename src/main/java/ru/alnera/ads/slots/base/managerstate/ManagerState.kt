package ru.alnera.ads.slots.base.managerstate

/**
 * State of a slot manager. extras carries where the last transition came from and why.
 */
abstract class ManagerState(open val nameState: String) {
    var extras: Map<String, Any?> = emptyMap()

    val currentNameState: String get() = nameState
}
