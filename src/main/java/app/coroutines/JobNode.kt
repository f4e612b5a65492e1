package app.coroutines

import kotlinx.coroutines.Job

internal abstract class JobNode<out J : Job>(
    @JvmField val job: J
) : LinkedNode(), DisposableHandle, Incomplete {

    override fun dispose() {
        // Unlink this node from the job's list, or reset the job's state if this node is the state itself
        val jobSupport = job as JobSupport
        while (true) {
            val state = jobSupport.state
            if (state !is JobNode<*>) {
                // This node sits in the job's list, so it is unlinked there.
                if (state is Incomplete && state.list != null) remove()
                return
            }
            if (state !== this) return
            // A failed compareAndSet means the state changed meanwhile, so the loop reads it
            // again.
            if (JobSupport.stateUpdater.compareAndSet(jobSupport, state, EMPTY_ACTIVE)) return
        }
    }

    override val isActive: Boolean get() = true

    override val list: NodeList? get() = null
}
