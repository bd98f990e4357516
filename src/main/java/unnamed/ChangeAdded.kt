package unnamed

/** An item was added. */
class ChangeAdded(val item: Any?) : ChangeEvent
