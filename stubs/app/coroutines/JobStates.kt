// Stub: the parts of the older kotlinx-coroutines job internals that app.coroutines.JobNode (a copy)
// builds on and the served kotlinx 1.9 keeps internal: the incomplete-state interface, the node
// list, the list node base (a completion handler), and the shared empty active state.
package app.coroutines

interface Incomplete {
    val isActive: Boolean
    val list: NodeList?
}

class NodeList : Incomplete {
    /**
     * A plain MutableList, where kotlinx's NodeList is itself the head of a lock-free linked list.
     */
    @JvmField
    val nodes = mutableListOf<LinkedNode>()

    override val isActive: Boolean get() = true

    override val list: NodeList? get() = this
}

abstract class LinkedNode : (Throwable?) -> Unit {
    @JvmField
    var owner: NodeList? = null

    abstract fun onCompletion(cause: Throwable?)

    /** Unlinks this node from its list; false when it is in none. */
    open fun remove(): Boolean {
        val owner = this.owner ?: return false
        owner.nodes.remove(this)
        this.owner = null
        return true
    }
}

@JvmField
val EMPTY_ACTIVE = EmptyState(true)
