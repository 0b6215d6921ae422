/*
 * Timeline screen that creates its LoadingViewModel lazily on first access and passes itself to
 * the factory through DependencyProvider kind 0. On every view creation it starts a replacing load
 * and attaches three collectors, for header, footer and error.
 */
package app.flow9;

import android.os.Bundle;
import android.view.View;

import app.bookmark.timeline.BookmarkTimelineAction;
import app.response.coroutine.LoadingViewModel;
import app.timeline3.TimelineFragment;
import app.timeline5.ViewModelFactoryLambda;

import com.bumptech.glide.e_2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.load.LoadMode;

import loader.BitmapLoader;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingTimelineFragment extends TimelineFragment {
    public static final int $stable = 0;
    /**
     * NONE mode adds no locking, so the first getViewModel call must come from one thread, which
     * the lifecycle callbacks below satisfy.
     */
    public final Object viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelFactoryLambda(this, new DependencyProvider(0, this), 27));
    /**
     * Built with kind 3 and this fragment, then installed as the base fragment's listener in
     * onCreate.
     */
    public final BookmarkTimelineAction backCallback = new BookmarkTimelineAction(3, this);

    public final LoadingViewModel getViewModel() {
        return (LoadingViewModel) ((Lazy) this.viewModel$delegate).getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Set after super.onCreate and before any view exists, so the listener is in place by the
        // time onViewCreated runs.
        this.listener = this.backCallback;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        LoadingViewModel viewModel = getViewModel();
        // Runs each time the view is recreated, for example after returning from the back stack,
        // so the list is reloaded and replaced rather than appended to.
        viewModel.load(LoadMode.REPLACE, true);
        // Each collector gets this fragment and a null continuation, and is passed to e_2.v
        // together with the fragment.
        e_2.v(this, new HeaderCollector(this, null));
        e_2.v(this, new FooterCollector(this, null));
        e_2.v(this, new ErrorCollector(this, null));
    }
}
