/*
 * Merges a finished batch of responses into the activity's sorted responses set and refreshes the
 * screen, with the mode given at construction choosing how. Each applied batch caches its
 * responders in pendingEvents and Plurkers.instance, passes all of pendingEvents to the editor,
 * and hands the adapter a list copy of the set. Mode 0 collapses the header and defers scrolling
 * to ResponseDelayedTask, mode 1 scrolls itself, mode 2 scrolls by the rows the batch added, and
 * other modes append and mark the newest reached on an empty batch. All finish, cancel and fail
 * paths set loadRequestId to 0.
 */
package app.response2;

import android.util.LongSparseArray;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sylelin.android.data.sylelin.SylelinListener;
import com.sylelin.android.data.sylelin.SylelinResult;
import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.plurker.Plurkers;
import com.sylelin.android.kotlin.response.view.ResponseActivity;

import app.binding.ResponseViewBinding;
import app.editor.ResponseBinder;
import app.editor.input2.EditorInputHost;
import app.adapter.DialogUtils;
import app.order.ForumOrder;
import app.profile.model.SylelinEntity;
import ui.holder.ResponseAdapter;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.TreeSet;

public final class ResponseFinishCallback implements SylelinListener {
    /**
     * Fixed per instance; 0, 1 and 2 have their own case and any other value uses the default
     * branch.
     */
    public final int mode;
    public final ResponseActivity activity;

    public ResponseFinishCallback(ResponseActivity responseActivity, int i) {
        super();
        this.mode = i;
        this.activity = responseActivity;
    }

