package unnamed

import kotlin.coroutines.Continuation

/**
 * Block run through withContext; [role] picks the body: 10 reads a MapRequest into a map in
 * order, 16 refreshes a PageLoader and says whether it holds data, 21 copies a list.
 */
class ContextBlock(val value: Any?, completion: Continuation<Any?>?, val role: Int) :
    SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> =
        ContextBlock(this.value, completion, role)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<Any?>) as ContextBlock).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        ResultChecks.throwOnFailure(result)
        return when (role) {
            10 -> (value as MapRequest?)?.entries?.toMap()
            16 -> (value as PageLoader).refresh()
            // Role 21: a snapshot, so later changes to the list do not reach the result.
            else -> (value as List<*>?)?.toList()
        }
    }
}
