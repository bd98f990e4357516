/*
 * Gives a never-returning call that throws NoWhenBranchMatchedException when no when branch
 * matches.
 */
package unnamed

object CoroutineDebug {
    fun noWhenBranchMatched(): Nothing = throw NoWhenBranchMatchedException()
}
