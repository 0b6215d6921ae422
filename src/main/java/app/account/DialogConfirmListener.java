/*
 * Runs the positive action of confirmation dialogs for many screens from one class. The
 * constructor stores an action id and two untyped objects. onClick casts target and argument to
 * the types the chosen case needs, so every caller must pair an id with exactly those types, or
 * the cast throws ClassCastException. The cases log out an account, send a purchase receipt,
 * remove sylelins, responses or articles, start a friend action with typed text, or remove a
 * blocked user; many of them launch a coroutine on a view model's scope. Any id outside 0 to 9
 * goes to a bookmark edit function.
 */
package app.account;

import bookmark.BookmarkEditFunction;

import kotlin.jvm.internal.Intrinsics;

import app.analytics.AnalyticsHelper;
import app.api.FriendActionTask;
import app.article.CollectArticleStream;
import app.article.ForumResponseViewModel;
import app.article.SylelinDetailViewModel;
import app.article.RemoveArticleContinuation;
import app.article.RemoveResponseContinuation;
import app.blockuser.BlockUserViewHolder;
import app.blocklist.DeleteBlockUser;
import app.blocklist.RepositoryViewModel;
import app.callbacks.NotificationParams;
import app.dispatch4.Dispatcher;
import app.dispatch2.MultiTypeHolder;
import app.feed2.TimelineScreenViewModel;
import app.feed2.DeleteSylelinJob;
import app.profile.model.SylelinEntity;
import app.response2.ForumSylelinFragment;
import app.timeline3.TimelineFragment;
import app.timeline4.TimelinePagerController;
import app.util3.AppUtils;
import app.util3.CollectionUtils;
import ui.holder.ResponseAdapter;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.EditText;

import androidx.lifecycle.ViewModelKt;

import com.android.billingclient.api.Purchase;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.sylelin.android.data.sylelin.Sylelin;
import com.sylelin.android.data.sylelin.ResponseSylelin;
import com.sylelin.android.data.user.UserObject;
import com.sylelin.android.kotlin.new_data_layer.common.model.entity.BlockUserEntity;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ArticleEntity;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.MemberEntity;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ResponseEntity;
import com.sylelin.android.kotlin.response.view.ResponseActivity;
import com.sylelin.android.kotlin.ui.forum.home.ForumHomeFragment;
import com.sylelin.android.ui.account.AccountManagerActivity;
import com.sylelin.android.ui.bone.BoneManagerActivity;
import com.sylelin.android.ui.plurkertimeline.PlurkerTimelineActivity;
import com.sylelin.android.ui.setting.IgnoreListActivity;

import compat.FontCompatHelper;

import java.util.TreeSet;

import coroutines.BuildersKt;

public final class DialogConfirmListener implements DialogInterface.OnClickListener {
    /**
     * Chooses the branch in onClick; ids 0 to 9 have their own case and every other value reaches
     * the bookmark default.
     */
    public final int actionId;
    /**
     * Receiver whose type depends on actionId: an adapter holder, activity, fragment, view holder
     * or bookmark function.
     */
    public final Object target;
    /**
     * Payload for the case, such as a UserObject, Purchase, entity, EditText or bookmark string;
     * it is read only when the button is pressed.
     */
    public final Object argument;

