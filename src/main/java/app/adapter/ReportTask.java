package app.adapter;

/**
 * Work a popup still owes once it is gone: when the popup's dismiss animation ends, the popup posts
 * pendingCallback to the main thread and clears it.
 */
public class ReportTask {
    public Runnable pendingCallback;
}
