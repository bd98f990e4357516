package unnamed

/** A field's input state: the text input session open on it, if any. */
class FieldInputState {
    var session: TextInputSession? = null
}
