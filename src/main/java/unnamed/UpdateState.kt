package unnamed

/**
 * The update controller: its current [status], told to [statusEmitter] on each change, the
 * [logger] for failures, and the update running now.
 */
class UpdateState(val statusEmitter: StatusEmitter, private val launched: UpdateInfo?) {
    var status = UpdateStatus.IDLE
    val logger = UpdateLogger()

    /** The update running now, or null when none was launched. */
    fun launchedUpdate(): UpdateInfo? = launched
}
