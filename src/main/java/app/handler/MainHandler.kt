/*
 * Builds a main-thread handler that posts asynchronous messages, choosing how to create it by API
 * level, and wraps it in a HandlerContext.
 */
package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper

object MainHandler {

    /**
     * Any failure while creating the handler, including reflection errors, leaves this null.
     */
    private val handler: HandlerDispatcher? = runCatching {
        HandlerContext(createHandler(Looper.getMainLooper()))
    }.getOrNull()

    fun createHandler(looper: Looper): Handler {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Handler::class.java
                .getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        } else {
            // Only a missing constructor falls back to a plain, non-async Handler; other
            // reflection errors propagate.
            try {
                Handler::class.java
                    .getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                    ).newInstance(looper, null, true)
            } catch (e: NoSuchMethodException) {
                Handler(looper)
            }
        }
    }

}
