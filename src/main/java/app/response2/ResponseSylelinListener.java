/*
 * Merges responses that arrive for an already open sylelin into the activity's sorted set. Each
 * responder is cached in pendingEvents and Plurkers.instance before the editor is told. The merged
 * set is filtered with ForumOrder(25), and the adapter is refreshed only while the header is not
 * showing the total count. If any new response comes from someone other than currentUserId, the
 * header is animated and a ResponseDelayedTask in mode 1 is scheduled three seconds later,
 * replacing the one scheduled before. Report submissions start coroutines in the view model's
 * scope.
 */
package app.response2;

import android.os.Handler;
import android.util.LongSparseArray;

import androidx.lifecycle.ViewModelKt;

import com.sylelin.android.data.sylelin.SylelinListener;
import com.sylelin.android.data.sylelin.SylelinResult;
import com.sylelin.android.data.sylelin.ResponseSylelin;
import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.plurker.Plurkers;
import com.sylelin.android.kotlin.response.view.ResponseActivity;

import app.article.ItemsLoader;
import app.article.SylelinDetailViewModel;
import app.article.SourceFlowLoader;
import app.editor.ResponseBinder;
import app.editor.input2.EditorInputHost;
import app.order.ForumOrder;
import app.sheet.GiftRecipientType;
import app.sheet.ReportSubmitter;
import ui.holder.ResponseAdapter;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import coroutines.BuildersKt;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Receives sylelin results for the response screen and passes report submissions to the view model.
 */
public final class ResponseSylelinListener implements SylelinListener, ReportSubmitter {
    public final ResponseActivity activity;

    public ResponseSylelinListener(ResponseActivity responseActivity) {
        this.activity = responseActivity;
    }

    /**
     * Cancel and failure change no state; pendingRequests is reset only in onSylelinFinish.
     */
    @Override // com.sylelin.android.data.sylelin.SylelinListener
    public final void onSylelinCancel(SylelinResult sylelinResult) {
        Intrinsics.checkNotNullParameter(sylelinResult, "result");
    }

    @Override // com.sylelin.android.data.sylelin.SylelinListener
    public final void onSylelinFail(SylelinResult sylelinResult) {
        Intrinsics.checkNotNullParameter(sylelinResult, "result");
    }

    @Override // com.sylelin.android.data.sylelin.SylelinListener
    public final void onSylelinFinish(SylelinResult sylelinResult) {
        Intrinsics.checkNotNullParameter(sylelinResult, "result");
        // A false result skips all merging but still clears loadRequestId at the end.
        if (sylelinResult.result) {
            LongSparseArray<Plurker> longSparseArray = sylelinResult.responders;
            Intrinsics.checkNotNullExpressionValue(longSparseArray, "responders");
            if (longSparseArray.size() != 0) {
                Plurkers plurkersInstance = Plurkers.instance;
                int size = sylelinResult.responders.size();
                for (int i = 0; i < size; i++) {
                    Plurker responder = sylelinResult.responders.valueAt(i);
                    ResponseActivity responseActivity = this.activity;
                    Intrinsics.checkNotNull(responder);
                    responseActivity.pendingEvents.add(responder);
                    plurkersInstance.put(responder);
                }
                EditorInputHost editorInputHost2 = this.activity.responseEditorLayoutController;
                if (editorInputHost2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("responseEditorLayoutController");
                    throw null;
                }
                editorInputHost2.onPlurkersChanged(this.activity.pendingEvents);
            }
            Set<ResponseSylelin> set = sylelinResult.responses;
            Intrinsics.checkNotNullExpressionValue(set, "responses");
            // An empty batch changes neither the set nor the header.
            if (!set.isEmpty()) {
                this.activity.responses.addAll(sylelinResult.responses);
                TreeSet treeSet2 = this.activity.responses;
                // Filtering after addAll also removes matching entries that came in this batch.
                CollectionsKt.removeAll(treeSet2, new ForumOrder(25));
                ResponseBinder responseBinder = this.activity.headerViewController;
                if (responseBinder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("headerViewController");
                    throw null;
                }
                // While the header shows the total count the set still grows but the adapter keeps
                // its current rows; mode 0 of the click listener reads sortedResponses for its
                // count in that state.
                if (!responseBinder.showTotalCount) {
                    ResponseAdapter responseAdapter = this.activity.adapter;
                    if (responseAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    List responseList = CollectionsKt.toList(treeSet2);
                    responseAdapter.updateResponses(responseList);
                }
                Iterator<ResponseSylelin> it = sylelinResult.responses.iterator();
                // only a response from another user animates the header
                while (it.hasNext()) {
                    // The loop stops at the first response whose plurkerId differs from
                    // currentUserId, so one batch schedules at most one task however many such
                    // responses it has.
                    if (it.next().plurkerId != this.activity.currentUserId) {
                        this.activity.animateHeader(true);
                        ResponseDelayedTask responseDelayedTask = this.activity.delayedTask;
                        Handler handler = this.activity.mainHandler;
                        // The earlier task is removed from the handler, so a fresh response
                        // restarts the three-second wait and the old task cannot call
                        // animateHeader(false) sooner; delayedTask then points at the new task.
                        if (responseDelayedTask != null) {
                            handler.removeCallbacks(responseDelayedTask);
                        }
                        ResponseDelayedTask responseDelayedTask2 = new ResponseDelayedTask(this.activity, 1);
                        handler.postDelayed(responseDelayedTask2, 3000L);
                        this.activity.delayedTask = responseDelayedTask2;
                        break;
                    }
                }
            }
        }
        this.activity.loadRequestId = 0;
    }

    @Override // app.sheet.ReportSubmitter
    public final void submitReport(Long l, Long l2, Long l3, GiftRecipientType giftRecipientType, int i, String str, boolean z) {
        Intrinsics.checkNotNullParameter(giftRecipientType, "type");
        int emptyRequest = ResponseActivity.EMPTY_REQUEST;
        ResponseActivity responseActivity = this.activity;
        SylelinDetailViewModel viewModel = responseActivity.getViewModel();
        viewModel.getClass();
        // All report details go to ItemsLoader along with the view model; viewModelScope ties the
        // coroutine to the view model, so it is cancelled when the view model is cleared, not when
        // this listener goes away.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new ItemsLoader(viewModel, l, l2, l3, giftRecipientType, i, str, z, null), 3);
    }

    @Override // app.sheet.ReportSubmitter
    public final void submitWithoutDetails(Long l, Long l2, Long l3, GiftRecipientType giftRecipientType) {
        Intrinsics.checkNotNullParameter(giftRecipientType, "type");
        int emptyRequest = ResponseActivity.EMPTY_REQUEST;
        ResponseActivity responseActivity = this.activity;
        SylelinDetailViewModel viewModel = responseActivity.getViewModel();
        viewModel.getClass();
        // The shorter form passes only the three ids and the type to SourceFlowLoader; no index,
        // text or flag is sent.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new SourceFlowLoader(viewModel, l, l2, l3, giftRecipientType, null), 3);
    }
}
