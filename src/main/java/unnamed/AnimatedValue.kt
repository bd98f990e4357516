package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay

/** A float value that animates. */
class AnimatedValue(var value: Float) {
    companion object {
        private const val FRAME_MILLIS = 16L

        /**
         * Moves the value to [target] over the spec's duration, one step a frame, ending exactly at
         * the target; no spec jumps straight there. The null slots and [mask] are the defaults the
         * caller left out.
         */
        fun animateTo(
            value: AnimatedValue,
            target: Float,
            spec: ViewData?,
            slot3: Any?,
            slot4: Any?,
            cont: Continuation<Any?>,
            mask: Int
        ): Any? = (suspend {
            val start = value.value
            val steps = ((spec?.durationMillis ?: 0L) / FRAME_MILLIS).toInt()
            for (i in 1..steps) {
                delay(FRAME_MILLIS)
                value.value = start + (target - start) * i / steps
            }
            value.value = target
        }).startCoroutineUninterceptedOrReturn(cont)
    }
}
