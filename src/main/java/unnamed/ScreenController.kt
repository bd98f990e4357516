package unnamed

import kotlin.coroutines.Continuation

/** A screen that becomes ready once; callers wait for that. */
class ScreenController {
    private val ready = ReadyGate()

    /** Marks the screen ready, releasing everyone waiting. */
    fun markReady() {
        ready.open()
    }

    /** Suspends until the screen is ready; returns Unit or the suspended marker. */
    fun awaitReady(cont: Continuation<Any?>): Any? = ready.await(cont)
}
