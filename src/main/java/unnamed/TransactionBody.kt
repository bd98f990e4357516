package unnamed

/** Work run inside a transaction; returns its value or the suspended marker. */
fun interface TransactionBody {
    fun invoke(cont: ContinuationRef): Any?
}
