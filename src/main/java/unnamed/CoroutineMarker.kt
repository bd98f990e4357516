package unnamed

/** The marker a suspending call returns when it did not finish yet: kotlin's own. */
object CoroutineMarker {
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
