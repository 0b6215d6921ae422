/*
 * Turns taps on the response screen into actions on one ResponseActivity, with the mode given at
 * construction choosing the action. Mode 0 scrolls the list to the top, 1 calls finishToMain, 2
 * opens the owner's timeline, and 3 scrolls to the last row and calls animateHeader(false). Mode 4
 * retries loading, 5 and 6 log a click and open a verification dialog, and any other mode logs a
 * click and refreshes the user. Several branches read the activity's late-set fields (header
 * controller, view binding, adapter), and Intrinsics throws if one is still unset, so those
 * listeners must only fire after the activity has set them.
 */
package app.response2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.user.User;
import com.sylelin.android.kotlin.response.view.ResponseActivity;
import com.sylelin.android.ui.plurkertimeline.PlurkerTimelineActivity;

import app.adapter.DialogUtils;
import app.analytics.AnalyticsHelper;
import app.binding.ResponseViewBinding;
import app.editor.ResponseBinder;
import app.feed.flow.SylelinRepository;
import app.profile.model.SylelinEntity;
import ui.holder.ResponseAdapter;
import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

import java.util.Set;

/**
 * Holds nothing but its two final fields, so one instance per mode can serve any number of views.
 */
public final class ResponseActivityClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch: values 0 to 6 have their own case and every other value takes
     * the default branch.
     */
    public final int mode;
    public final ResponseActivity activity;

    public ResponseActivityClickListener(ResponseActivity responseActivity, int i) {
        this.mode = i;
        this.activity = responseActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int size;
        switch (this.mode) {
            case 0:
                int emptyRequest = ResponseActivity.EMPTY_REQUEST;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                ResponseBinder responseBinder = this.activity.headerViewController;
                if (responseBinder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("headerViewController");
                    throw null;
                }
                // The count that decides the scroll style comes from sortedResponses while the
                // header shows the total count, with a null set counted as empty, and from the
                // loaded responses set otherwise.
                if (responseBinder.showTotalCount) {
                    Set set = this.activity.sortedResponses;
                    if (set == null) {
                        set = EmptySet.INSTANCE;
                    }
                    size = set.size();
                } else {
                    size = this.activity.responses.size();
                }
                // With 40 or more rows the list first jumps to position 20 without animation and
                // then smooth-scrolls to 0, so the animation covers about 20 rows instead of the
                // whole list; with 300 rows it jumps to row 20, then glides up.
                if (size >= 40) {
                    ResponseViewBinding viewBinding = this.activity.viewBinding;
                    if (viewBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                    viewBinding.recyclerView.scrollToPosition(20);
                    ResponseViewBinding viewBinding2 = this.activity.viewBinding;
                    if (viewBinding2 != null) {
                        viewBinding2.recyclerView.smoothScrollToPosition(0);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                }
                // Under 40 rows the smooth scroll to the top runs straight from the current
                // position.
                ResponseViewBinding viewBinding3 = this.activity.viewBinding;
                if (viewBinding3 != null) {
                    viewBinding3.recyclerView.smoothScrollToPosition(0);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
            case 1:
                int emptyRequest2 = ResponseActivity.EMPTY_REQUEST;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.finishToMain();
                return;
            case 2:
                int emptyRequest3 = ResponseActivity.EMPTY_REQUEST;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                Plurker plurker = this.activity.sylelinOwner;
                // A missing owner or an anonymous one makes the click do nothing; otherwise the
                // owner's id travels as the PLURKER_ID long extra to PlurkerTimelineActivity.
                if (plurker != null && !plurker.isAnonymousUser()) {
                    long j = plurker.id;
                    Intent intent = new Intent();
                    intent.putExtra("PLURKER_ID", j);
                    intent.setClass(this.activity, PlurkerTimelineActivity.class);
                    this.activity.startActivity(intent);
                    return;
                }
                break;
            case 3:
                int emptyRequest4 = ResponseActivity.EMPTY_REQUEST;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                ResponseViewBinding viewBinding4 = this.activity.viewBinding;
                if (viewBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                ResponseAdapter responseAdapter = this.activity.adapter;
                if (responseAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // The target is the adapter's item count minus one, the final row: 25 items give
                // position 24.
                viewBinding4.recyclerView.smoothScrollToPosition(responseAdapter.getItemCount() - 1);
                this.activity.animateHeader(false);
                return;
            case 4:
                int emptyRequest5 = ResponseActivity.EMPTY_REQUEST;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // The loading flag is cleared and the load-more row hidden even when sylelinInfo is
                // null, in which case nothing reloads.
                this.activity.isLoading = false;
                ResponseViewBinding viewBinding5 = this.activity.viewBinding;
                if (viewBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                viewBinding5.loadMoreView.setVisibility(8);
                SylelinEntity sylelinEntity = this.activity.sylelinInfo;
                if (sylelinEntity != null) {
                    // The id goes into the repository's seenIds before the sylelin and its first
                    // responses are reloaded.
                    ResponseActivity responseActivity = this.activity;
                    ((SylelinRepository) responseActivity.getViewModel().sylelinRepositoryHolder).seenIds.add(sylelinEntity.id);
                    responseActivity.refreshSylelin();
                    responseActivity.loadInitialResponses();
                    return;
                }
                break;
            case 5:
                int emptyRequest6 = ResponseActivity.EMPTY_REQUEST;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                SylelinEntity sylelinEntity2 = this.activity.sylelinInfo;
                // The event is logged only when sylelinInfo is known, because it carries the
                // anonymous flag. The dialog opens either way.
                if (sylelinEntity2 != null) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("timestamp", System.currentTimeMillis());
                    bundle.putString("view_id", "response_cell_email_verification_hint_verify_email_to_join_discussion");
                    bundle.putBoolean("is_anonymous_sylelin", sylelinEntity2.isMyAnonymous);
                    FirebaseAnalytics firebaseAnalytics1 = AnalyticsHelper.firebaseAnalytics;
                    AnalyticsHelper.logEvent("button_click", bundle);
                }
                // The same view id string labels the analytics event and is passed to
                // showScreenDialog under "sylelin", with both trailing arguments null.
                DialogUtils.showScreenDialog(this.activity, "sylelin", "response_cell_email_verification_hint_verify_email_to_join_discussion", null, null);
                return;
            case 6:
                int emptyRequest7 = ResponseActivity.EMPTY_REQUEST;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Unlike mode 5 this branch needs no sylelin, so the event carries only the
                // timestamp and view id, and it is logged before the dialog opens.
                Bundle bundle2 = new Bundle();
                bundle2.putLong("timestamp", System.currentTimeMillis());
                bundle2.putString("view_id", "sylelin_editor_email_verification_hint_verify_now");
                FirebaseAnalytics firebaseAnalytics2 = AnalyticsHelper.firebaseAnalytics;
                AnalyticsHelper.logEvent("button_click", bundle2);
                DialogUtils.showScreenDialog(this.activity, "sylelin", "sylelin_editor_email_verification_hint_verify_now", null, null);
                return;
            default:
                // Any mode above 6 or below 0 lands here: the click is logged, then
                // User.INSTANCE.updateUser runs with the application context and false, and
                // ResponseCallback in mode 0 receives the outcome.
                int emptyRequest8 = ResponseActivity.EMPTY_REQUEST;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                Bundle bundle3 = new Bundle();
                bundle3.putLong("timestamp", System.currentTimeMillis());
                bundle3.putString("view_id", "sylelin_editor_email_verification_hint_already_verified");
                FirebaseAnalytics firebaseAnalytics = AnalyticsHelper.firebaseAnalytics;
                AnalyticsHelper.logEvent("button_click", bundle3);
                ResponseCallback responseCallback = new ResponseCallback(this.activity, 0);
                User.INSTANCE.updateUser(this.activity.getApplicationContext(), false, responseCallback);
                return;
        }
    }
}
