package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Walks a channel: hasNext waits for an item or the close, next takes the item. */
class ChannelCursor(channel: EventChannel) {
    private val iterator = channel.iterator()

    fun hasNext(cont: Continuation<Any?>): Any? =
        (suspend { iterator.hasNext() }).startCoroutineUninterceptedOrReturn(cont)

    fun next(): Any? = iterator.next()
}
