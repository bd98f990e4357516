package unnamed

import java.util.concurrent.atomic.AtomicInteger

/** Holds the count of items still pending. */
class CounterHolder(pending: Int) {
    val counter = AtomicInteger(pending)
}
