package unnamed

/** Reads values provided to a field. */
object LocalAccess {
    /** The value provided to [field] under [key], or null when none was. */
    fun currentValueOf(field: Field, key: String): Any? = field.locals[key]
}
