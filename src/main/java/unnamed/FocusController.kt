package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex

/** Moves input focus; [mutex] keeps focus moves one at a time, [busy] is true while one runs. */
class FocusController(val scope: CoroutineScope) {
    val mutex = Mutex()
    var busy = false
        private set

    fun setBusy(value: Boolean) {
        busy = value
    }
}
