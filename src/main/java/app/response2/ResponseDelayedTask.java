/*
 * Runs deferred work for the response screen, with the mode given at construction choosing the
 * job. Mode 0 has the view model fetch through ApiFetcher in its coroutine scope, then reschedules
 * the activity's refresh runnable. Mode 1 calls animateHeader(false); ResponseSylelinListener
 * posts it three seconds after a response from another user. Any other mode scrolls toward the row
 * after responseCount; ResponseFinishCallback mode 0 posts it to the RecyclerView after a first
 * load.
 */
package app.response2;

import android.os.Handler;
import android.view.View;

import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelin.android.kotlin.response.view.ResponseActivity;

import app.article.ApiFetcher;
import app.article.SylelinDetailViewModel;
import app.binding.ResponseViewBinding;
import loader.BitmapLoader;
import kotlin.jvm.internal.Intrinsics;
import coroutines.BuildersKt;

public final class ResponseDelayedTask implements Runnable {
    public final int mode;
    public final ResponseActivity activity;

    public ResponseDelayedTask(ResponseActivity responseActivity, int i) {
        this.mode = i;
        this.activity = responseActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int lastVisiblePosition;
        switch (this.mode) {
            case 0:
                int emptyRequest = ResponseActivity.EMPTY_REQUEST;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                SylelinDetailViewModel viewModel = this.activity.getViewModel();
                long j = this.activity.getViewModel().sylelinId;
                // The fetch needs the sylelin id held by the view model and the registration id
                // from BitmapLoader; a null registration id makes checkNotNullExpressionValue
                // throw.
                String registrationId = BitmapLoader.getRegistrationId();
                Intrinsics.checkNotNullExpressionValue(registrationId, "getRegistrationId(...)");
                viewModel.getClass();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new ApiFetcher(viewModel, j, registrationId, null), 3);
                Handler handler = this.activity.mainHandler;
                Runnable runnable = this.activity.refreshRunnable;
                // Removing pending callbacks before posting keeps a single refresh queued, due
                // 600000 ms (ten minutes) later.
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, 600000L);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                int emptyRequest2 = ResponseActivity.EMPTY_REQUEST;
                this.activity.animateHeader(false);
                return;
            default:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Nothing moves while responseCount is zero or negative.
                if (this.activity.responseCount > 0) {
                    ResponseViewBinding viewBinding = this.activity.viewBinding;
                    if (viewBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                    RecyclerView.LayoutManager layoutManager = viewBinding.recyclerView.getLayoutManager();
                    // A layout manager that is not a LinearLayoutManager counts as position 0;
                    // with one, the position stays -1 when no item is completely visible.
                    LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
                    // position of the last completely visible item
                    if (linearLayoutManager != null) {
                        int childCount = linearLayoutManager.getChildCount();
                        lastVisiblePosition = -1;
                        View lastVisibleView = linearLayoutManager.findViewByPosition(linearLayoutManager.findLastCompletelyVisibleItemPosition());
                        if (lastVisibleView != null) {
                            lastVisiblePosition = linearLayoutManager.getPosition(lastVisibleView);
                        }
                    } else {
                        lastVisiblePosition = 0;
                    }
                    // Scrolling happens only while the last fully visible row is still before
                    // responseCount, so a list already showing that far stays put.
                    if (lastVisiblePosition < this.activity.responseCount) {
                        if (this.activity.adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        int scrollTarget = this.activity.responseCount + 1;
                        // The list jumps to 19 rows before responseCount, clamped at 0, then
                        // smooth-scrolls to responseCount + 1: with responseCount 50 it jumps to
                        // 31 and glides to 51, and with 10 it jumps to 0 and glides to 11.
                        int i = this.activity.responseCount - 19;
                        ResponseViewBinding viewBinding2 = this.activity.viewBinding;
                        if (viewBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            throw null;
                        }
                        if (i < 0) {
                            i = 0;
                        }
                        viewBinding2.recyclerView.scrollToPosition(i);
                        ResponseViewBinding viewBinding3 = this.activity.viewBinding;
                        if (viewBinding3 != null) {
                            viewBinding3.recyclerView.smoothScrollToPosition(scrollTarget);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            throw null;
                        }
                    }
                    return;
                }
                return;
        }
    }
}
