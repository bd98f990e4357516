package unnamed

/** A popup's pending result: [IncompleteState] until it is answered. */
class PopupResultSlot {
    private var state: Any? = IncompleteState

    fun state(): Any? = state

    fun resumeWith(value: Any?) {
        state = value
    }
}
