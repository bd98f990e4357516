package unnamed

/** Resolves a key; returns the result or the suspended marker. */
fun interface KeyResolver {
    fun resolve(key: String?, cont: ContinuationRef): Any?
}
