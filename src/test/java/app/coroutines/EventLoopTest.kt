/*
 * Stubs dispatch and counts shutdown calls, then takes two uses and releases them in turn. The
 * first release leaves one use open and no shutdown. The second reaches zero and shuts down
 * exactly once.
 */
package app.coroutines

import kotlinx.coroutines.Runnable
import org.junit.Assert.assertEquals
import org.junit.Test
import kotlin.coroutines.CoroutineContext

/** The use count of the bundled event loop. */
class EventLoopTest {

    @Test
    fun aLoopShutsDownOnceItsLastUseIsReleased() {
        var shutdowns = 0
        val loop = object : EventLoop() {
            override fun dispatch(context: CoroutineContext, block: Runnable) {}
            override fun shutdown() {
                shutdowns++
            }
        }
        loop.incrementUseCount()
        loop.incrementUseCount()
        loop.decrementUseCount()
        assertEquals(0, shutdowns)
        loop.decrementUseCount()
        assertEquals(1, shutdowns)
    }
}
