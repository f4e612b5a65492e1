package app.coroutines;

import app.functions.Function1;
import app.lang.Unit;

/**
 * Subclasses shown here forward invoke() to onCancellation.
 */
public abstract class CancelHandler implements Function1<Throwable, Unit> {
    public abstract void onCancellation(Throwable th);
}
