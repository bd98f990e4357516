package unnamed

/** A new status to apply. */
class StatusUpdate(val status: String?)
