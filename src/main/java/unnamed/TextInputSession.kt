package unnamed

/** An open text input session: what the keyboard reports reaches the field through it. */
class TextInputSession(
    private val options: FieldInputOptions,
    val layout: Any?,
    val config: InputConfig?,
    private val imeAction: ImeActionReference,
    private val onEdit: FieldLambda
) {
    /** The keyboard's action key was pressed; returns whether the field handled its action. */
    fun performImeAction(): Boolean = imeAction.invoke(options.imeAction) as Boolean

    /** The keyboard changed the text. */
    fun commitText(text: String) {
        onEdit(text)
    }
}
