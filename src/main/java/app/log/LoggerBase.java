package app.log;

import app.ads.TaskWorker;

import app.binding.ResponseViewBinding;

import app.adapter.DialogUtils;

import com.sylelin.android.data.sylelin.SylelinResult;
import com.sylelin.android.kotlin.response.view.ResponseActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayDeque;

/**
 * target holds a different type depending on the constructor and caller. Each method casts it to
 * the type it needs, so calling a method on an instance with another target type throws
 * ClassCastException.
 */
public abstract class LoggerBase {

    public Object target;

    public void debug(String str) {
        Intrinsics.checkNotNullParameter(str, "msg");
        logIfEnabled(LogLevel.DEBUG, str);
    }

    /**
     * The queue is capped at 20. Once full, new entries are dropped and older ones are kept.
     */
    public void enqueue(Object entry) {
        ArrayDeque queue = (ArrayDeque) this.target;
        if (queue.size() < 20) {
            queue.offer(entry);
        }
    }

    /**
     * The background work of a task-backed instance (see the int constructor); TaskWorker runs it
     * off the main thread and hands the result to onEvent. Subclasses that run work override it.
     */
    public Object execute(Object[] params) {
        throw new UnsupportedOperationException(getClass().getName() + " runs no background work");
    }

    /**
     * Enum order decides this. With a threshold of ordinal 1, levels of ordinal 1 and above pass
     * and ordinal 0 does not.
     */
    public boolean isEnabled(LogLevel logLevel) {
        return ((LogLevel) this.target).compareTo(logLevel) <= 0;
    }

    /** Writes the message to the Android log; loggers with their own output override it. */
    public void log(LogLevel logLevel, String str) {
        android.util.Log.println(android.util.Log.INFO, getClass().getSimpleName(), str);
    }

    public void logIfEnabled(LogLevel logLevel, String str) {
        Intrinsics.checkNotNullParameter(str, "msg");
        if (isEnabled(logLevel)) {
            log(logLevel, str);
        }
    }

    public void onEvent(Object obj) {
    }

    public void onSylelinCancel(SylelinResult sylelinResult) {
        Intrinsics.checkNotNullParameter(sylelinResult, "result");
        ResponseActivity responseActivity = (ResponseActivity) this.target;
        ResponseViewBinding binding = responseActivity.viewBinding;
        // The binding is set later than construction, so a callback that arrives first fails here.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
        binding.loadingView.setVisibility(8);
        // Only cancel clears the loading flag. The fail path keeps it and shows an error dialog
        // instead.
        responseActivity.isLoading = false;
    }

    public void onSylelinFail(SylelinResult sylelinResult) {
        Intrinsics.checkNotNullParameter(sylelinResult, "result");
        ResponseActivity responseActivity = (ResponseActivity) this.target;
        ResponseViewBinding binding = responseActivity.viewBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
        binding.loadingView.setVisibility(8);
        DialogUtils.showSimpleDialog(responseActivity, null, responseActivity.getString(2131886657), responseActivity.getString(2131886318));
    }

    /**
     * Case 5 makes a deque sized to the 20-entry cap in enqueue. Every other value makes a
     * TaskWorker that points back to this object.
     */
    public LoggerBase(int i) {
        switch (i) {
            case 5:
                this.target = new ArrayDeque(20);
                return;
            default:
                TaskWorker worker = new TaskWorker();
                worker.target = this;
                this.target = worker;
                return;
        }
    }

    /**
     * This leaves target null, so any method that casts it fails until it is assigned.
     */
    public LoggerBase() {
    }
}
