package unnamed

/** An item was removed. */
class ChangeRemoved(val item: Any?) : ChangeEvent
