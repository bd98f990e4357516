package unnamed

/** Role 12, the one built: takes the text a session edited into the field's value. */
class FieldLambda(val field: Field, val role: Int) : (String) -> Unit {
    override fun invoke(text: String) {
        field.value = text
    }
}
