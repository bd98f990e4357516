package unnamed

import android.content.Context
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A caller's part, run under Robolectric by `mvn -q test -Dtest=Example`: it builds a few holders
 * and tasks and prints what they return.
 */
@RunWith(RobolectricTestRunner::class)
class Example {
    @Test
    fun run() {
        val app: Context = RuntimeEnvironment.getApplication()

        // T13: the disk cache config of an app's image cache.
        val cache = TaggedHolder(app).createImageCache() as DiskCacheConfig
        println("image cache: ${cache.directory}, ${cache.maxSize} bytes")

        // T20: border widths from an all-sides width of 2 and a left width of 3.
        val borders = TaggedHolder(0)
        @Suppress("UNCHECKED_CAST")
        val widths = borders.target as Array<Float?>
        widths[BoxEdge.ALL.ordinal] = 2f
        widths[BoxEdge.LEFT.ordinal] = 3f
        println("borders, left-to-right: ${borders.resolveBounds(app, 0)}")
        println("borders, right-to-left: ${borders.resolveBounds(app, 1)}")

        // C0: a map read in the background and handed to the callback.
        val task = CoroutineTask(MapCallback { println("map: $it") }, MapRequest(listOf("b" to 1, "a" to 2)), null, 0)
        runBlocking { (task as suspend (Any?) -> Any?)(this) }
    }
}
