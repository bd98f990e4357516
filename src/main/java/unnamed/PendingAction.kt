package unnamed

import kotlin.coroutines.Continuation

/** An action waiting for its screen; returns its result or the suspended marker. */
interface PendingAction {
    fun run(cont: Continuation<Any?>): Any?
}
