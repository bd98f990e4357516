package unnamed

/** The state of a popup result nobody has answered yet. */
object IncompleteState
