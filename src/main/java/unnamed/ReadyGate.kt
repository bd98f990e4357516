package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CompletableDeferred

/** A one-shot gate: await suspends until the owner opens it, and returns at once after that. */
class ReadyGate {
    private val opened = CompletableDeferred<Unit>()

    fun open() {
        opened.complete(Unit)
    }

    fun await(cont: Continuation<Any?>): Any? =
        (suspend { opened.await() }).startCoroutineUninterceptedOrReturn(cont)
}
