package unnamed

/** The key/value entries a map is read from, in their order. */
class MapRequest(val entries: List<Pair<String, Any?>>)
