package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object Delays {
    fun delay(ms: Long, cont: ContinuationRef): Any? =
        (suspend { kotlinx.coroutines.delay(ms) }).startCoroutineUninterceptedOrReturn(cont)
}
