/*
 * Tests the later CoroutineTask bodies, c15 to c29 apart from c27, by calling each task as a
 * suspend lambda. go passes the scope or an item, and start blocks the test thread until the body
 * returns. The tests cover scrolling by a signed swipe offset, and collecting flows into requests,
 * responses and session data. They also cover channel loops that stop on a count or on close, a
 * mutex that queues focus moves, and popup timeouts stretched by accessibility settings. Update
 * loading and failure logging, awaiting deferred results, waiting for a ready screen, and an input
 * session that lives until cancelled complete the set.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.PointF
import android.view.accessibility.AccessibilityManager
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Collections
import java.util.UUID
import java.util.concurrent.CountDownLatch
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.currentTime
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

// A body started as a caller starts a suspend lambda: value is the scope (or the item) it gets.
private suspend fun CoroutineTask.go(value: Any?) = (this as suspend (Any?) -> Any?)(value)
/**
 * The body receives the scope that runBlocking creates.
 */
private fun CoroutineTask.start() = runBlocking { go(this) }

@RunWith(RobolectricTestRunner::class)
class CoroutineTaskLaterBodiesTest {
    @Test
    fun c15SwipeScrollsByOffsetSignedByDirection() {
        val target = SwipeTarget()
        CoroutineTask(SwipeState(PointF(3f, -2f), true), target, null, 15).start()
        // Direction true negates the offset: from the start, (3,-2) scrolls the position to
        // (-3,2).
        assertEquals(PointF(-3f, 2f), target.scrollDispatcher.position)
        CoroutineTask(SwipeState(PointF(1f, 1f), false), target, null, 15).start()
        // Direction false keeps the offset's sign and adds it: (-3,2) plus (1,1) gives (-2,3).
        assertEquals(PointF(-2f, 3f), target.scrollDispatcher.position)
    }

    @Test
    fun c16c17FlowCollectedIntoRequestAndResponse() {
        val request = DataRequest()
        val response = DataResponse()
        // Role 16 collects the dispatcher's flow into a DataRequest and role 17 into a
        // DataResponse, both in emission order.
        CoroutineTask(DispatcherHolder(listOf(1, "b")), request, null, 16).start()
        CoroutineTask(DispatcherHolder(listOf(3)), response, null, 17).start()
        assertEquals(listOf(1, "b"), request.values)
        assertEquals(listOf(3), response.values)
    }

    @Test
    fun c18ReloadHandlesItemsUntilCountReachesZero() = runBlocking {
        val channel = EventChannel()
        val handled = ArrayList<Any?>()
        val handler = object : SuspendHandler {
            override fun invoke(item: Any?, cont: Continuation<Any?>) =
                (suspend { yield(); handled.add(item) }).startCoroutineUninterceptedOrReturn(cont)
        }
        // Items arrive only once the body waits for them.
        launch { listOf("a", "b", "c", "d").forEach { channel.send(it) } }
        // Counter 3: the body handles one item per decrement and stops at zero, so d is never
        // handled.
        val pending = CounterHolder(3)
        CoroutineTask(ReloadState(pending, this, handler, channel), null, 18).go(this)
        assertEquals(listOf("a", "b", "c"), handled)
        assertEquals(0, pending.counter.get())
        val e = assertThrows(IllegalStateException::class.java) {
            // A counter already at zero fails the body's check, which carries Kotlin's default
            // message.
            CoroutineTask(ReloadState(CounterHolder(0), this, handler, channel), null, 18).start()
        }
        assertEquals("Check failed.", e.message)
    }

    @Test
    fun c19c20SessionEventCollectedIntoData() = runBlocking {
        val holder = SessionHolder()
        val data = SessionData()
        val collecting = launch { CoroutineTask(holder, data, null, 19).go(this) }
        // The yield lets the collecting body start before the request is sent.
        yield()
        CoroutineTask(holder, SessionRequest("opened"), null, 20).go(this)
        assertEquals(listOf("opened"), data.events)
        collecting.cancel()
    }

