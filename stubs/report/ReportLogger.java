package report;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the crash-reporting service's log writer: messages are written one after another
 * on its own worker thread.
 */
public final class ReportLogger {
    public final ExecutorService worker = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "crash-log");
        thread.setDaemon(true);
        return thread;
    });
}
