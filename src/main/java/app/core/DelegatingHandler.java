/*
 * Routes completion callbacks from finished requests and from billing-client setup back to the
 * screen or dialog that started them. In onFinish, kind 21 updates an emoticon add dialog, kind 25
 * updates an emoticon manager fragment after a group action, and every other kind rebuilds a
 * clique's member list. The billing callbacks ignore kind and always treat target as the bone
 * manager activity. Only the constructor's pairing of kind and target keeps the unchecked casts
 * valid, and a mismatched pair throws ClassCastException when the callback fires.
 */
package app.core;

import android.content.Context;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import app.glide.ColorDrawableHolder;

import com.google.android.gms.internal.measurement.n2_2;

import crash.CrashReporter;
import com.sylelin.android.data.PremiumTask;
import com.sylelin.android.data.TaskManager;
import com.sylelin.android.data.emoticon.Emos;
import com.sylelin.android.data.friends.Friend;
import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.kotlin.emoticon.view.EmoticonManagerActivity;
import com.sylelin.android.ui.bone.BoneManagerActivity;
import com.sylelin.android.ui.friend.clique.CliqueInfoManageActivity;

import app.net.AddEmoticonRequest;
import app.net.SetGroupThumbnailRequest;

import app.emoticon.EmoticonHost;

import app.emoticon2.EmoticonImageLoader;
import app.emoticon2.EmoticonManagerFragment;

import app.adapter.DialogUtils;
import app.adapter.EmosActionDialog;

import app.image2.ImageLoadTask;
import app.image2.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import app.model5.OnFinishListener;
import app.model5.SylelinRequest;

import api.request.FetchUsersRequest;

/**
 * Shared implementation of several callbacks; {@code kind} selects the variant and {@code target} holds its state.
 */
public final class DelegatingHandler implements OnFinishListener, BillingClientStateListener {
    /**
     * Read only by onFinish, where 21 and 25 pick their branches and any other value falls to the
     * clique-member branch.
     */
    public final int kind;
    /**
     * Receives the results; its runtime type must match kind, since each branch casts it without
     * checking.
     */
    public final Object target;

