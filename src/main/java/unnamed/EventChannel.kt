/*
 * Delegates to an unlimited channel, so sending never suspends for lack of room.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.Channel

/** A channel of items without a capacity bound. */
class EventChannel : Channel<Any?> by Channel(Channel.UNLIMITED) {
    companion object {
        /**
         * Gives the next item, or the suspended marker while none is queued.
         */
        fun receive(channel: EventChannel, cont: Continuation<Any?>): Any? =
            (suspend { channel.receive() }).startCoroutineUninterceptedOrReturn(cont)
    }
}
