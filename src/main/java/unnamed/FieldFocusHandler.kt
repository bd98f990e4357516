package unnamed

/** Acts on a field's IME actions (moving focus on, closing the keyboard); returns whether it handled one. */
interface FieldFocusHandler {
    fun onImeAction(action: Int): Boolean
}
