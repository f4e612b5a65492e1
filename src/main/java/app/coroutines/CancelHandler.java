/*
 * Base for callbacks that receive the cancellation cause and are invoked as functions of a
 * Throwable.
 */
package app.coroutines;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public abstract class CancelHandler implements Function1<Throwable, Unit> {
    public abstract void onCancellation(Throwable th);
}
