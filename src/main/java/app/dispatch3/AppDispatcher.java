/*
 * Routes callbacks from several interfaces to one target object held in payload, and the caller
 * must supply a payload whose class matches the callback this instance is wired to. Most callbacks
 * cast payload to a single screen or controller type and forward to it. onFinish also switches on
 * type to pick among a friend list, a clique view holder and a chat pager fragment. Network-bound
 * work is started as coroutines in a view model's scope, and request results are written back into
 * fields on the payload, such as lists, loading flags and view visibility.
 */
package app.dispatch3;

import app.emoticon2.EmoticonPickListener;
import app.emoticon2.EmoticonPicker;
import app.emoticon2.EmoticonToolbar;
import app.emoticon2.OnEmoticonLoadListener;

import app.request.EmoticonPackInstallBinding;

import app.deeplink.DeepLinkEvent;
import app.deeplink.DeepLinkHandler;

import app.sheet.GiftRecipientType;
import app.sheet.ReportSubmitter;

import app.profile.more.Reloadable;

import app.editor.PosterInputView;
import app.editor.EditorActionListener;

import app.response2.ResponseEditorFragment;

import app.article.ForumTimelineViewModel;
import app.article.ResponseEditor;

import app.render.DrawUtils;

import app.editor.input2.EditorInputHost;
import app.editor.input2.UrlPatterns;

import app.editor.privacy.EditorTextController;

import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Intrinsics;

import app.event.model.ActionRemovePage;

import org.greenrobot.eventbus.EventBus;

import app.util2.AppUtilKt;

import app.adapter.DialogUtils;

import app.model5.OnFinishListener;
import app.model5.SylelinRequest;

import app.gift.plurker.CollectRecordsCoroutine;
import app.gift.plurker.PlurkerProfileViewModel;
import app.gift.plurker.QueryCoroutine;

import app.notifreq.ProgressSpinner;

import clique.DeleteCliqueRequest;

import clique.ui.CliqueActionViewHolder;

import app.friends.request.FansRequest;

import app.notification.feed.ChatPagerFragment;

import app.sheetanim.SheetAnimator;

import app.timeline4.TimelinePagerController;

import app.coroutines.CoroutineLauncher;

import androidx.lifecycle.ViewModelKt;

import com.sylelin.android.data.emoticon.EmosImageSpan;
import com.sylelin.android.data.notification.NotificationObject;
import com.sylelin.android.data.notification.NotificationPlurker;
import com.sylelin.android.data.notification.NotificationType;
import com.sylelin.android.data.user.UserObject;
import com.sylelin.android.kotlin.emoticon.view.EmoticonManagerActivity;
import com.sylelin.android.ui.bone.SylelinCoinRedeem;
import com.sylelin.android.ui.friend.FriendListActivity;
import com.sylelin.android.ui.friend.ReadFriendQrcodeActivity;
import com.sylelin.android.ui.plurkertimeline.PlurkerTimelineActivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;

/**
 * A payload of the wrong class for the callback being fired fails with ClassCastException at that
 * moment, not at construction.
 */
public final class AppDispatcher implements OnEmoticonLoadListener, OnFinishListener, DeepLinkHandler, ReportSubmitter, Reloadable, EmoticonPickListener, EditorActionListener {
    /**
     * Read only by onFinish, where 3 selects the friend list, 7 the clique holder, and every other
     * value the chat pager branch; the other callbacks ignore it.
     */
    public final int type;
    public Object payload;

    public AppDispatcher(int i, Object obj) {
        this.type = i;
        this.payload = obj;
    }

    @Override
    public void reload() {
        // The header is refreshed first, then the scroll offset is reapplied for whatever page is
        // current, so the offset matches the updated header.
        TimelinePagerController timelineController = (TimelinePagerController) this.payload;
        timelineController.updateHeader();
        timelineController.applyScrollOffset(timelineController.getCurrentPage());
    }

    @Override
    public void onEmoticonPicked(String keyword, Drawable drawable) {
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        Intrinsics.checkNotNullParameter(drawable, "drawable");
        // Wrapping the keyword and drawable in one span lets the input controller insert the image
        // while keeping its keyword.
        EmosImageSpan span = new EmosImageSpan(keyword, drawable);
        ((PosterInputView) this.payload).getInputController().insertEmos(span);
    }

