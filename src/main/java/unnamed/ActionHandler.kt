package unnamed

/** Handles an ActionResult. */
fun interface ActionHandler {
    fun handle(result: ActionResult?)
}
