package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/** Marks a context that runs inside a transaction; [refCount] counts the bodies using it. */
class TransactionElement : AbstractCoroutineContextElement(KEY) {
    val refCount = AtomicInteger()

    companion object KEY : CoroutineContext.Key<TransactionElement>
}
