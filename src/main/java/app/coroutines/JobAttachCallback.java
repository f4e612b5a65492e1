package app.coroutines;

/**
 * Hands a ResumableContinuation to the implementer through attachJob.
 */
public interface JobAttachCallback {
    public void attachJob(ResumableContinuation continuation);
}
