package unnamed

/** Where a status is read from. */
fun interface StatusSource {
    fun read(): String?
}
