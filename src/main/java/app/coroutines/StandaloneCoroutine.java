/*
 * Coroutine with a Unit result that reports job exceptions to CanvasUtils.handleCoroutineException
 * using its own context.
 */
package app.coroutines;

import app.collage.canvas.CanvasUtils;
import kotlin.coroutines.CoroutineContext;
import kotlin.Unit;

public class StandaloneCoroutine extends AbstractCoroutine<Unit> {
    public StandaloneCoroutine(CoroutineContext coroutineContext, boolean z) {
        super(coroutineContext, z);
    }

    @Override
    public final boolean handleJobException(Throwable th) {
        CanvasUtils.handleCoroutineException(this.context, th);
        // Returning true reports the exception as handled by this coroutine.
        return true;
    }
}
