package unnamed

import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.asFlow

/** The interactions recorded on a view. */
class Interactions {
    private val recorded = CopyOnWriteArrayList<Any?>()

    fun record(interaction: Any?) {
        recorded.add(interaction)
    }

    /** A flow over the interactions recorded so far. */
    fun asFlow(): FlowSource = FlowSource(recorded.toList().asFlow())
}
