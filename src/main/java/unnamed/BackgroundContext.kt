package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/** The context background work runs in, made on first use. */
object BackgroundContext {
    val lazyContext: Lazy<CoroutineContext> = lazy { Dispatchers.IO }
}
