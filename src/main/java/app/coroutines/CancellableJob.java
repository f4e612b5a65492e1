/*
 * A Job that can report the CancellationException describing its cancellation.
 */
package app.coroutines;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

public interface CancellableJob extends Job {
    CancellationException cancellationException();
}
