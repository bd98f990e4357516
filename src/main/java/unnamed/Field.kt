package unnamed

/** A text field: its [value], the options and helpers its input session uses, and values provided to it. */
class Field(val inputOptions: FieldInputOptions, val layoutProvider: LayoutProvider, val focusHandler: FieldFocusHandler) {
    val inputState = FieldInputState()
    var value = ""

    /** Values provided to this field, by key (read through [LocalAccess]). */
    val locals = HashMap<String, Any?>()

    /** An IME action reached the field; the focus handler acts on it. Returns whether it was handled. */
    fun onImeActionPerformed(action: Int): Boolean = focusHandler.onImeAction(action)
}
