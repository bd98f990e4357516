package unnamed

/** Keeps the session events it is given, in order. */
class SessionData {
    val events = ArrayList<Any?>()
}
