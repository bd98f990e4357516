package unnamed

/** A still capture request control, named in the logs by [name]. */
class CaptureControl(val name: String) {
    override fun toString(): String = name
}
