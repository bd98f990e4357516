package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Opens text input sessions for fields. The platform keyboard itself is not driven here. */
object TextInputSessions {
    /**
     * Opens a session on [inputState] and keeps it there until the coroutine running in [scope]
     * is cancelled, then tells the field through [callback]. Never returns normally. IME actions
     * reach [focusHandler] through the field, by way of [imeAction].
     */
    fun start(
        scope: CoroutineScope?,
        inputState: FieldInputState,
        options: FieldInputOptions,
        layout: Any?,
        imeAction: ImeActionReference,
        lambda: FieldLambda,
        focusHandler: FieldFocusHandler,
        config: InputConfig?,
        callback: FieldCallback,
        cont: Continuation<Any?>
    ): Any? = (suspend {
        inputState.session = TextInputSession(options, layout, config, imeAction, lambda)
        try {
            awaitCancellation()
        } finally {
            callback()
        }
    }).startCoroutineUninterceptedOrReturn(cont)
}
