package unnamed

/** Holds the current status. */
class StatusHolder(var status: String?)
