package unnamed

import kotlinx.coroutines.Dispatchers

object DefaultDispatchers {
    val defaultDispatcher: SchedulerDispatcher = Dispatchers.Default
}
