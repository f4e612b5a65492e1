package app.coroutines;

import java.util.concurrent.CancellationException;

/**
 * A Job that can report its cancellation as a CancellationException.
 */
public interface CancellableJob extends Job {
    CancellationException cancellationException();
}
