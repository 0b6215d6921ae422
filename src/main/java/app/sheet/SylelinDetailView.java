package app.sheet;

import android.content.Context;
import android.view.ViewGroup;

import app.clicks.ActionClickListener;
import app.dispatch.DeferredProvider;
import app.sheet.ReportSylelinView;
import kotlin.LazyKt;

import com.sylelin.android.data.sylelin.ResponseSylelin;
import com.sylelin.android.kotlin.response.view.ResponseLauncher;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

/**
 * Slide-up window for one sylelin and its responses. Its content is built lazily on first use.
 */
public final class SylelinDetailView extends SylelinSlideUpWindow {
    public final ActionClickListener deferredInit;
    public final Lazy reportView;
    public ViewGroup sylelinContainer;
    public final Lazy rootLayout;
    public ResponseSylelin sylelin;
    public ViewGroup responseContainer;

    public ResponseLauncher responseView;

    public ViewGroup emptyContainer;

    public ViewGroup errorContainer;

    public SylelinDetailView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        // The report sheet for the sylelin and its responses, built on first use.
        this.reportView = LazyKt.lazy(() -> new ReportSylelinView(context));
        // Built on the first getContentView call. The container fields stay null until then.
        this.rootLayout = LazyKt.lazy(new DeferredProvider(15, context, this));
        this.deferredInit = new ActionClickListener(25, this, context);
    }

    @Override
    public final ViewGroup getContentView() {
        return (ViewGroup) this.rootLayout.getValue();
    }
}
