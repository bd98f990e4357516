package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

object ScopeRunner {
    /** Runs the block in a child scope that ends when all it started has ended. */
    fun coroutineScope(block: Function2<Any?, Any?, Any?>, cont: Continuation<Any?>): Any? =
        (suspend {
            @Suppress("UNCHECKED_CAST")
            kotlinx.coroutines.coroutineScope(block as suspend CoroutineScope.() -> Any?)
        }).startCoroutineUninterceptedOrReturn(cont)
}
