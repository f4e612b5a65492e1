package app.coroutines;

/**
 * Hands a CancellableContinuation to the implementer through attachJob.
 */
public interface JobAttachCallback {
    public void attachJob(CancellableContinuation continuation);
}
