package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Turns session requests into events shared with every collector of [sharedEvents]. */
class SessionHolder {
    private val events = MutableSharedFlow<Any?>()
    val sharedEvents: SharedFlow<Any?> = events

    /** Emits the request's event; suspends until the current collectors have taken it. */
    fun handle(request: SessionRequest?, cont: Continuation<Any?>): Any? =
        (suspend { events.emit(request!!.event) }).startCoroutineUninterceptedOrReturn(cont)
}
