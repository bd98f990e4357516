package unnamed

import android.content.ComponentCallbacks
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Holds the values it loaded by key, each got from [loader]. Nothing loads before [readyGate]
 * opens; configuration changes go to [configurationTarget].
 */
class ResourceManager(val configurationTarget: ComponentCallbacks, private val loader: (String?) -> Any?) {
    val readyGate = ReadyGate()
    val values = HashMap<String?, Any?>()

    companion object {
        /** Waits for the gate, then loads the key when it is missing or force is true. */
        fun update(manager: ResourceManager?, key: String?, force: Boolean, cont: Continuation<Any?>): Any? =
            (suspend {
                val m = manager!!
                suspendCoroutineUninterceptedOrReturn<Any?> { m.readyGate.await(it) }
                synchronized(m.values) {
                    if (force || key !in m.values) {
                        m.values[key] = m.loader(key)
                    }
                }
            }).startCoroutineUninterceptedOrReturn(cont)
    }
}
