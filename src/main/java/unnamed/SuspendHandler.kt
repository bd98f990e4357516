package unnamed

import kotlin.coroutines.Continuation

/** Handles one item; returns its result or the suspended marker, resuming [cont] later. */
interface SuspendHandler {
    fun invoke(item: Any?, cont: Continuation<Any?>): Any?
}
