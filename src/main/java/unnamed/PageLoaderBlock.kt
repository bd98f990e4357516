package unnamed

import kotlin.coroutines.Continuation

/**
 * Block run on the main dispatcher; [role] picks the body: 4 applies a StatusUpdate to a
 * StatusHolder, 5 reads a StatusSource into a StatusHolder, 8 hands an ActionResult to an
 * ActionHandler.
 */
class PageLoaderBlock(val first: Any?, val second: Any?, completion: Continuation<Any?>?, val role: Int) :
    SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> =
        PageLoaderBlock(first, second, completion, role)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<Any?>) as PageLoaderBlock).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        ResultChecks.throwOnFailure(result)
        when (role) {
            4 -> (first as StatusHolder).status = (second as StatusUpdate).status
            5 -> (second as StatusHolder).status = (first as StatusSource).read()
            else -> (first as ActionHandler).handle(second as ActionResult?)
        }
        return Unit
    }
}
