package yd;

import java.util.concurrent.CancellationException;

/** A coroutine job as the app's code holds it under this short name: a kotlinx Job, with b and c. */
public interface i0_2 extends kotlinx.coroutines.Job {
    /** Whether the job is still active (isActive). */
    boolean b();

    /** Cancels the job with the given cause, or a default one for null (cancel). */
    void c(CancellationException cause);
}
