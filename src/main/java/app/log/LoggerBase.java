package app.log;

import E3.o_2;

import F4.I_2;
import F4.d0_2;
import F4.e0_2;
import F4.l0_2;
import F4.u_2;

import app.ads.TaskWorker;

import app.binding.ResponseBinding;

import app.adapter.DialogUtils;

import com.sylelin.android.data.sylelin.SylelinListener;
import com.sylelin.android.data.sylelin.SylelinResult;
import com.sylelin.android.kotlin.response.view.ResponseActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayDeque;

import l3.g_2;

import app.ui2.Dispatcher;

import o4.t;

import android.content.Context;

/**
 * target holds a different type depending on the constructor and caller. Each method casts it to
 * the type it needs, so calling a method on an instance with another target type throws
 * ClassCastException.
 */
public abstract class LoggerBase implements l0_2, SylelinListener {

    public Object target;

    public LoggerBase(e0_2 viewContext) {
        t.h(viewContext);
        this.target = viewContext;
    }

    @Override
    public s4.a_2 c() {
        // Each of these overrides always throws NullPointerException, so a subclass must override
        // any of them it uses.
        throw null;
    }

    @Override
    public d0_2 d() {
        throw null;
    }

    public void debug(String str) {
        Intrinsics.checkNotNullParameter(str, "msg");
        logIfEnabled(LogLevel.DEBUG, str);
    }

    /**
     * The queue is capped at 20. Once full, new entries are dropped and older ones are kept.
     */
    public void enqueue(g_2 entry) {
        ArrayDeque queue = (ArrayDeque) this.target;
        if (queue.size() < 20) {
            queue.offer(entry);
        }
    }

    @Override
    public u_2 e() {
        throw null;
    }

    @Override
    public Context f() {
        throw null;
    }

    public abstract Object getImage(Object... args);

    public abstract void handleMessage(Dispatcher dispatcher);

    /**
     * Enum order decides this. With a threshold of ordinal 1, levels of ordinal 1 and above pass
     * and ordinal 0 does not.
     */
    public boolean isEnabled(LogLevel logLevel) {
        return ((LogLevel) this.target).compareTo(logLevel) <= 0;
    }

    public abstract void log(LogLevel logLevel, String str);

    public void logIfEnabled(LogLevel logLevel, String str) {
        Intrinsics.checkNotNullParameter(str, "msg");
        if (isEnabled(logLevel)) {
            log(logLevel, str);
        }
    }

    public void onEvent(Object obj) {
    }

    @Override
    public void onSylelinCancel(SylelinResult sylelinResult) {
        Intrinsics.checkNotNullParameter(sylelinResult, "result");
        ResponseActivity responseActivity = (ResponseActivity) this.target;
        ResponseBinding binding = responseActivity.viewBinding;
        // The binding is set later than construction, so a callback that arrives first fails here.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
        binding.loadingView.setVisibility(8);
        // Only cancel resets requestState to 0. The fail path keeps it and shows an error dialog
        // instead.
        responseActivity.requestState = 0;
    }

    @Override
    public void onSylelinFail(SylelinResult sylelinResult) {
        Intrinsics.checkNotNullParameter(sylelinResult, "result");
        ResponseActivity responseActivity = (ResponseActivity) this.target;
        ResponseBinding binding = responseActivity.viewBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
        binding.loadingView.setVisibility(8);
        DialogUtils.showSimpleDialog(responseActivity, null, responseActivity.getString(2131886657), responseActivity.getString(2131886318));
    }

    public void release() {
        e0_2 viewContext = (e0_2) this.target;
        d0_2 viewStateHolder = viewContext.C;
        e0_2.k(viewStateHolder);
        viewStateHolder.q();
    }

    public abstract String describe();

    public abstract void setEnabled(boolean enabled);

    @Override
    public I_2 a() {
        throw null;
    }

    /**
     * Case 5 makes a deque sized to the 20-entry cap in enqueue. Every other value makes a
     * TaskWorker that points back to this object.
     */
    public LoggerBase(int i) {
        switch (i) {
            case 5:
                char[] chars = o_2.a;
                this.target = new ArrayDeque(20);
                return;
            default:
                TaskWorker worker = new TaskWorker();
                worker.owner = this;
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
