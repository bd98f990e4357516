package unnamed

/** The value an ActionSource gave. */
class ActionResult(val value: Any?)
