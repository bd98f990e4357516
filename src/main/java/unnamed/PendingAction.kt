package unnamed

/** An action waiting for its screen; returns its result or the suspended marker. */
interface PendingAction {
    fun run(cont: ContinuationRef): Any?
}
