/*
 * Routes a dialog button click to one of several actions chosen by kind, and casts target to the
 * type that kind expects. Login retry, two-factor reset, account logout, clique deletion, poll
 * voting and several fragment confirmations all share this one listener. A kind paired with the
 * wrong target type fails with ClassCastException only when the button is clicked, not when the
 * dispatcher is built. Only kinds 8 to 10 read the dialog or which arguments.
 */
package app.ui.handlers;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.account.AccountViewHolder;
import app.analytics.AnalyticsHelper;
import app.blocklist.SlideTransitionActivity;
import app.dispatch2.MultiTypeHolder;
import app.dispatch3.AppDispatcher;
import app.model5.SylelinRequest;
import app.sylelin.poll.PollViewHolder;
import app.sylelin.poll.PollVoteCallback;
import app.sync2.LoadIdsLambda;
import app.sync2.TimelineViewModel;
import app.timeline5.FilterFragment;

import clique.DeleteCliqueRequest;
import clique.ui.CliqueActionViewHolder;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.sylelin.android.data.user.AccountManagerController;
import com.sylelin.android.kotlin.editor.view.SylelinEditorActivity;
import com.sylelin.android.kotlin.ui.forum.member_list.MemberListFragment;
import com.sylelin.android.kotlin.ui.forum.member_list.role_list.RoleListFragment;
import com.sylelin.android.kotlin.ui.forum.new_article.NewArticleEditorFragment;
import com.sylelin.android.start.Login;
import com.sylelin.android.ui.account.AccountManagerActivity;
import com.sylelin.android.ui.bone.BoneManagerActivity;
import com.sylelin.android.ui.friend.clique.CliqueInfoManageActivity;
import com.sylelin.android.ui.setting.PreferenceSetting;

import id.k;

import requests.PollVoteRequest;

import yd.z_2;

public final class ClickDispatcher implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                {
                    Login login = (Login) this.target;
                    LoginViewModel viewModel = login.viewModel;
                    // Retries login with the stored username and password, -1 as the two-factor
                    // code and true as the last flag. ObserverDispatcher's LOGIN state passes
                    // false here instead.
                    login.startLogin(viewModel.username, -1, viewModel.password, true);
                    break;
                }
            case 1:
                {
                    LoginViewModel viewModel = ((Login.EmailPromptFragment) this.target).viewModel;
                    // If ObserverDispatcher kind 0 observes this state, setting RESET_2FA makes it
                    // send a UserActionRequest and show the loading view. LoginClickListener
                    // builds this kind for its reset dialog.
                    viewModel.state.j(LoginState.RESET_2FA);
                    break;
                }
            case 2:
                {
                    MultiTypeHolder holder = (MultiTypeHolder) this.target;
                    holder.getClass();
                    FirebaseAnalytics firebaseAnalytics = AnalyticsHelper.firebaseAnalytics;
                    AnalyticsHelper.logEvent("logout", null);
                    AccountManagerActivity activity = (AccountManagerActivity) holder.value;
                    AccountManagerController controller = activity.accountManagerController;
                    // The current account is logged out first, so getCurrentUserObject below
                    // returns the user left after logout. The header row is rebound to that user
                    // before the list is rebuilt.
                    controller.logoutCurrentAccount();
                    AccountViewHolder accountViewHolder = activity.accountItemHolder;
                    accountViewHolder.user = activity.accountManagerController.getCurrentUserObject();
                    accountViewHolder.bind(false);
                    activity.rebuildAccountList();
                    break;
                }
            case 3:
                {
                    View.OnClickListener clickListener = (View.OnClickListener) this.target;
                    // A null listener is allowed and makes the click do nothing. A non-null
                    // listener receives a null View.
                    if (clickListener != null) {
                        clickListener.onClick(null);
                        break;
                    } else {
                        break;
                    }
                }
            case 4:
                // The target must be a Context, and false is passed to launchActivity unchanged.
                SlideTransitionActivity.launchActivity((Context) this.target, BoneManagerActivity.class, false);
                break;
            case 5:
                {
                    CliqueActionViewHolder cliqueHolder = (CliqueActionViewHolder) this.target;
                    CliqueInfoManageActivity activity = cliqueHolder.activity;
                    // The loading view is shown (0 is View.VISIBLE) before the delete request
                    // starts. refreshAction is handed to the request together with the clique's
                    // name.
                    activity.loadingView.setVisibility(0);
                    Context context = cliqueHolder.itemView.getContext();
                    String cliqueName = activity.cliqueName;
                    AppDispatcher refreshAction = cliqueHolder.refreshAction;
                    new DeleteCliqueRequest(context, cliqueName, refreshAction).execute();
                    break;
                }
            case 6:
                {
                    int defaultIndex = FilterFragment.defaultIndex;
                    FilterFragment fragment = (FilterFragment) this.target;
                    k.f(fragment, "this$0");
                    TimelineViewModel state = fragment.getState();
                    state.getClass();
                    // LoadIdsLambda is built over the fragment's TimelineViewModel and paired with
                    // that view model's own scope.
                    z_2.w(ViewModelKt.getViewModelScope(state), null, null, new LoadIdsLambda(state, null), 3);
                    break;
                }
            case 7:
                {
                    PollViewHolder pollHolder = (PollViewHolder) this.target;
                    // A holder with no question ignores the click.
                    if (pollHolder.question != null) {
                        PollVoteCallback callback = new PollVoteCallback(pollHolder, 0);
                        View view = pollHolder.root;
                        Context context = view.getContext();
                        String sylelinId = pollHolder.question.sylelinId;
                        SylelinRequest request = new PollVoteRequest(context, sylelinId, callback);
                        // The root is disabled before the request is executed, so the vote cannot
                        // be sent again from this view while it stays disabled.
                        view.setEnabled(false);
                        request.execute();
                        break;
                    }
                    break;
                }
            case 8:
                // Kinds 8 to 10 forward the dialog and the button index to the fragment's own
                // static handler.
                MemberListFragment.onLeaveForumConfirmed((MemberListFragment) this.target, dialogInterface, which);
                break;
            case 9:
                RoleListFragment.onRoleDialogConfirmed((RoleListFragment) this.target, dialogInterface, which);
                break;
            case 10:
                NewArticleEditorFragment.onCloseDialogConfirm((NewArticleEditorFragment) this.target, dialogInterface, which);
                break;
            case 11:
                {
                    int defaultIndex = PreferenceSetting.DEFAULT_INDEX;
                    Activity activity = (PreferenceSetting) this.target;
                    activity.getClass();
                    AccountManagerController accountManagerController = AccountManagerController.newInstance(activity);
                    // A fresh controller is created for the activity. The settings screen is
                    // finished only when logoutCurrentAccount returns false.
                    if (accountManagerController.logoutCurrentAccount()) {
                        break;
                    } else {
                        activity.finish();
                        break;
                    }
                }
            default:
                {
                    // Every kind from 12 up lands here and closes the editor (kind 12, the account settings
                    // row's request, is in ClickDispatcherInternals).
                    int defaultOption = SylelinEditorActivity.DEFAULT_OPTION;
                    Activity activity = (SylelinEditorActivity) this.target;
                    k.f(activity, "this$0");
                    activity.finish();
                    break;
                }
        }
    }
}
