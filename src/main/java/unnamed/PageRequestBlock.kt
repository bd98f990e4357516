package unnamed

import kotlin.coroutines.Continuation

/**
 * Block run in the loader's context; role 1 reads the subscriber's dimensions (its item counts)
 * from the loader's subscriber store, null with no subscriber.
 */
class PageRequestBlock(val loader: PageLoader, val type: RequestType, completion: Continuation<Any?>?, val role: Int) :
    SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> =
        PageRequestBlock(loader, type, completion, role)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<Any?>) as PageRequestBlock).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        ResultChecks.throwOnFailure(result)
        val info = loader.subscriberStore.current() ?: return null
        return DimensionsResult(info.primaryItems.size, info.secondaryItems.size)
    }
}
