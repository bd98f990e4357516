package unnamed

import java.util.Date
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext

/**
 * Loads pages from [source] in [context]. A load captures [generation] when it starts; its result
 * is applied only while that generation is still current, and release(generation) ends the load.
 * [onPage] hears each page applied.
 */
class PageLoader(
    val context: CoroutineContext,
    val subscriberStore: SubscriberStore,
    private val source: () -> PageEntry?,
    private val onPage: (PageEntry?) -> Unit
) {
    val lock = Any()
    val generation = AtomicInteger()
    var page: PageEntry? = null
    var lastUpdated: Date? = null
    var lastError: Throwable? = null
    var loaded = false

    /** Generations whose load has ended, in the order they ended. */
    val released = ArrayList<Int>()

    fun release(generation: Int) {
        synchronized(lock) { released.add(generation) }
    }

    /** Starts a new load, so older loads go stale, and says whether a page is held after it. */
    fun refresh(): Boolean {
        val started = generation.incrementAndGet()
        val entry = try {
            source()
        } catch (e: Exception) {
            synchronized(lock) { lastError = e }
            release(started)
            return page != null
        }
        // Body 9 applies the entry while this load is current and releases the generation.
        CoroutineTask(this, started, entry, null, 9).invokeSuspend(Unit)
        return page != null
    }

    companion object {
        /** Makes the entry the current page and marks the loader loaded. Callers pass null slots. */
        fun applyEntry(loader: PageLoader, slot1: Any?, entry: PageEntry?, slot3: Any?, slot4: Any?) {
            loader.page = entry
            loader.loaded = true
            loader.onPage(entry)
        }
    }
}
