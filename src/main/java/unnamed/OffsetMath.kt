package unnamed

import android.graphics.PointF

/** Arithmetic on 2D offsets. */
object OffsetMath {
    /** A new offset with both coordinates multiplied by [factor]. */
    fun scale(offset: PointF, factor: Float): PointF = PointF(offset.x * factor, offset.y * factor)
}
