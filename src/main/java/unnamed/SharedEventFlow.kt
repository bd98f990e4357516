/*
 * Starts collecting a shared flow as a coroutine under the given continuation, handing each value
 * to the collector and returning the suspended marker while it waits.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

object SharedEventFlow {
    /** Collects the shared flow; this never completes by itself. */
    fun collect(flow: SharedFlow<*>, collector: FlowCollector<Any?>, cont: Continuation<Any?>): Any? =
        (suspend { flow.collect(collector) }).startCoroutineUninterceptedOrReturn(cont)
}
