package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Block that, holding [mutex], moves focus to [target] at [priority]; moves queue for the lock. */
class KeyEventBlock(
    val priority: InputPriority,
    val mutex: Mutex,
    val target: FocusTarget?,
    val scope: CoroutineScope,
    completion: Continuation<Any?>?
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {
    var label = 0

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> =
        KeyEventBlock(priority, mutex, target, scope, completion)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<Any?>) as KeyEventBlock).invokeSuspend(Unit)

    /** Label 0 waits for the lock and moves focus; label 1 is the resume once that is done. */
    override fun invokeSuspend(result: Any?): Any? {
        ResultChecks.throwOnFailure(result)
        if (label != 0) {
            return Unit
        }
        label = 1
        // The lock is released again as soon as the focus has moved.
        return (suspend { mutex.withLock { target!!.requestFocus() } })
            .startCoroutineUninterceptedOrReturn(this)
    }
}
