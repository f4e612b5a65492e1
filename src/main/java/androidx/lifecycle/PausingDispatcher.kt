// PausingDispatcher, its dispatchQueue and LifecycleController are the served lifecycle-runtime-ktx's.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/**
 * Runs block on the main immediate dispatcher, inside a PausingDispatcher whose queue
 * LifecycleController holds back while the lifecycle is below state.
 */
internal suspend fun Lifecycle.whenStateAtLeast(
    state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit
) = withContext(Dispatchers.Main.immediate) {
    // The controller receives the job so that it can cancel the work. Without a parent Job this
    // throws IllegalStateException.
    val job = coroutineContext[Job] ?: error("when[State] methods should have a parent job")
    val dispatcher = PausingDispatcher()
    val controller = LifecycleController(this@whenStateAtLeast, state, dispatcher.dispatchQueue, job)
    try {
        withContext(dispatcher, block)
    } finally {
        // finish runs after success, failure or cancellation alike, so the controller stops
        // tracking the lifecycle.
        controller.finish()
    }
}