    public DelegatingHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onFinish(SylelinRequest request) {
        switch (kind) {
            case 21:
                {
                    // A failed value of zero counts as success here and in every branch below, and
                    // the dialog learns the outcome before any toast appears.
                    boolean success = request.failed == 0;
                    EmosActionDialog adder = (EmosActionDialog) this.target;
                    adder.onRequestFinished(success);
                    int status = request.failed;
                    // The dialog's host also serves as the Context for resources and toasts, so it
                    // must be a Context.
                    Context context = (Context) adder.host;
                    if (status == 0) {
                        AddEmoticonRequest addRequest = (AddEmoticonRequest) request;
                        DialogUtils.showToast(context, context.getResources().getString(2131886147), 1);
                        String keyword = addRequest.keyword;
                        String url = addRequest.url;
                        String hashId = addRequest.hashId;
                        // On success the dialog keeps an Emos rebuilt from the request's keyword,
                        // URL and hash id; on failure its previous emos is left as is.
                        adder.emos = new Emos(keyword, url, hashId);
                    } else {
                        DialogUtils.showToast(context, context.getResources().getString(2131886144), 1);
                    }
                    return;
                }
            case 25:
                {
                    ColorDrawableHolder action = (ColorDrawableHolder) this.target;
                    // If the fragment is no longer added, the result is dropped and even its
                    // loading view is left untouched.
                    if (((EmoticonManagerFragment) action.extra).isAdded()) {
                        EmoticonManagerFragment fragment = (EmoticonManagerFragment) action.extra;
                        // Hidden on success and failure alike, before the outcome is checked.
                        fragment.loadingView.setVisibility(8);
                        if (request.failed == 0) {
                            int size = action.size;
                            // Size 2 reloads the group thumbnail. Size 3 removes the selected
                            // emoticon, refreshes the page and the host's other tab. Any other size only
                            // hides the loading view.
                            if (size != 2) {
                                if (size == 3) {
                                    ((List) fragment.emoticonsByGroup.get(fragment.emoticonActionMenu.selectedIndex)).remove(fragment.emoticonActionMenu.selectedEmos);
                                    EmoticonManagerFragment.refreshGroupPage(fragment, fragment.pager.getCurrentItem());
                                    // listener may be null; when it is set it is cast to the
                                    // manager activity, so another host type would throw.
                                    EmoticonHost listener = fragment.listener;
                                    if (listener != null) {
                                        ((EmoticonManagerActivity) listener).refreshInactiveTab();
                                    }
                                }
                            } else {
                                SetGroupThumbnailRequest thumbnailRequest = (SetGroupThumbnailRequest) request;
                                // The loader for the selected group's thumbnail is given the URL
                                // returned by the request.
                                EmoticonImageLoader imageLoader = (EmoticonImageLoader) fragment.groupThumbs.get(fragment.emoticonActionMenu.selectedIndex);
                                ImageLoader loader = ImageLoader.getInstance(imageLoader.context);
                                Object tag = new Object();
                                String thumbnailUrl = thumbnailRequest.thumbnailUrl;
                                loader.load(new ImageLoadTask(thumbnailUrl, imageLoader, 4, tag));
                            }
                        }
                    }
                    return;
                }
            default:
                {
                    int status = request.failed;
                    CliqueInfoManageActivity activity = (CliqueInfoManageActivity) this.target;
                    if (status == 0) {
                        List users = ((FetchUsersRequest) request).users;
                        // memberList is replaced on each success, but friendsById is only added
                        // to, so ids from earlier fetches stay and a repeated id is overwritten by
                        // the newest Friend.
                        activity.memberList = new ArrayList<>();
                        for (Plurker plurker : (List<Plurker>) users) {
                            long plurkerId = plurker.id;
                            Friend friend = new Friend(plurkerId, plurker);
                            activity.memberList.add(friend);
                            activity.friendsById.put(friend.id, friend);
                        }
                        activity.members.clear();
                        // members follows the order of cliqueMembers and skips ids with no fetched
                        // Friend; with cliqueMembers [5, 9] and only user 5 fetched, members ends
                        // as [friend 5].
                        for (Long memberId : (List<Long>) activity.cliqueMembers) {
                            Friend friend = (Friend) activity.friendsById.get(memberId.longValue());
                            if (friend != null) {
                                activity.members.add(friend);
                            }
                        }
                        // The adapter is refreshed only after a successful fetch, while the
                        // loading view below is hidden in both cases.
                        activity.recyclerView.getAdapter().notifyDataSetChanged();
                    }
                    activity.loadingView.setVisibility(8);
                    return;
                }
        }
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        int responseCode = billingResult.getResponseCode();
        BoneManagerActivity activity = (BoneManagerActivity) this.target;
        // Any non-zero response code is reported, and the screen drops its loading view and says
        // billing failed. Code 0 marks billing ready and starts the premium task.
        if (responseCode != 0) {
            int requestCode = BoneManagerActivity.REQUEST_CODE;
            // The failure, carrying the client's debug message, goes to the crash reporter before
            // the screen shows its error.
            CrashReporter.getInstance().recordException(new Exception(n2_2.w("Failed to set up: ", billingResult.getDebugMessage())));
            activity.hideLoadingAndShowError(false);
        } else {
            // The ready flag is set before the premium task is queued, and the task receives the
            // base context and the activity's purchase callback.
            activity.billingReady = true;
            int requestCode = BoneManagerActivity.REQUEST_CODE;
            Context baseContext = activity.getBaseContext();
            PremiumTask task = new PremiumTask(baseContext, activity.purchaseCallback, 0);
            TaskManager.instance.submitTask(task);
        }
    }

    /** A lost connection to the store leaves billing not ready until it is set up again. */
    @Override
    public void onBillingServiceDisconnected() {
        // Like the setup callback, this ignores kind and needs target to be the bone manager
        // activity.
        BoneManagerActivity activity = (BoneManagerActivity) this.target;
        activity.billingReady = false;
    }
}
