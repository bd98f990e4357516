/*
 * Tests how a CoroutineTask started as a suspend lambda handles being resumed. A failure delivered
 * to the continuation a body suspended on comes back out of the awaited result. Resuming with a
 * label the body does not know reports Kotlin's standard coroutine error to the completion.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The continuation protocol of SuspendLambdaBase, as the bodies rely on it.
@RunWith(RobolectricTestRunner::class)
class CoroutinePlumbingTest {
    @Test
    fun failureDeliveredOnResumeIsRethrownByTheBody() {
        val element = TransactionElement()
        var pending: Continuation<Any?>? = null
        // The body hands out its continuation and reports suspension, so the test chooses when and
        // how it resumes.
        val body = TransactionBody { cont -> pending = cont; COROUTINE_SUSPENDED }
        val running = CoroutineScope(Dispatchers.Unconfined + element)
            .async { (CoroutineTask(body, null, 14) as suspend (Any?) -> Any?)(this) }
        assertEquals(1, element.refCount.get())
        pending!!.resumeWith(Result.failure(IllegalArgumentException("late")))
        val e = assertThrows(IllegalArgumentException::class.java) { runBlocking { running.await() } }
        assertEquals("late", e.message)
        // The count is back to zero even though the body ended in failure.
        assertEquals(0, element.refCount.get())
    }

    @Test
    fun resumeWithUnknownLabelFails() {
        var outcome: Result<Any?>? = null
        val task = CoroutineTask(null, null, Continuation(EmptyCoroutineContext) { outcome = it }, 4)
        // No step matches label 5, so resumeWith passes the error to the completion instead of
        // running a body.
        task.label2 = 5
        task.resumeWith(Result.success(Unit))
        assertEquals("call to 'resume' before 'invoke' with coroutine", outcome!!.exceptionOrNull()!!.message)
    }
}
