package unnamed

import kotlin.coroutines.Continuation

/** Handles each kind of ChangeEvent; each call returns its value or the suspended marker. */
interface EventHandler {
    fun onAdded(event: ChangeAdded, cont: Continuation<Any?>): Any?
    fun onRemoved(event: ChangeRemoved, cont: Continuation<Any?>): Any?
    fun onUpdated(event: ChangeUpdated, cont: Continuation<Any?>): Any?
    fun onMoved(event: ChangeMoved, cont: Continuation<Any?>): Any?
}
