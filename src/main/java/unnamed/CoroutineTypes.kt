package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainCoroutineDispatcher

// The project's names for the coroutine types of kotlin and kotlinx.coroutines.
typealias ContinuationRef = Continuation<Any?>
typealias CoroutineScopeRef = CoroutineScope
typealias InputSessionScope = CoroutineScope
typealias ContextRef = CoroutineContext
typealias ContextElement = CoroutineContext.Element
typealias MainDispatcher = MainCoroutineDispatcher
typealias SchedulerDispatcher = CoroutineDispatcher

/** The context of the scope. */
fun CoroutineScope.context(): CoroutineContext = coroutineContext
