package unnamed

import kotlin.coroutines.Continuation

/** Loads the remote update description; returns a [LoadResult] or the suspended marker. */
interface UpdateLoader {
    fun load(callback: UpdateCallback, cont: Continuation<Any?>): Any?
}
