package unnamed

/** How a field's keyboard is set up: the IME action its action key sends. */
class FieldInputOptions(val imeAction: Int)
