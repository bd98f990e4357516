package unnamed

import android.graphics.PointF

/** A swipe in progress: how far it has moved, and whether its axis runs the other way. */
class SwipeState(val offset: PointF, val reversed: Boolean)
