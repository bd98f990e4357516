package unnamed

import kotlinx.coroutines.Dispatchers

/** main runs on the main looper. */
object DispatcherProvider {
    val main: MainDispatcher
        get() = Dispatchers.Main
}
