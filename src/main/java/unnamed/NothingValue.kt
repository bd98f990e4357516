package unnamed

object NothingValue {
    // kotlin's own exception for a Nothing value that was reached; the class is published for
    // compiled code, so its visibility check is lifted here.
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    fun fail(): Nothing = throw KotlinNothingValueException()
}
