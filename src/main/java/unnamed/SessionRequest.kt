package unnamed

/** A request carrying the session event it raises. */
class SessionRequest(val event: Any?)
