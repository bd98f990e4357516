package unnamed

object ResultChecks {
    /** The form a failure takes when it is passed to invokeSuspend. */
    class Failure(val exception: Throwable)

    /** Rethrows a failure passed in on resume; any other result passes. */
    fun throwOnFailure(result: Any?) {
        if (result is Failure) {
            throw result.exception
        }
    }
}