    @Override // com.sylelin.android.data.sylelin.SylelinListener
    public final void onSylelinFinish(SylelinResult sylelinResult) {
        SylelinEntity sylelinEntity;
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(sylelinResult, "result");
                // A false result skips the merge, but the load still ends: loadRequestId is
                // cleared, keyboardCallback attached, the progress view hidden and the sylelin
                // marked read.
                if (sylelinResult.result) {
                    // responseCount takes the result's seen value as is; mode 1 adjusts it
                    // instead.
                    this.activity.responseCount = sylelinResult.seen;
                    TreeSet treeSet = this.activity.responses;
                    // The TreeSet places new responses in sort order and drops any it already
                    // holds, so overlapping batches do not repeat rows.
                    treeSet.addAll(sylelinResult.responses);
                    LongSparseArray<Plurker> longSparseArray = sylelinResult.responders;
                    Intrinsics.checkNotNullExpressionValue(longSparseArray, "responders");
                    // Responders are added one by one to pendingEvents and the shared Plurkers
                    // cache, then the editor receives the full accumulated pendingEvents, not just
                    // this batch.
                    if (longSparseArray.size() != 0) {
                        Plurkers plurkersInstance = Plurkers.instance;
                        for (int i = 0; i < sylelinResult.responders.size(); i++) {
                            Plurker responder = sylelinResult.responders.valueAt(i);
                            Intrinsics.checkNotNull(responder);
                            this.activity.pendingEvents.add(responder);
                            plurkersInstance.put(responder);
                        }
                        EditorInputHost editorInputHost = this.activity.responseEditorLayoutController;
                        if (editorInputHost == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("responseEditorLayoutController");
                            throw null;
                        }
                        editorInputHost.onPlurkersChanged(this.activity.pendingEvents);
                    }
                    ResponseAdapter responseAdapter = this.activity.adapter;
                    if (responseAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    List responseList = CollectionsKt.toList(treeSet);
                    // The adapter gets a fresh list built from the set, so later changes to the
                    // set reach it only through another updateResponses call.
                    responseAdapter.updateResponses(responseList);
                    this.activity.hasPendingReload = true;
                    ResponseBinder responseBinder = this.activity.headerViewController;
                    if (responseBinder == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("headerViewController");
                        throw null;
                    }
                    // A first load leaves the header collapsed whatever the count.
                    responseBinder.setExpanded(false);
                    ResponseViewBinding viewBinding = this.activity.viewBinding;
                    if (viewBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                    // Scrolling is posted to the RecyclerView rather than done here, so
                    // ResponseDelayedTask mode 2 runs on a later turn of the main thread, after
                    // this callback has returned.
                    viewBinding.recyclerView.post(new ResponseDelayedTask(this.activity, 2));
                }
                this.activity.loadRequestId = 0;
                ResponseViewBinding viewBinding2 = this.activity.viewBinding;
                if (viewBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                // keyboardCallback is added on every finish of modes 0 and 1, whether or not the
                // result succeeded.
                viewBinding2.recyclerView.addOnScrollListener(this.activity.keyboardCallback);
                ResponseViewBinding viewBinding3 = this.activity.viewBinding;
                if (viewBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                viewBinding3.progressView.setVisibility(8);
                sylelinEntity = this.activity.sylelinInfo;
                if (sylelinEntity != null) {
                    // Marked read only when sylelinInfo is known.
                    this.activity.getViewModel().markAsRead(sylelinEntity);
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(sylelinResult, "result");
                if (sylelinResult.result) {
                    // responseCount is seen minus the responses counted in respondedCount that
                    // this batch did not return: seen 100, respondedCount 150 and 60 returned
                    // responses give 100 - (150 - 60) = 10.
                    this.activity.responseCount = sylelinResult.seen - (sylelinResult.respondedCount - sylelinResult.responses.size());
                    TreeSet treeSet2 = this.activity.responses;
                    treeSet2.addAll(sylelinResult.responses);
                    // The filter runs after the merge, so it also removes matching responses from
                    // this batch; every element for which ForumOrder(26) returns true leaves the
                    // set.
                    CollectionsKt.removeAll(treeSet2, new ForumOrder(26));
                    if (sylelinResult.responders.size() > 0) {
                        Plurkers plurkersInstance2 = Plurkers.instance;
                        for (int i2 = 0; i2 < sylelinResult.responders.size(); i2++) {
                            Plurker responder2 = sylelinResult.responders.valueAt(i2);
                            Intrinsics.checkNotNull(responder2);
                            this.activity.pendingEvents.add(responder2);
                            plurkersInstance2.put(responder2);
                        }
                        EditorInputHost editorInputHost2 = this.activity.responseEditorLayoutController;
                        if (editorInputHost2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("responseEditorLayoutController");
                            throw null;
                        }
                        editorInputHost2.onPlurkersChanged(this.activity.pendingEvents);
                    }
                    // A successful mode 1 merge clears isFirstLoad, while mode 2 sets it from the
                    // batch size.
                    this.activity.isFirstLoad = false;
                    ResponseBinder responseBinder2 = this.activity.headerViewController;
                    if (responseBinder2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("headerViewController");
                        throw null;
                    }
                    // The header is expanded only when more than 40 responses were seen: 41
                    // expands it and 40 leaves it collapsed.
                    responseBinder2.setExpanded(sylelinResult.seen > 40);
                    ResponseAdapter responseAdapter2 = this.activity.adapter;
                    if (responseAdapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    List responseList2 = CollectionsKt.toList(treeSet2);
                    responseAdapter2.updateResponses(responseList2);
                    this.activity.hasPendingReload = true;
                    // With no responses counted nothing scrolls.
                    if (this.activity.responseCount > 0) {
                        ResponseAdapter responseAdapter3 = this.activity.adapter;
                        if (responseAdapter3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        int i3 = this.activity.responseCount;
                        int scrollTarget = i3 + 1;
                        ResponseViewBinding viewBinding4 = this.activity.viewBinding;
                        if (viewBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            throw null;
                        }
                        // Same jump-then-glide as ResponseDelayedTask, done in place:
                        // responseCount 50 jumps to 31 and smooth-scrolls to 51, and any count
                        // under 19 jumps to 0.
                        viewBinding4.recyclerView.scrollToPosition((int) Math.max(0.0d, i3 - 19.0d));
                        ResponseViewBinding viewBinding5 = this.activity.viewBinding;
                        if (viewBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            throw null;
                        }
                        viewBinding5.recyclerView.smoothScrollToPosition(scrollTarget);
                    }
                }
                this.activity.loadRequestId = 0;
                ResponseViewBinding viewBinding6 = this.activity.viewBinding;
                if (viewBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                viewBinding6.recyclerView.addOnScrollListener(this.activity.keyboardCallback);
                ResponseViewBinding viewBinding7 = this.activity.viewBinding;
                if (viewBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                viewBinding7.progressView.setVisibility(8);
                sylelinEntity = this.activity.sylelinInfo;
                if (sylelinEntity != null) {
                    this.activity.getViewModel().markAsRead(sylelinEntity);
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(sylelinResult, "result");
                // Mode 2 and the default branch do not check sylelinResult.result and always apply
                // the batch.
                this.activity.responseCount = sylelinResult.seen;
                ResponseViewBinding viewBinding8 = this.activity.viewBinding;
                if (viewBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) viewBinding8.recyclerView.getLayoutManager();
                // position of the last completely visible item
                int lastVisiblePosition = 0;
                // Without a layout manager the position stays 0; with one it is -1 when no item is
                // fully visible.
                if (linearLayoutManager != null) {
                    int childCount = linearLayoutManager.getChildCount();
                    int position = -1;
                    View lastVisibleView = linearLayoutManager.findViewByPosition(linearLayoutManager.findLastCompletelyVisibleItemPosition());
                    if (lastVisibleView != null) {
                        position = linearLayoutManager.getPosition(lastVisibleView);
                    }
                    lastVisiblePosition = position;
                }
                TreeSet treeSet3 = this.activity.responses;
                // Sizes taken before the merge and after the filter give the net number of rows
                // this batch added.
                int size = treeSet3.size();
                treeSet3.addAll(sylelinResult.responses);
                CollectionsKt.removeAll(treeSet3, new ForumOrder(27));
                int size2 = treeSet3.size();
                LongSparseArray<Plurker> longSparseArray2 = sylelinResult.responders;
                Intrinsics.checkNotNullExpressionValue(longSparseArray2, "responders");
                if (longSparseArray2.size() != 0) {
                    Plurkers plurkersInstance3 = Plurkers.instance;
                    for (int i4 = 0; i4 < sylelinResult.responders.size(); i4++) {
                        Plurker responder3 = sylelinResult.responders.valueAt(i4);
                        Intrinsics.checkNotNull(responder3);
                        this.activity.pendingEvents.add(responder3);
                        plurkersInstance3.put(responder3);
                    }
                    EditorInputHost editorInputHost3 = this.activity.responseEditorLayoutController;
                    if (editorInputHost3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("responseEditorLayoutController");
                        throw null;
                    }
                    editorInputHost3.onPlurkersChanged(this.activity.pendingEvents);
                }
                // True when fewer than 40 came back. Otherwise it is true when the set reaches
                // sylelinInfo.responseCount, and that count is 0 when sylelinInfo is null, which makes it
                // true.
                boolean z = sylelinResult.responses.size() >= 40 ? treeSet3.size() >= ((sylelinEntity = this.activity.sylelinInfo) == null ? 0 : sylelinEntity.responseCount) : true;
                this.activity.isFirstLoad = z;
                ResponseBinder responseBinder3 = this.activity.headerViewController;
                if (responseBinder3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("headerViewController");
                    throw null;
                }
                // The header expands exactly when the computed flag is false.
                responseBinder3.setExpanded(!z);
                ResponseAdapter responseAdapter4 = this.activity.adapter;
                if (responseAdapter4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                List responseList3 = CollectionsKt.toList(treeSet3);
                responseAdapter4.updateResponses(responseList3);
                ResponseViewBinding viewBinding9 = this.activity.viewBinding;
                if (viewBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                ResponseAdapter responseAdapter5 = this.activity.adapter;
                if (responseAdapter5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // The scroll target is that net growth plus the last fully visible row plus one:
                // 120 rows before, 150 after and row 10 fully visible give 30 + 10 + 1 = 41, so
                // rows sorting before the visible ones shift the target by exactly their count.
                viewBinding9.recyclerView.scrollToPosition((size2 - size) + lastVisiblePosition + 1);
                // Mode 2 ends by clearing loadRequestId only; it neither hides the progress view
                // nor marks the sylelin read.
                this.activity.loadRequestId = 0;
                return;
            default:
                Intrinsics.checkNotNullParameter(sylelinResult, "result");
                this.activity.responseCount = sylelinResult.seen;
                LongSparseArray<Plurker> longSparseArray3 = sylelinResult.responders;
                Intrinsics.checkNotNullExpressionValue(longSparseArray3, "responders");
                if (longSparseArray3.size() != 0) {
                    Plurkers plurkersInstance4 = Plurkers.instance;
                    for (int i5 = 0; i5 < sylelinResult.responders.size(); i5++) {
                        Plurker responder4 = sylelinResult.responders.valueAt(i5);
                        Intrinsics.checkNotNull(responder4);
                        this.activity.pendingEvents.add(responder4);
                        plurkersInstance4.put(responder4);
                    }
                    EditorInputHost editorInputHost4 = this.activity.responseEditorLayoutController;
                    if (editorInputHost4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("responseEditorLayoutController");
                        throw null;
                    }
                    editorInputHost4.onPlurkersChanged(this.activity.pendingEvents);
                }
                // An empty batch only sets isNewestLoaded; the set and adapter stay as they were,
                // and the progress view is hidden either way.
                if (sylelinResult.responses.isEmpty()) {
                    this.activity.isNewestLoaded = true;
                } else {
                    this.activity.responses.addAll(sylelinResult.responses);
                    ResponseAdapter responseAdapter6 = this.activity.adapter;
                    if (responseAdapter6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    List responseList4 = CollectionsKt.toList(this.activity.responses);
                    responseAdapter6.updateResponses(responseList4);
                }
                ResponseViewBinding viewBinding10 = this.activity.viewBinding;
                if (viewBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                viewBinding10.progressView.setVisibility(8);
                this.activity.loadRequestId = 0;
                return;
        }
    }

    /** A cancelled load hides the spinner and lets the next load start. */
    @Override
    public final void onSylelinCancel(SylelinResult sylelinResult) {
        Intrinsics.checkNotNullParameter(sylelinResult, "result");
        ResponseViewBinding viewBinding = this.activity.viewBinding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
        // Hides loadingView, whereas the finish paths hide progressView.
        viewBinding.loadingView.setVisibility(8);
        this.activity.loadRequestId = 0;
    }

    /** A failed load hides the spinner and says the responses could not be loaded. */
    @Override
    public final void onSylelinFail(SylelinResult sylelinResult) {
        Intrinsics.checkNotNullParameter(sylelinResult, "result");
        ResponseViewBinding viewBinding = this.activity.viewBinding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
        viewBinding.loadingView.setVisibility(8);
        this.activity.loadRequestId = 0;
        // The dialog gets a null first argument and two strings read from the app's resources.
        DialogUtils.showSimpleDialog(this.activity, null, this.activity.getString(2131886657), this.activity.getString(2131886318));
    }
}
