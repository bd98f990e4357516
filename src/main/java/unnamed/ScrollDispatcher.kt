package unnamed

import android.graphics.PointF
import kotlin.coroutines.Continuation

/** Holds a scroll position and moves it by the deltas dispatched to it. */
class ScrollDispatcher {
    val position = PointF()

    /** Adds [delta] to the position at once; [flag] changes nothing here. Never suspends. */
    fun dispatch(delta: PointF, flag: Boolean, cont: Continuation<Any?>): Any? {
        position.offset(delta.x, delta.y)
        return Unit
    }
}
