package unnamed

/** Role 1, the one built: decides for [controller] whether a loaded update is taken. */
class UpdateCallback(val role: Int, val controller: UpdateState) {
    /** Taken unless it is the update already launched. */
    fun shouldTake(update: UpdateInfo): Boolean = update.id != controller.launchedUpdate()?.id
}
