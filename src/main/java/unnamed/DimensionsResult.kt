package unnamed

/** A subscriber's item counts. */
class DimensionsResult(val primaryCount: Int, val secondaryCount: Int)
