package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Puts each collected value into [target]; [role] picks its type: 11 a [DataRequest],
 * 12 a [DataResponse].
 */
class ValueCollector(val role: Int, val target: Any?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (role == 11) {
            (target as DataRequest).values.add(value)
        } else {
            (target as DataResponse).values.add(value)
        }
    }
}
