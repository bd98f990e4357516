package unnamed

/** Loads the remote update description; returns a [LoadResult] or the suspended marker. */
interface UpdateLoader {
    fun load(callback: UpdateCallback, cont: ContinuationRef): Any?
}
