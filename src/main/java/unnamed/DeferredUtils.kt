package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.awaitAll

object DeferredUtils {
    /** Waits for every Deferred in the list and gives their values in order. */
    @Suppress("UNCHECKED_CAST")
    fun awaitAll(list: List<*>?, cont: Continuation<Any?>): Any? =
        (suspend { (list as List<Deferred<Any?>>).awaitAll() }).startCoroutineUninterceptedOrReturn(cont)
}
