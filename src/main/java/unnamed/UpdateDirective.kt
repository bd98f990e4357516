package unnamed

/** An instruction the update description carries instead of, or with, an update. */
class UpdateDirective(val type: String)