    @Override
    public void submitReport(Long startDate, Long endDate, Long friendId, GiftRecipientType type, int reportType, String format, boolean includePrivate) {
        Intrinsics.checkNotNullParameter(type, "type");
        int i = PlurkerTimelineActivity.REQUEST_CODE;
        PlurkerTimelineActivity plurkerTimelineActivity = (PlurkerTimelineActivity) this.payload;
        PlurkerProfileViewModel plurkerProfileViewModel = plurkerTimelineActivity.getViewModel();
        // Calling getClass on the view model throws NullPointerException if it is null, before any
        // coroutine is launched.
        plurkerProfileViewModel.getClass();
        // The query runs in the view model's coroutine scope, so it is cancelled when that view
        // model is cleared rather than when the activity is.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(plurkerProfileViewModel), null, null, new QueryCoroutine(plurkerProfileViewModel, startDate, endDate, friendId, type, reportType, format, includePrivate, null), 3);
    }

    /**
     * Fires the editor fragment's media permission request each time this callback reports that it
     * is shown.
     */
    @Override
    public void onShow() {
        ((ResponseEditorFragment) this.payload).requestMediaPermissions();
    }

    @Override
    public void onFinish(SylelinRequest sylelinRequest) {
        // A request counts as successful only when failed is exactly 0, and each branch does its
        // data work only in that case.
        boolean noError = sylelinRequest.failed == 0;
        switch (this.type) {
            case 3:
                if (noError) {
                    // The fetched fans are copied into a new list before being merged. An empty
                    // page sets syncState to -1; a non-empty page appends and adds 10, so two
                    // pages starting from 0 leave it at 20. The empty view is set visible (0) only
                    // if the whole friend list is still empty, otherwise gone (8), and both
                    // outcomes clear the loading flag and hide the loading view.
                    ArrayList fans = ((FansRequest) sylelinRequest).fans;
                    ArrayList arrayList = new ArrayList(fans);
                    if (arrayList.size() == 0) {
                        ((FriendListActivity) this.payload).syncState = -1;
                    } else {
                        ((FriendListActivity) this.payload).friends.addAll(arrayList);
                        ((FriendListActivity) this.payload).syncState += 10;
                        ((FriendListActivity) this.payload).listFragment.notifyDataChanged();
                    }
                    ((FriendListActivity) this.payload).emptyView.setVisibility(((FriendListActivity) this.payload).friends.isEmpty() ? 0 : 8);
                    ((FriendListActivity) this.payload).loadingView.setVisibility(8);
                    ((FriendListActivity) this.payload).loading = false;
                } else {
                    ((FriendListActivity) this.payload).loadingView.setVisibility(8);
                    ((FriendListActivity) this.payload).loading = false;
                }
                return;
            case 7: {
                // Success needs both a clean request and the deleted flag; the loading view is
                // hidden either way, but the activity finishes only on success.
                boolean success = noError ? ((DeleteCliqueRequest) sylelinRequest).deleted : false;
                ((CliqueActionViewHolder) this.payload).activity.loadingView.setVisibility(8);
                if (success) {
                    ((CliqueActionViewHolder) this.payload).activity.finish();
                }
                return;
            }
            default: {
                // Any type other than 3 or 7 lands here, so the request must be a ProgressSpinner
                // and the payload a ChatPagerFragment.
                ProgressSpinner progressSpinner = (ProgressSpinner) sylelinRequest;
                ChatPagerFragment fragment = (ChatPagerFragment) this.payload;
                if (noError) {
                    int mode = progressSpinner.mode;
                    LinkedList plurks = progressSpinner.items;
                    List notifications = progressSpinner.newItems;
                    boolean hasContent = false;
                    // Mode 1 puts new content in front of what is shown; any other mode appends it
                    // to the end.
                    if (mode == 1) {
                        if (!plurks.isEmpty()) {
                            int sylelinPoint = plurks.size();
                            // The list is rebuilt with the new plurks first, then the old ones,
                            // and the fragment's reference is replaced instead of the old list
                            // being edited in place.
                            ArrayList combined = new ArrayList(sylelinPoint + fragment.items.size());
                            combined.addAll(plurks);
                            combined.addAll(fragment.items);
                            fragment.items = combined;
                        }
                        if (!notifications.isEmpty()) {
                            fragment.getClass();
                            // Notifications whose type NotificationType.Companion.contains rejects
                            // are dropped before merging.
                            LinkedList<NotificationObject> filtered = new LinkedList<>();
                            for (NotificationObject notification : (List<NotificationObject>) notifications) {
                                if (NotificationType.Companion.contains(notification.type)) {
                                    filtered.add(notification);
                                }
                            }
                            // Duplicates are gathered first and removed only after both loops
                            // finish, so fragment.notifications is not modified while it is being
                            // iterated. Example: existing [X(id 5, type T)] and incoming X'(id 5,
                            // type T) removes X, giving [X', …].
                            LinkedList<NotificationObject> tobeDelete = new LinkedList<>();
                            for (NotificationObject notification2 : filtered) {
                                // For every type except the two coin types, an existing
                                // notification with the same sylelinId and type is dropped, so the
                                // new copy replaces it at the front. Coin notifications can
                                // therefore repeat.
                                if (notification2.type != NotificationType.SYLELIN_COIN && notification2.type != NotificationType.FORUM_COIN) {
                                    for (NotificationObject existingNotification : (ArrayList<NotificationObject>) fragment.notifications) {
                                        if (notification2.sylelinId == existingNotification.sylelinId && notification2.type == existingNotification.type) {
                                            tobeDelete.add(existingNotification);
                                        }
                                    }
                                }
                            }
                            for (NotificationObject delete : tobeDelete) {
                                fragment.notifications.remove(delete);
                            }
                            // Filtered newcomers go first, then the remaining existing
                            // notifications.
                            ArrayList combined2 = new ArrayList(filtered.size() + fragment.notifications.size());
                            combined2.addAll(filtered);
                            combined2.addAll(fragment.notifications);
                            fragment.notifications = combined2;
                        }
                    } else {
                        // In append mode, both incoming lists are added as they are, with no type
                        // filter or duplicate check.
                        fragment.items.addAll(plurks);
                        fragment.notifications.addAll(notifications);
                    }
                    // reachedEnd becomes true only when this page brought no notifications; the
                    // number of plurks returned plays no part.
                    if (notifications.isEmpty()) {
                        hasContent = true;
                    }
                    fragment.reachedEnd = hasContent;
                    if (!fragment.notifications.isEmpty()) {
                        // The two labels are filled only when notifications exist: the first from
                        // the head of the list, the second from DrawUtils.getFromEnd with index 1.
                        fragment.dateLabels[0] = ((NotificationObject) fragment.notifications.get(0)).getPostedDateString();
                        fragment.dateLabels[1] = ((NotificationObject) DrawUtils.getFromEnd(1, fragment.notifications)).getPostedDateString();
                    }
                    for (NotificationPlurker plurker : (LinkedList<NotificationPlurker>) progressSpinner.plurkers) {
                        // A negative indexOfKey means the id is absent, so the first plurker
                        // stored for an id is kept and later copies are ignored.
                        if (fragment.plurkers.indexOfKey(plurker.getId()) < 0) {
                            fragment.plurkers.put(plurker.getId(), plurker);
                        }
                    }
                    // Rebuilding the adapter comes after all lists and maps are updated so it
                    // reads the merged data.
                    fragment.adapter.rebuild();
                    UserObject currentUser = fragment.currentUser;
                    // The new-notification flag is cleared once and an ActionRemovePage(1) event
                    // is posted on the default EventBus; later loads skip this while the flag
                    // stays false.
                    if (currentUser.hasNewNotification) {
                        currentUser.hasNewNotification = false;
                        EventBus.getDefault().post(new ActionRemovePage(1));
                    }
                }
                // This cleanup runs on success and failure alike: the progress view is hidden,
                // loadTask is cleared, and the sheet animator is hidden if one is set.
                fragment.progressView.setVisibility(8);
                fragment.loadTask = null;
                SheetAnimator sheetAnimator = fragment.sheetAnimator;
                if (sheetAnimator != null) {
                    sheetAnimator.hide();
                }
                return;
            }
        }
    }

