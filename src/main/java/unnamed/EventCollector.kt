package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Adds each interaction to [list], counts it in [counter], keeps the last in [box], and shows
 * the last and the count on [holder].
 */
class EventCollector(
    val box: ValueBox,
    val holder: ViewHolder,
    val list: MutableList<Any?>,
    val counter: IntCounter,
    val scope: CoroutineScope?
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        list.add(value)
        counter.value++
        box.value = value
        holder.lastInteraction = value
        holder.interactionCount = counter.value
    }
}
