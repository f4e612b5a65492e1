/*
 * Abstract base that joins a main-thread coroutine dispatcher with delay support and declares no
 * members.
 */
package app.handler;

import kotlinx.coroutines.Delay;
import kotlinx.coroutines.MainCoroutineDispatcher;

public abstract class HandlerDispatcher extends MainCoroutineDispatcher implements Delay {
}