    @Override
    public void onDismiss() {
        // Takes the editor's URI set, current text and picture quality and hands them to a
        // ResponseEditor coroutine. Each access to responseEditorLayoutController throws Kotlin's
        // uninitialized-property exception if that field was never set.
        ResponseEditorFragment responseEditorFragment = (ResponseEditorFragment) this.payload;
        EditorInputHost editorInputHost = responseEditorFragment.responseEditorLayoutController;
        if (editorInputHost == null) {
            Intrinsics.throwUninitializedPropertyAccessException("responseEditorLayoutController");
            throw null;
        }
        EditorTextController textController = editorInputHost.getInputController();
        // The URIs are copied into a new HashSet so later changes to the controller's set do not
        // change what is passed to the coroutine.
        HashSet hashSet = new HashSet(textController.uris);
        EditorInputHost editorInputHost2 = responseEditorFragment.responseEditorLayoutController;
        if (editorInputHost2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("responseEditorLayoutController");
            throw null;
        }
        String lastParams = editorInputHost2.getEditText().getText().toString();
        PosterInputView posterInputView = responseEditorFragment.responseEditorLayoutController;
        if (posterInputView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("responseEditorLayoutController");
            throw null;
        }
        int pictureQuality = posterInputView.pictureQuality;
        hashSet.toString();
        ForumTimelineViewModel forumViewModel = responseEditorFragment.getViewModel();
        forumViewModel.getClass();
        Intrinsics.checkNotNullParameter(lastParams, "toUploadMessage");
        // The message text travels in a mutable ObjectRef holder instead of as a plain String
        // argument.
        ObjectRef articleHolder = new ObjectRef();
        articleHolder.element = lastParams;
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(forumViewModel), null, null, new ResponseEditor(hashSet, articleHolder, forumViewModel, pictureQuality, null), 3);
    }

    @Override
    public void onLoadFailed(int tabIndex) {
        EmoticonPicker emoticonPicker = (EmoticonPicker) this.payload;
        // Only a failure on the last toolbar tab opens the emoticon manager; with 5 items that is
        // tabIndex 4, and failures on other tabs are ignored.
        if (tabIndex == emoticonPicker.toolbar.items.size() - 1) {
            int defaultTab = EmoticonManagerActivity.DEFAULT_TAB;
            AppUtilKt.openEmoticonManager(emoticonPicker.activity);
        }
    }

    @Override
    public void handleDeepLink(DeepLinkEvent deeplink) {
        String regionCode = deeplink.target.url;
        EmoticonPackInstallBinding activityResultBinder = (EmoticonPackInstallBinding) this.payload;
        String lastUrl = (String) activityResultBinder.lastUrl;
        // An event whose URL equals the last handled one is ignored. lastUrl is stored before
        // matching, and only the profile branch resets it to null, so repeating a redeem or
        // unmatched URL is skipped while a repeated profile URL is handled again.
        if (lastUrl == null || !lastUrl.equals(regionCode)) {
            activityResultBinder.lastUrl = regionCode;
            Matcher userMatch = UrlPatterns.userProfileUrlPattern.matcher(regionCode);
            Matcher redeemMatch = UrlPatterns.redeemUrlPattern.matcher((String) activityResultBinder.lastUrl);
            boolean userFound = userMatch.find();
            Context context = (ReadFriendQrcodeActivity) activityResultBinder.activity;
            String redeemCode = null;
            if (userFound) {
                // The user name is the last path segment, so a URL whose path ends in /x yields x.
                List<String> pathSegments = Uri.parse((String) activityResultBinder.lastUrl).getPathSegments();
                String userName = pathSegments.get(pathSegments.size() - 1);
                activityResultBinder.lastUrl = null;
                int i = PlurkerTimelineActivity.REQUEST_CODE;
                com.bumptech.glide.d_2.A(context, userName);
            } else if (redeemMatch.find()) {
                // Group 3 is read only when the pattern defines more than two groups, and the code
                // extra is added only when that group is non-empty.
                if (redeemMatch.groupCount() > 2) {
                    redeemCode = redeemMatch.group(3);
                }
                Class<?> i2 = SylelinCoinRedeem.class;
                Intent i3 = new Intent();
                i3.setClass(context, SylelinCoinRedeem.class);
                if (redeemCode != null && !redeemCode.isEmpty()) {
                    i3.putExtra("code", redeemCode);
                }
                context.startActivity(i3);
            } else if (((String) activityResultBinder.lastUrl).equals("裸奔")) {
                DialogUtils.showToast(context, (String) activityResultBinder.lastUrl, 1);
            } else {
                DialogUtils.showToast(context, context.getString(2131887447), 1);
            }
        }
    }

    @Override
    public void onLoadComplete(int iteration) {
        // Only the one toolbar item given by the index is refreshed, and nothing happens if the
        // picker has no toolbar yet.
        EmoticonPicker emoticonPicker = (EmoticonPicker) this.payload;
        EmoticonToolbar emoticonToolbar = emoticonPicker.toolbar;
        if (emoticonToolbar != null) {
            emoticonToolbar.refreshItem(iteration);
        }
    }

    @Override
    public void submitWithoutDetails(Long startDate, Long endDate, Long friendId, GiftRecipientType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        int i = PlurkerTimelineActivity.REQUEST_CODE;
        PlurkerTimelineActivity plurkerTimelineActivity = (PlurkerTimelineActivity) this.payload;
        PlurkerProfileViewModel plurkerProfileViewModel = plurkerTimelineActivity.getViewModel();
        plurkerProfileViewModel.getClass();
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(plurkerProfileViewModel), null, null, new CollectRecordsCoroutine(plurkerProfileViewModel, startDate, endDate, friendId, type, null), 3);
    }

}
