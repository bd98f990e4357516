/*
 * Tests the first CoroutineTask bodies, c0 to c14 and c27, each chosen by the role number passed
 * last to the constructor. start calls a task as a suspend lambda on an unconfined dispatcher, so
 * it runs on the caller's thread until it first suspends. run then idles the Robolectric main
 * looper, so work a body posted to Dispatchers.Main completes, and blocks for the result. The
 * tests check what each body returns, which holder fields it changes, and how it treats stale
 * generations, failures and counters.
 */
package unnamed

import android.content.ComponentCallbacks
import android.content.res.Configuration
import android.os.Looper
import android.view.textclassifier.TextClassifier
import java.util.Date
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CoroutineTaskFirstBodiesTest {
    // Starts a body as a caller starts a suspend lambda; it runs here until it first suspends.
    // arg is the scope unless given (C2 an event, C27 an int).
    @Suppress("UNCHECKED_CAST")
    private fun start(task: CoroutineTask, arg: Any? = null, ctx: CoroutineContext = EmptyCoroutineContext) =
        CoroutineScope(Dispatchers.Unconfined + ctx).async { (task as suspend (Any?) -> Any?)(arg ?: this) }

    // Idling the main looper runs what the body posted to Dispatchers.Main.
    private fun run(task: CoroutineTask, arg: Any? = null, ctx: CoroutineContext = EmptyCoroutineContext): Any? {
        val running = start(task, arg, ctx)
        // Without this idle, work posted to the main looper would stay queued while runBlocking
        // holds this thread, and the await below would never finish.
        shadowOf(Looper.getMainLooper()).idle()
        return runBlocking { running.await() }
    }

    /**
     * A PageLoader on Dispatchers.IO. By default it has an empty subscriber store, a source that
     * finds no page, and a page callback that does nothing.
     */
    private fun loader(store: SubscriberStore = SubscriberStore(null), source: () -> PageEntry? = { null }, onPage: (PageEntry?) -> Unit = {}) =
        PageLoader(Dispatchers.IO, store, source, onPage)

    @Test
    fun c0MapReadInBackgroundReachesCallback() {
        val got = ArrayList<Map<*, *>?>()
        run(CoroutineTask(MapCallback { got += it }, MapRequest(listOf("b" to 1, "a" to 2)), null, 0))
        // The pairs come back in their given order, b before a, so the map keeps insertion order
        // and does not sort its keys.
        assertEquals(listOf("b" to 1, "a" to 2), got.single()!!.toList())
    }

    @Test
    fun c1c8ReturnTheCallersResult() {
        val act: (Any?, Any?) -> Any? = { classifier, _ -> listOf("acted", classifier) }
        assertEquals(listOf("acted", TextClassifier.NO_OP), run(CoroutineTask(TextClassifier.NO_OP, act, null, 1)))
        // With a null classifier C1 returns null, not the list act would build.
        assertNull(run(CoroutineTask(null, act, null, 1)))
        // C8 passes the key to the resolver and returns its answer, id:k.
        assertEquals("id:k", run(CoroutineTask(KeyResolver { key, _ -> "id:$key" }, "k", null, 8)))
    }

    @Test
    fun c2c3EventsGoToTheirHandlerMethod() {
        val seen = ArrayList<String>()
        val handler = object : EventHandler {
            override fun onAdded(event: ChangeAdded, cont: Continuation<Any?>) = seen.add("added ${event.item}")
            override fun onRemoved(event: ChangeRemoved, cont: Continuation<Any?>) = seen.add("removed ${event.item}")
            override fun onUpdated(event: ChangeUpdated, cont: Continuation<Any?>) = seen.add("updated ${event.item}")
            override fun onMoved(event: ChangeMoved, cont: Continuation<Any?>) = seen.add("moved ${event.item}")
        }
        val dispatch = CoroutineTask(handler, null, 2)
        // One task serves every event: each event is passed as the argument in place of the scope
        // and reaches the matching handler method.
        for (event in listOf(ChangeAdded(1), ChangeRemoved(2), ChangeUpdated(3), ChangeMoved(4))) run(dispatch, event)
        assertEquals(listOf("added 1", "removed 2", "updated 3", "moved 4"), seen)
        // An event of none of the four kinds matches no branch of the body's when, which throws.
        assertThrows(NoWhenBranchMatchedException::class.java) { run(dispatch, object : ChangeEvent {}) }
        // C3 hands the queued item to the processor task.
        run(CoroutineTask(ProcessorHolder(dispatch), ChangeMoved(5), null, 3))
        assertEquals("moved 5", seen.last())
    }

    @Test
    fun c4c5WaitForTheReadyGate() {
        val configs = ArrayList<Configuration>()
        val target = object : ComponentCallbacks {
            override fun onConfigurationChanged(newConfig: Configuration) {
                configs += newConfig
            }
            override fun onLowMemory() {}
        }
        val manager = ResourceManager(target) { "loaded $it" }
        manager.values["k"] = "old"
        val config = Configuration()
        val update = start(CoroutineTask(manager, "k", null, 4))
        val forward = start(CoroutineTask(manager, config, null, 5))
        // Both tasks are suspended on the closed gate, so neither the value nor the configuration
        // has changed yet.
        assertEquals("old", manager.values["k"])
        assertTrue(configs.isEmpty())
        // Opening the gate resumes both: the update stores the loader's value for key k, and the
        // forward passes config to the callbacks.
        manager.readyGate.open()
        runBlocking { update.await(); forward.await() }
        assertEquals("loaded k", manager.values["k"])
        assertEquals(listOf(config), configs)
    }

    @Test
    fun c6c7c11RunOnMain() {
        val holder = StatusHolder("idle")
        // C6 applies the update's status, C7 copies the source's status into the holder, and C11
        // hands the action result's value to the handler.
        run(CoroutineTask(holder, StatusUpdate("busy"), null, 6))
        assertEquals("busy", holder.status)
        run(CoroutineTask(StatusSource { "ready" }, holder, null, 7))
        assertEquals("ready", holder.status)
        val handled = ArrayList<Any?>()
        run(CoroutineTask(ActionSource { ActionResult("done") }, ActionHandler { handled += it?.value }, null, 11))
        assertEquals(listOf("done"), handled)
    }

    @Test
    fun c9AppliesOnlyCurrentGenerationAndAlwaysReleases() {
        val bad = PageEntry(listOf())
        // The callback fails on the bad page, which shows that the release still happens when
        // applying throws.
        val loader = loader(onPage = { check(it !== bad) { "bad page" } })
        val entry = PageEntry(listOf("a"))
        // The int, 0, is the generation this load belongs to. It matches the loader's current
        // generation, so the page is applied.
        run(CoroutineTask(loader, 0, entry, null, 9))
        assertSame(entry, loader.page)
        assertTrue(loader.loaded)
        loader.generation.incrementAndGet()
        // The generation is now 1, so a load tagged 0 is stale and the page stays as it was.
        run(CoroutineTask(loader, 0, PageEntry(listOf("stale")), null, 9))
        assertSame(entry, loader.page)
        val e = assertThrows(IllegalStateException::class.java) { run(CoroutineTask(loader, 1, bad, null, 9)) }
        assertEquals("bad page", e.message)
        // Every load releases its generation tag: the applied one, the stale one and the one that
        // failed.
        assertEquals(listOf(0, 0, 1), loader.released)
    }

    @Test
    fun c10StampsTheDateForCurrentGenerationOnly() {
        val store = SubscriberStore(SubscriberInfo("s1", "Ann", listOf(), listOf(), mapOf("k" to 1), 100))
        val loader = loader(store)
        // A leftover error, which a current-generation stamp clears.
        loader.lastError = Exception()
        // The stamp sets the subscriber's time to 200 and keeps its other fields. It also marks
        // the store dirty and the loader loaded, and sets lastUpdated.
        run(CoroutineTask(loader, 0, Date(200), null, 10))
        assertEquals(200L, store.info!!.time)
        assertEquals("Ann", store.info!!.name)
        assertTrue(store.dirty && loader.loaded)
        assertNotNull(loader.lastUpdated)
        assertNull(loader.lastError)
        // The store refuses an older time.
        store.dirty = false
        // 150 is older than the stored 200, so the store keeps 200 and stays clean.
        run(CoroutineTask(loader, 0, Date(150), null, 10))
        assertEquals(200L, store.info!!.time)
        assertFalse(store.dirty)
        // A stale generation stamps nothing.
        loader.generation.incrementAndGet()
        loader.lastUpdated = null
        // The generation is 1 now, so a stamp tagged 0 changes neither lastUpdated nor the time.
        run(CoroutineTask(loader, 0, Date(300), null, 10))
        assertNull(loader.lastUpdated)
        assertEquals(200L, store.info!!.time)
        val bad = object : Date() {
            override fun getTime(): Long = throw IllegalStateException("no time")
        }
        // Reading the time throws. The failure reaches the caller, and the generation is still
        // released, which gives four releases in all.
        val e = assertThrows(IllegalStateException::class.java) { run(CoroutineTask(loader, 1, bad, null, 10)) }
        assertEquals("no time", e.message)
        assertEquals(listOf(0, 0, 0, 1), loader.released)
    }

    @Test
    fun c12AnimatesOffsetOneStepAFrame() = runTest {
        val offset = AnimatedValue(40f)
        // runTest runs on virtual time. A 64 ms spec over 16 ms frames takes four frames, moving
        // 40 to 0 in steps of 10.
        launch { (CoroutineTask(ViewHolder(offset, Interactions()), ViewData(64), null, 12) as suspend (Any?) -> Any?)(this) }
        // Read half a frame after each of the four 16 ms frames.
        delay(8)
        assertEquals(listOf(30f, 20f, 10f, 0f), List(4) { delay(16); offset.value })
    }

    @Test
    fun c13CollectsInteractions() {
        val holder = ViewHolder(AnimatedValue(0f), Interactions().apply { record("press"); record("release") })
        // Two interactions were recorded, so the count ends at 2 and the last one kept is release.
        run(CoroutineTask(holder, null, 13))
        assertEquals("release", holder.lastInteraction)
        assertEquals(2, holder.interactionCount)
    }

    @Test
    fun c14KeepsTheTransactionCountBalanced() {
        val element = TransactionElement()
        // Inside the body the count is 1, because the task opened a transaction on the element
        // taken from the context. After the body returns, the count is 0 again.
        assertEquals(1, run(CoroutineTask(TransactionBody { element.refCount.get() }, null, 14), ctx = element))
        assertEquals(0, element.refCount.get())
        val thrown = assertThrows(IllegalArgumentException::class.java) {
            run(CoroutineTask(TransactionBody { throw IllegalArgumentException("body") }, null, 14), ctx = element)
        }
        assertEquals("body", thrown.message)
        // A body that throws still leaves the count balanced at zero.
        assertEquals(0, element.refCount.get())
        // Starting from -1, the body's count check fails with the message below.
        element.refCount.set(-1)
        val e = assertThrows(IllegalStateException::class.java) {
            run(CoroutineTask(TransactionBody { Unit }, null, 14), ctx = element)
        }
        assertEquals("Transaction was never started or was already released.", e.message)
    }

    @Test
    fun c27DimensionsElseRefresh() {
        val store = SubscriberStore(SubscriberInfo("s1", null, listOf(1, 2), listOf(3), mapOf(), 5))
        // The int 0 replaces the scope. With a subscriber present, Done carries the sizes of its
        // two lists, 2 and 1.
        val done = run(CoroutineTask(ItemLoader(loader(store)), null, 27), 0) as Done
        assertEquals(2, done.dimensions!!.primaryCount)
        assertEquals(1, done.dimensions!!.secondaryCount)
        // No subscriber: a refresh that finds no page gives Done.empty, one that finds a page a result.
        assertSame(Done.empty, run(CoroutineTask(ItemLoader(loader()), null, 27), 0))
        // A source that finds a page makes the refresh return a new Done without dimensions, and
        // the loader records a single release of 1.
        val paged = loader(source = { PageEntry(listOf("p")) })
        val refreshed = run(CoroutineTask(ItemLoader(paged), null, 27), 0) as Done
        assertNotSame(Done.empty, refreshed)
        assertNull(refreshed.dimensions)
        assertEquals(listOf(1), paged.released)
    }
}
