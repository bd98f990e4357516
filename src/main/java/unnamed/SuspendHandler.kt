package unnamed

/** Handles one item; returns its result or the suspended marker, resuming [cont] later. */
interface SuspendHandler {
    fun invoke(item: Any?, cont: ContinuationRef): Any?
}
