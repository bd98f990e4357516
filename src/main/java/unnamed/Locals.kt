package unnamed

/** Keys of the values a field can be provided with. */
object Locals {
    /** Key of the field's [InputConfig]. */
    const val localConfig = "localConfig"
}
