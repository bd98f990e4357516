/*
 * Waits ms milliseconds with the kotlinx delay, giving the suspended marker while waiting and Unit
 * after.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object Delays {
    fun delay(ms: Long, cont: Continuation<Any?>): Any? =
        (suspend { kotlinx.coroutines.delay(ms) }).startCoroutineUninterceptedOrReturn(cont)
}
