package unnamed

import kotlinx.coroutines.CoroutineScope

/** A reload in progress: items arrive on [channel], [handler] handles each, [counterHolder] counts those pending. */
class ReloadState(
    val counterHolder: CounterHolder,
    val scope: CoroutineScope,
    val handler: SuspendHandler,
    val channel: EventChannel
)
