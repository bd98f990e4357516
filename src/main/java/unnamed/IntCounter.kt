package unnamed

/** A mutable int. */
class IntCounter(var value: Int)
