/*
 * Throws IllegalStateException with the message; its Nothing type lets callers use it as an
 * expression.
 */
package unnamed

object Failures {
    fun illegalState(message: String): Nothing = throw IllegalStateException(message)
}
