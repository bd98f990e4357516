package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Role 3, the one built: puts each collected session event into [data]. */
class SessionCollector(val data: SessionData?, val role: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        data!!.events.add(value)
    }
}
