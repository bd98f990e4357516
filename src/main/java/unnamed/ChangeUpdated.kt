package unnamed

/** An item was updated. */
class ChangeUpdated(val item: Any?) : ChangeEvent
