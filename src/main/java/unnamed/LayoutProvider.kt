package unnamed

/** Lays out a field's text. */
interface LayoutProvider {
    fun layoutFor(value: String): Any?
}
