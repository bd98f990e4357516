package unnamed

import kotlinx.coroutines.flow.asFlow

/** Holds dispatched values and offers them as a flow. */
class DispatcherHolder(private val values: List<Any?>) {
    /** A flow over the values held, in order. */
    fun flow(): FlowSource = FlowSource(values.asFlow())
}
