package tv.alnera.vitrinaevents.vitrinaAnalytics

/**
 * RUM side of the vitrina events: the RUM events URL and the event URLs kept until they can be
 * duplicated there.
 */
class VitrinaLiveData {

    /**
     * Empty until the config gives the RUM events URL.
     */
    @Volatile
    var rumEventUrl: String = ""

    /**
     * Event URLs waiting to be duplicated to the RUM endpoint.
     */
    val duplicateEventsQueue: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    /**
     * Resends every kept event URL; each one leaves the queue once sent.
     */
    suspend fun duplicateVitrinaEventQueue() {
        val urls = synchronized(duplicateEventsQueue) { duplicateEventsQueue.toList() }
        urls.forEach { duplicateCopiedEvent(it, this) }
    }
}
