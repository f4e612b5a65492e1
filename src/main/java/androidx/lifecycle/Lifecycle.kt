package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class LifecycleCoroutineScope internal constructor() : CoroutineScope {
    // The library's LifecycleCoroutineScopeImpl implements this getter under its module's name.
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getLifecycle\$lifecycle_runtime_ktx_release")
    internal abstract val lifecycle: Lifecycle

    /**
     * block runs on a dispatcher that is paused whenever the lifecycle is below CREATED.
     */
    fun launchWhenCreated(block: suspend CoroutineScope.() -> Unit): Job = launch {
        lifecycle.whenStateAtLeast(Lifecycle.State.CREATED, block)
    }

    /**
     * block runs on a dispatcher that is paused whenever the lifecycle is below STARTED.
     */
    fun launchWhenStarted(block: suspend CoroutineScope.() -> Unit): Job = launch {
        lifecycle.whenStateAtLeast(Lifecycle.State.STARTED, block)
    }
}
