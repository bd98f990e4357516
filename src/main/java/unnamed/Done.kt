package unnamed

/** A finished item load with the dimensions it found; [empty] when it found nothing. */
class Done(val dimensions: DimensionsResult?) {
    companion object {
        val empty = Done(null)
    }
}
