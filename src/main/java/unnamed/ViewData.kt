package unnamed

/** An animation spec: how long the animation runs. */
class ViewData(val durationMillis: Long)
