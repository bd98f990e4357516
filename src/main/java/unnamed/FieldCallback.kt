package unnamed

/** Role 7, the one built: tells the field its input session has ended. */
class FieldCallback(val field: Field, val role: Int) : () -> Unit {
    override fun invoke() {
        field.inputState.session = null
    }
}
