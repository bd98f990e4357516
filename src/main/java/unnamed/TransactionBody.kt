package unnamed

import kotlin.coroutines.Continuation

/** Work run inside a transaction; returns its value or the suspended marker. */
fun interface TransactionBody {
    fun invoke(cont: Continuation<Any?>): Any?
}
