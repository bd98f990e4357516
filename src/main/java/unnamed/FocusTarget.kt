package unnamed

/** Something that can take input focus. */
interface FocusTarget {
    fun requestFocus()
}
