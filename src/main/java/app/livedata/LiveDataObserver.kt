/*
 * Adapts a function that takes an integer list to LiveData's Observer, so a palette can be
 * delivered however it was wrapped.
 */
package app.livedata

import androidx.lifecycle.Observer
import event.Event
import resource.Resource

/**
 * Observer of the colour palettes the panels show. A palette posted inside an Event or a
 * Resource is unwrapped first, so the function receives the list itself.
 */
class LiveDataObserver(private val block: (ArrayList<Int>) -> Any?) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        // Only one layer is unwrapped: an Event that holds a Resource passes the Resource itself
        // on.
        val content = when (value) {
            is Event<*> -> value.content
            is Resource<*> -> value.data
            else -> value
        }
        // A null or non-list value throws here. Element types are erased, so an ArrayList of other
        // values passes this cast and fails only when an element is read as an Int. The block's
        // result is ignored.
        block.invoke(content as ArrayList<Int>)
    }
}
