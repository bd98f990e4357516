package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ensureActive

object ActiveChecks {
    /** Throws CancellationException when the context's job is cancelled. */
    fun ensureActive(context: CoroutineContext) = context.ensureActive()
}
