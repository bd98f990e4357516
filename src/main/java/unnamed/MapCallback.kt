package unnamed

/** Receives the map read from a MapRequest. */
fun interface MapCallback {
    fun invoke(map: Map<*, *>?)
}
