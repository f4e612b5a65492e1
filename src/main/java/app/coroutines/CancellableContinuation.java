/*
 * Extends Continuation with resume attempts that return a Symbol, a completeResume call that takes
 * a dispatcher, and detachChild.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.internal.Symbol;

public interface CancellableContinuation<T> extends Continuation<T> {
    void completeResume(CoroutineDispatcher baseDispatcher, Unit unit);

    void detachChild();

    Symbol tryResume(Unit unit);

    Symbol tryResumeWithHandler(Object obj, Function1 function1);
}
