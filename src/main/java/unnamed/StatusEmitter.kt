package unnamed

/** Told each new update status. */
interface StatusEmitter {
    fun emit(status: UpdateStatus)
}
