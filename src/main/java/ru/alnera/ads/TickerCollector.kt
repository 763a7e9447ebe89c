/*
 * Emits Unit into the collector every 30 seconds, looping until the collecting coroutine is
 * cancelled.
 */
package ru.alnera.ads

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Unit>.tick() {
    while (true) {
        emit(Unit)
        delay(30000)
    }
}
