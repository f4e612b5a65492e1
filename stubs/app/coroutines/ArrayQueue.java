// Stub: a small working replacement for kotlinx-coroutines' internal ArrayQueue (its buffer and indices are
// private in the served 1.9.0): a ring buffer of power-of-two size whose elements, head and tail
// EventLoop reads and writes.
package app.coroutines;

/**
 * Only the buffer and indices exist here. kotlinx's ArrayQueue also has addLast, removeFirstOrNull
 * and doubling growth, none of which this class offers.
 */
public final class ArrayQueue<T> {
    public Object[] elements = new Object[16];
    public int head;
    public int tail;
}