    public DialogConfirmListener(int i, Object obj, Object obj2) {
        this.actionId = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        Object target = this.target;
        final Object argument = this.argument;
        switch (this.actionId) {
            case 0:
                // target must be a MultiTypeHolder that wraps AccountManagerActivity; argument is
                // the UserObject to log out.
                MultiTypeHolder multiTypeHolder = (MultiTypeHolder) target;
                multiTypeHolder.getClass();
                FirebaseAnalytics logoutAnalytics = AnalyticsHelper.firebaseAnalytics;
                AnalyticsHelper.logEvent("logout", null);
                AccountManagerActivity accountManagerActivity = (AccountManagerActivity) multiTypeHolder.value;
                accountManagerActivity.accountManagerController.logoutAccount((UserObject) argument);
                // The list is rebuilt after the logout so the removed account's row disappears.
                accountManagerActivity.rebuildAccountList();
                break;
            case 1:
                BoneManagerActivity boneManagerActivity = (BoneManagerActivity) target;
                Purchase purchase = (Purchase) argument;
                // checkNotNullParameter throws NullPointerException on null, so a missing activity
                // or purchase stops the case here, before sendReceipt runs.
                Intrinsics.checkNotNullParameter(boneManagerActivity, "this$0");
                Intrinsics.checkNotNullParameter(purchase, "$purchase");
                boneManagerActivity.sendReceipt(purchase);
                break;
            case 2:
                FontCompatHelper fontHelper = TimelineFragment.companion;
                TimelineFragment timelineFragment = (TimelineFragment) target;
                Intrinsics.checkNotNullParameter(timelineFragment, "this$0");
                SylelinEntity sylelinEntity = (SylelinEntity) argument;
                Intrinsics.checkNotNullParameter(sylelinEntity, "$sylelin");
                TimelineScreenViewModel timelineViewModel = timelineFragment.getTimelineViewModel();
                timelineViewModel.getClass();
                // The delete runs in the view model's scope, so it is cancelled if the view model
                // is cleared; onClick returns at once without waiting for it.
                BuildersKt.launch(ViewModelKt.getViewModelScope(timelineViewModel), null, null, new DeleteSylelinJob(timelineViewModel, sylelinEntity, null), 3);
                break;
            case 3:
                PlurkerTimelineActivity plurkerTimelineActivity = (PlurkerTimelineActivity) target;
                Intrinsics.checkNotNullParameter(plurkerTimelineActivity, "this$0");
                EditText editText = (EditText) argument;
                TimelinePagerController timelinePagerController = plurkerTimelineActivity.timelinePresenter;
                // A presenter not yet assigned throws UninitializedPropertyAccessException here;
                // the throw null after it is never reached.
                if (timelinePagerController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewController");
                    throw null;
                }
                // The text is read when the button is pressed, so edits made while the dialog was
                // open are included; an empty string is sent as it is.
                String string = editText.getText().toString();
                // Only one task runs at a time: while a pending job exists, the confirm does
                // nothing. The task is stored as pending before execute, so a second confirm
                // cannot start another one. Dispatcher 11 is the callback the task receives.
                if (timelinePagerController.getPendingJob() == null) {
                    Dispatcher controlProcess = new Dispatcher(11, timelinePagerController);
                    FriendActionTask friendActionTask = new FriendActionTask(timelinePagerController.getActivity(), timelinePagerController.getCurrentPlurker().id, string, controlProcess);
                    timelinePagerController.setPendingJob(friendActionTask);
                    friendActionTask.execute();
                    break;
                }
                break;
            case 4:
                // Deletion goes to a static method on the fragment, which gets the dialog and
                // button index unchanged.
                ForumHomeFragment.onDeleteArticleConfirmed((ForumHomeFragment) target, (ArticleEntity) argument, dialogInterface, i);
                break;
            case 5:
                ResponseActivity responseActivity = (ResponseActivity) target;
                ResponseSylelin responseSylelin = (ResponseSylelin) argument;
                Intrinsics.checkNotNullParameter(responseActivity, "this$0");
                Intrinsics.checkNotNullParameter(responseSylelin, "$response");
                SylelinEntity sylelinEntity2 = responseActivity.sylelinInfo;
                // If sylelinInfo is null, deleteResponse receives a null sylelin.
                Sylelin sylelin = sylelinEntity2 != null ? AppUtils.toSylelin(sylelinEntity2, responseActivity.getApplicationContext()) : null;
                // The local removal below does not use anything this call returns.
                ResponseSylelin.deleteResponse(responseActivity, sylelin, responseSylelin, null);
                TreeSet treeSet = responseActivity.responses;
                // TreeSet.remove locates the element through the set's ordering, not equals, so
                // the response must compare equal to the stored one.
                treeSet.remove(responseSylelin);
                ResponseAdapter responseAdapter = responseActivity.adapter;
                if (responseAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // The adapter gets a new list built from the set, in the set's sorted order.
                responseAdapter.updateResponses(CollectionUtils.toList(treeSet));
                break;
            case 6:
                ResponseActivity responseActivity2 = (ResponseActivity) target;
                SylelinEntity sylelinEntity3 = (SylelinEntity) argument;
                int emptyRequest = ResponseActivity.EMPTY_REQUEST;
                Intrinsics.checkNotNullParameter(responseActivity2, "this$0");
                Intrinsics.checkNotNullParameter(sylelinEntity3, "$sylelin");
                SylelinDetailViewModel viewModel = responseActivity2.getViewModel();
                viewModel.getClass();
                // finishToMain runs right after the launch, so the screen starts closing without
                // awaiting the job.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new CollectArticleStream(viewModel, sylelinEntity3, null), 3);
                responseActivity2.finishToMain();
                break;
            case 7:
                ForumSylelinFragment forumSylelinFragment = (ForumSylelinFragment) target;
                Intrinsics.checkNotNullParameter(forumSylelinFragment, "this$0");
                ArticleEntity articleEntity = (ArticleEntity) argument;
                Intrinsics.checkNotNullParameter(articleEntity, "$article");
                ForumResponseViewModel sylelinViewModel = forumSylelinFragment.getSylelinViewModel();
                sylelinViewModel.getClass();
                BuildersKt.launch(ViewModelKt.getViewModelScope(sylelinViewModel), null, null, new RemoveArticleContinuation(articleEntity, sylelinViewModel, null), 3);
                break;
            case 8:
                ForumSylelinFragment forumSylelinFragment2 = (ForumSylelinFragment) target;
                Intrinsics.checkNotNullParameter(forumSylelinFragment2, "this$0");
                ResponseEntity responseEntity = (ResponseEntity) argument;
                Intrinsics.checkNotNullParameter(responseEntity, "$response");
                ForumResponseViewModel sylelinViewModel2 = forumSylelinFragment2.getSylelinViewModel();
                Long responseId = responseEntity.getResponseId();
                // A missing id becomes -1. For example, a response with no articleId is removed
                // with articleId -1, and the member id is -1 when memberSource has no value yet.
                long responseIdValue = responseId != null ? responseId.longValue() : -1L;
                Long articleId = responseEntity.getArticleId();
                long articleIdValue = articleId != null ? articleId.longValue() : -1L;
                MemberEntity memberEntity = (MemberEntity) forumSylelinFragment2.getForumInfoViewModel().memberSource.getValue();
                long id = memberEntity != null ? memberEntity.getId() : -1L;
                sylelinViewModel2.getClass();
                BuildersKt.launch(ViewModelKt.getViewModelScope(sylelinViewModel2), null, null, new RemoveResponseContinuation(responseIdValue, articleIdValue, sylelinViewModel2, id, null), 3);
                break;
            case 9:
                BlockUserViewHolder blockUserViewHolder = (BlockUserViewHolder) target;
                BlockUserEntity blockUserEntity = (BlockUserEntity) argument;
                Intrinsics.checkNotNullParameter(blockUserViewHolder, "this$0");
                FirebaseAnalytics firebaseAnalytics = AnalyticsHelper.firebaseAnalytics;
                Bundle bundle = new Bundle();
                bundle.putString("screen_name", "ignore_list_confirm_unignore_dialog");
                bundle.putString("view_id", "confirm_button");
                // The click is logged before the id check, so a confirm with an empty id is still
                // counted.
                AnalyticsHelper.logEvent("button_click", bundle);
                String targetId = blockUserEntity.getTargetId();
                NotificationParams notificationParams = blockUserViewHolder.listener;
                notificationParams.getClass();
                Intrinsics.checkNotNullParameter(targetId, "targetId");
                int defaultIndex = IgnoreListActivity.DEFAULT_INDEX;
                // The listener's target must be an IgnoreListActivity; the view model comes from
                // that activity, not from this view holder.
                RepositoryViewModel viewModel2 = ((IgnoreListActivity) notificationParams.target).getViewModel();
                viewModel2.getClass();
                // An empty target id launches nothing and shows no message.
                if (!targetId.equals("")) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), null, null, new DeleteBlockUser(targetId, viewModel2, null), 3);
                    break;
                }
                break;
            // Covers every id outside 0 to 9. target must be a BookmarkEditFunction, and the
            // argument is cast to String and passed on as it is.
            default:
                ((BookmarkEditFunction) target).invoke((String) argument);
                break;
        }
    }
}
