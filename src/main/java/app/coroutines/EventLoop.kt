// DispatchedTask is the served kotlinx-coroutines' own (internal there).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.DispatchedTask

internal abstract class EventLoop : CoroutineDispatcher() {
    /**
     * Use count of this event loop.
     * The upper 32 bits count unconfined uses, the lower 32 bits count all other uses.
     */
    private var useCount = 0L

    /**
     * Set once this event loop is used other than unconfined; such a loop is shut down
     * when its use count drops to zero.
     */
    private var unconfinedQueueNeedsAwait = false

    private var unconfinedQueue: ArrayQueue<DispatchedTask<*>>? = null

    /**
     * Processes the next task of the unconfined queue.
     *
     * @return **`true`** if a queued task was run
     *   or **`false`** if the unconfined queue is empty.
     */
    fun processNextEvent(): Boolean {
        val queue = unconfinedQueue ?: return false
        val task = if (queue.tail != queue.head) {
            val buffer = queue.elements
            val head = queue.head
            val result = buffer[head]
            buffer[head] = null
            // `+` binds tighter than `and`, so the index wraps. This needs a power-of-two buffer
            // size: with size 16, head 15 becomes 0.
            queue.head = head + 1 and (buffer.size - 1)
            result as DispatchedTask<*>
        } else {
            null
        }
        // The task is removed before it runs, so anything it dispatches queues behind it.
        task?.run()
        return task != null
    }

    /**
     * Adds [block] to the unconfined queue, doubling the queue once it is full.
     */
    fun dispatch(block: DispatchedTask<*>) {
        val queue = unconfinedQueue ?: ArrayQueue<DispatchedTask<*>>().also { unconfinedQueue = it }
        val buffer = queue.elements
        val tail = queue.tail
        buffer[tail] = block
        queue.tail = tail + 1 and (buffer.size - 1)
        val head = queue.head
        // Tail meeting head means the slot just written was the last free one. Example: size 8
        // grows to 16, with head..end copied first, then 0..head, so head = 0 and tail = 8.
        if (queue.tail == head) {
            val size = buffer.size
            val newBuffer = arrayOfNulls<Any>(size shl 1)
            buffer.copyInto(newBuffer, startIndex = head)
            queue.elements.copyInto(newBuffer, queue.elements.size - queue.head, endIndex = queue.head)
            queue.elements = newBuffer
            queue.head = 0
            queue.tail = size
        }
    }

    /**
     * Increments [useCount] of this event loop.
     * @param unconfined whether this use is an unconfined one.
     */
    fun incrementUseCount(unconfined: Boolean = false) {
        // Unconfined uses add 2^32, so both counts share one Long.
        useCount += if (unconfined) 1L shl 32 else 1L
        if (!unconfined) unconfinedQueueNeedsAwait = true
    }

    /**
     * Decrements [useCount] by the unit that [incrementUseCount] added for the same kind of use,
     * and shuts this event loop down once the count reaches zero and the loop was used other
     * than unconfined.
     * @param unconfined whether the use released is an unconfined one.
     */
    fun decrementUseCount(unconfined: Boolean = false) {
        useCount -= if (unconfined) 1L shl 32 else 1L
        // Any remaining use in either half keeps the loop alive.
        if (useCount > 0) return
        if (unconfinedQueueNeedsAwait) shutdown()
    }

    open fun shutdown() {

    }
}
