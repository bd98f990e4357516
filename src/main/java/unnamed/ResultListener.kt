package unnamed

/** Receives a processed list. */
interface ResultListener {
    fun invoke(list: List<*>?)
}
