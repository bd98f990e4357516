package unnamed

/** An item was moved. */
class ChangeMoved(val item: Any?) : ChangeEvent
