package unnamed

/** A mutable slot for one value. */
class ValueBox {
    var value: Any? = null
}
