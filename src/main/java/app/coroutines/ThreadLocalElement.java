/*
 * Coroutine context element that can describe a context and restore a saved thread state.
 */
package app.coroutines;

import kotlin.coroutines.CoroutineContext;

public interface ThreadLocalElement<S> extends CoroutineContext.Element {
    String describeContext(CoroutineContext coroutineContext);

    void restoreThreadContext(Object obj);
}
