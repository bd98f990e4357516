package unnamed

/** Keeps the values it receives, in order. */
class DataRequest {
    val values = ArrayList<Any?>()
}
