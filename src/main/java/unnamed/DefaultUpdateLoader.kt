package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.net.URL
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Reads the update description from [url], in the background. The description is a JSON object
 * with an optional "update" ({"id": uuid}) and an optional "directive" ({"type": name}).
 * A failed read or parse throws.
 */
class DefaultUpdateLoader(private val url: URL) : UpdateLoader {
    override fun load(callback: UpdateCallback, cont: Continuation<Any?>): Any? =
        (suspend {
            withContext(BackgroundContext.lazyContext.value as CoroutineContext) { read(callback) }
        }).startCoroutineUninterceptedOrReturn(cont)

    private fun read(callback: UpdateCallback): LoadResult {
        val description = JSONObject(url.readText())
        val update = description.optJSONObject("update")?.let { UpdateInfo(UUID.fromString(it.getString("id"))) }
        val directive = description.optJSONObject("directive")?.let { UpdateDirective(it.getString("type")) }
        // An update the callback turns down is left out of the result.
        return LoadResult(update?.takeIf { callback.shouldTake(it) }, directive)
    }
}
