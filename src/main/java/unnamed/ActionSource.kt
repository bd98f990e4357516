package unnamed

import kotlin.coroutines.Continuation

/** Gives an ActionResult, or the suspended marker while it works on one. */
fun interface ActionSource {
    fun invoke(cont: Continuation<Any?>): Any?
}
