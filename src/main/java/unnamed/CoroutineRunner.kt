package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

object CoroutineRunner {
    /** Runs the block in the context; returns its value, or the marker while it runs. */
    fun withContext(context: CoroutineContext, block: Function2<Any?, Any?, Any?>, cont: Continuation<Any?>): Any? =
        (suspend {
            @Suppress("UNCHECKED_CAST")
            kotlinx.coroutines.withContext(context, block as suspend CoroutineScope.() -> Any?)
        }).startCoroutineUninterceptedOrReturn(cont)
}
