package unnamed

/** Keeps the values it receives, in order. */
class DataResponse {
    val values = ArrayList<Any?>()
}
