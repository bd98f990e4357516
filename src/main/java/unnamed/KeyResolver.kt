package unnamed

import kotlin.coroutines.Continuation

/** Resolves a key; returns the result or the suspended marker. */
fun interface KeyResolver {
    fun resolve(key: String?, cont: Continuation<Any?>): Any?
}
