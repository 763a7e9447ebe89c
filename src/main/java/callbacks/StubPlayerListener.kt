package callbacks

/**
 * Told when the stub player starts a clip and when its clips are used up.
 */
interface StubPlayerListener {
    fun onStubResumed() {
    }

    fun onStubCompleted()
}