    @Test
    fun c21FocusMovesQueueUnderMutexWhileBusy() = runBlocking {
        val controller = FocusController(this)
        val seen = Collections.synchronizedList(ArrayList<String>())
        val entered = CountDownLatch(1)
        val release = CountDownLatch(1)
        // requestFocus records whether the mutex is held, then blocks on release, so the first
        // move keeps the lock until the test lets go.
        fun move(name: String) = CoroutineTask(controller, object : FocusTarget {
            override fun requestFocus() {
                seen.add("$name ${controller.mutex.isLocked}")
                entered.countDown()
                release.await()
            }
        }, null, 21)
        // Runs on Default so that the blocking requestFocus does not stall the runBlocking thread.
        val first = launch(Dispatchers.Default) { move("first").go(this) }
        entered.await()
        // The second move starts while the first holds the lock, and waits for it.
        val second = launch(start = CoroutineStart.UNDISPATCHED) { move("second").go(this) }
        val busyWhileBoth = controller.busy
        val seenWhileFirst = seen.toList()
        release.countDown()
        joinAll(first, second)
        // Only the first move got in before release. Both ran under the lock, and afterwards the
        // controller is neither busy nor locked.
        assertTrue(busyWhileBoth)
        assertEquals(listOf("first true"), seenWhileFirst)
        assertEquals(listOf("first true", "second true"), seen)
        assertFalse(controller.busy || controller.mutex.isLocked)
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    @Test
    fun c22PopupDismissedAfterTimeoutUnlessAnswered() = runTest {
        val manager = RuntimeEnvironment.getApplication().getSystemService(AccessibilityManager::class.java)!!
        // The user's settings ask for longer than the base: 6 s to read, 30 s with controls.
        shadowOf(manager).setNonInteractiveUiTimeout(6000)
        shadowOf(manager).setInteractiveUiTimeout(30000)
        val anchor = AccessibilityHelper(manager)
        val shown = PopupState(PopupData(PopupDuration.SHORT, null), PopupResultSlot())
        // A short popup without an action waits the 6 s non-interactive timeout, so virtual time
        // reaches 6000 and the popup ends dismissed.
        CoroutineTask(shown, anchor, null, 22).go(this)
        assertEquals(6000L, currentTime)
        assertEquals(PopupResult.Dismissed, shown.continuation.state())
        val answered = PopupState(PopupData(PopupDuration.LONG, "Undo"), PopupResultSlot())
        // The answer is set beforehand. The long popup with an action still waits the 30 s
        // interactive timeout, 6000 + 30000 = 36000, but keeps the answer instead of being
        // dismissed.
        answered.continuation.resumeWith("undone")
        CoroutineTask(answered, anchor, null, 22).go(this)
        assertEquals(36000L, currentTime)
        assertEquals("undone", answered.continuation.state())
        // With no popup the body returns without waiting, so the time stays at 36000.
        CoroutineTask(null, anchor, null, 22).go(this)
        assertEquals(36000L, currentTime)
    }

    @Test
    fun c23UpdateLoadedOrFailureLogged() {
        val launched = UUID.fromString("0F5C3E1A-2B4D-4C6E-8A9B-1C2D3E4F5A6B")
        val emitted = ArrayList<UpdateStatus>()
        val emitter = object : StatusEmitter {
            override fun emit(status: UpdateStatus) {
                emitted.add(status)
            }
        }
        val controller = UpdateState(emitter, UpdateInfo(launched))
        val file = File.createTempFile("update", ".json")
        // Each load rewrites the file, read through its file URL, then runs the body to
        // completion.
        fun load(description: String) {
            file.writeText(description)
            CoroutineTask(DefaultUpdateLoader(file.toURI().toURL()), controller, null, 23).start()
        }
        // A random id differs from the launched one, so the update is taken.
        load("""{"update": {"id": "${UUID.randomUUID()}"}}""")
        assertEquals(UpdateStatus.NEW_UPDATE_LOADED, controller.status)
        // The launched id, a rollBack directive and unreadable text follow. Only the unreadable
        // text is logged, with the launched id in UUID's lowercase form.
        load("""{"update": {"id": "$launched"}}""")
        load("""{"directive": {"type": "rollBack"}}""")
        load("not json")
        assertEquals(UpdateStatus.IDLE, controller.status)
        // Four loads give four emissions: taken, not taken, the directive treated as loaded, and
        // idle after the failure.
        assertEquals("[NEW_UPDATE_LOADED, IDLE, NEW_UPDATE_LOADED, IDLE]", emitted.toString())
        val logged = ShadowLog.getLogsForTag("Updates").single().msg
        assertTrue(logged, logged.contains("UpdateFailedToLoad") && logged.contains("0f5c3e1a-2b4d-4c6e-8a9b-1c2d3e4f5a6b"))
        file.delete()
    }

    @Test
    fun c24ImageRequestsDecodedUntilChannelCloses() = runBlocking {
        val loader = ImageLoader()
        val sizes = ArrayList<String>()
        val target = object : ImageTarget {
            override fun onLoaded(bitmap: Bitmap?) {
                sizes.add("${bitmap!!.width}x${bitmap.height}")
            }
        }
        // Encodes a PNG of the given width and height 3, so the decoded size shows which request
        // was served.
        fun png(width: Int) = ByteArrayOutputStream().also {
            Bitmap.createBitmap(width, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        // One request is queued before the body starts and one after. Closing the channel then
        // ends the loop, which lets join return.
        loader.channel.send(ImageRequest(png(1), target))
        val processing = launch { CoroutineTask(loader, null, 24).go(this) }
        yield()
        loader.channel.send(ImageRequest(png(2), target))
        loader.channel.close()
        processing.join()
        assertEquals(listOf("1x3", "2x3"), sizes)
    }

    @Test
    fun c25c26ResultsAwaitedAndListSnapshotHanded() = runBlocking {
        val parts = listOf(async { yield(); "a" }, CompletableDeferred("b"))
        // C25 awaits each deferred in list order, the one still running and the one already
        // complete, and returns their values.
        assertEquals(listOf("a", "b"), CoroutineTask(parts, CaptureControl("still"), null, 25).go(this))
        val source = mutableListOf(1, 2)
        var got: List<*>? = null
        val listener = object : ResultListener {
            override fun invoke(list: List<*>?) {
                got = list
            }
        }
        CoroutineTask(listener, source, null, 26).go(this)
        assertEquals(source, got)
        // The listener receives an equal list that is not the source instance.
        assertNotSame(source, got)
    }

    @Test
    fun c28ActionRunsOnceScreenReady() = runBlocking {
        val screen = ScreenController()
        var ran = false
        val action = object : PendingAction {
            override fun run(cont: Continuation<Any?>): Any? {
                ran = true
                return Unit
            }
        }
        val waiting = launch { CoroutineTask(screen, action, null, 28).go(this) }
        // After the yield the body is parked waiting for the screen, so the action has not run
        // yet.
        yield()
        assertFalse(ran)
        screen.markReady()
        waiting.join()
        assertTrue(ran)
    }

    @Test
    fun c29InputSessionServesFieldUntilCancelled() = runBlocking {
        val actions = ArrayList<Int>()
        val layouts = object : LayoutProvider {
            override fun layoutFor(value: String) = "layout of $value"
        }
        val focus = object : FieldFocusHandler {
            override fun onImeAction(action: Int) = actions.add(action)
        }
        val field = Field(FieldInputOptions(6), layouts, focus)
        field.value = "ab"
        val config = InputConfig()
        field.locals[Locals.localConfig] = config
        val session = launch { CoroutineTask(field, null, 29).go(this) }
        // The yield lets the body open the session.
        yield()
        // The session's layout comes from the provider for the current value, and its config from
        // the field's locals. Committed text updates the field, and the IME action reaches the
        // focus handler with the options' action, 6.
        val open = field.inputState.session!!
        assertEquals("layout of ab", open.layout)
        assertSame(config, open.config)
        open.commitText("abc")
        assertTrue(open.performImeAction())
        assertEquals("abc", field.value)
        assertEquals(listOf(6), actions)
        // Cancelling ends the session and clears it from the input state.
        session.cancel()
        session.join()
        assertNull(field.inputState.session)
    }
}
