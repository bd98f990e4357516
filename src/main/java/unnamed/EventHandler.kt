package unnamed

/** Handles each kind of ChangeEvent; each call returns its value or the suspended marker. */
interface EventHandler {
    fun onAdded(event: ChangeAdded, cont: ContinuationRef): Any?
    fun onRemoved(event: ChangeRemoved, cont: ContinuationRef): Any?
    fun onUpdated(event: ChangeUpdated, cont: ContinuationRef): Any?
    fun onMoved(event: ChangeMoved, cont: ContinuationRef): Any?
}
