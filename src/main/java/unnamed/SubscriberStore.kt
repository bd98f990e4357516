package unnamed

/** Holds the current subscriber; dirty marks data not yet saved. */
class SubscriberStore(var info: SubscriberInfo?) {
    val lock = Any()
    var dirty = false

    fun current(): SubscriberInfo? = synchronized(lock) { info }

    /** True unless the given info is older than the one held. */
    fun accepts(info: SubscriberInfo): Boolean = synchronized(lock) {
        val held = this.info
        held == null || info.time >= held.time
    }
}
