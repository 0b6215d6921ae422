/*
 * Adapts menu actions, item selections, emoticon picks, request completions and user-update
 * results onto whatever screen object is stored in target. Request completions branch on kind, and
 * each branch changes views, lists or loader fields on its screen whatever the outcome, then gives
 * success or failure feedback where the branch has any. The three user callbacks share a reset of
 * the theme screen's pending index to -1.
 */
package app.shortcut4;




import app.adapter.DialogUtils;
import api.request.FetchUsersRequest;
import app.blocklist.TaskRunner;
import app.callbacks.NotificationParams;
import app.editor.input.ArticleInputView;
import app.editor.input2.SelectionListener;
import app.editor.privacy.PrivacySelector;
import app.emoticon2.EmoticonPickListener;
import app.forum.action.FragmentRef;
import app.model5.OnFinishListener;
import app.model5.SylelinRequest;

import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.util.LongSparseArray;
import android.view.View;


import com.sylelin.android.PasswordResetEmailConfirm;
import com.sylelin.android.R;
import com.sylelin.android.data.emoticon.EmosImageSpan;
import com.sylelin.android.data.friends.Friend;
import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.user.UserListener;
import com.sylelin.android.data.user.UserResult;
import com.sylelin.android.kotlin.shortcut.view.ShortcutSettingsActivity;
import com.sylelin.android.kotlin.ui.setting.ThemeSetting;
import com.sylelin.android.ui.setting.AliasListSettingActivity;
import com.sylelin.android.ui.setting.EmailNotificationSetting;
import com.sylelin.android.ui.setting.PersonalPage;
import com.sylelin.android.ui.setting.TimelineSetting;
import com.sylelin.android.ui.setting.account.AccountSetting;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;





import ui.menu.ItemActionListener;


/**
 * kind selects the branch in onFinish. Each method casts target to the type it needs,
 * so pairing a method with the wrong target throws ClassCastException.
 */
public class CallbackDispatcher implements ItemActionListener, OnFinishListener, SelectionListener, EmoticonPickListener, UserListener {
    public final int kind;
    /**
     * Mutable, and null after the one-argument constructor; it must be assigned before any
     * callback runs, since each callback dereferences it and would throw NullPointerException.
     */
    public Object target;

    public CallbackDispatcher(final int kind) {
        this.kind = kind;
    }

    @Override
    public void onAction() {
        // Target is the ShortcutAdapter; its FragmentRef supplies the context used to open the
        // shortcut settings screen.
        final FragmentRef fragmentRef = ((ShortcutAdapter) this.target).fragment;
        final Context context = fragmentRef.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        context.startActivity(new Intent(context, ShortcutSettingsActivity.class));
    }

    @Override
    public void onItemSelected(final int position) {
        final TimelineSetting timelineSetting = (TimelineSetting) this.target;
        // position indexes pornValues directly, so it must lie within that array; the chosen value
        // goes to updateFilter with a null middle argument.
        timelineSetting.user.updateFilter(timelineSetting, null, timelineSetting.pornValues[position]);
    }

    @Override
    public void onEmoticonPicked(final String s, final Drawable drawable) {
        // The picked code and drawable are wrapped in one image span and handed to the article
        // input controller for insertion.
        final EmosImageSpan emosImageSpan = new EmosImageSpan(s, drawable);
        ((ArticleInputView) this.target).getInputController().insertEmos(emosImageSpan);
    }

    @Override
    public void onFinish(final SylelinRequest sylelinRequest) {
        switch (kind) {
            case 2:
                {
                    final int failed = sylelinRequest.failed;
                    final AliasListSettingActivity activity = (AliasListSettingActivity) this.target;
                    // Only success replaces the alias list, clearing it first so entries are not
                    // duplicated; the loader's extra payload must be a LinkedList.
                    if (failed == 0) {
                        activity.aliasList.clear();
                        activity.aliasList.addAll((LinkedList) activity.aliasLoader.extra);
                        activity.aliasAdapter.notifyDataSetChanged();
                    }
                    activity.loadingView.setVisibility(8);
                    activity.refreshLayout.finishRefresh();
                    // Cleared last, after its extra was read above, so the finished loader is
                    // dropped on both success and failure.
                    activity.aliasLoader = null;
                    return;
                }
            // Target is a TaskRunner whose own target is the email setting screen; only its loader
            // reference is cleared, with no UI change.
            case 3:
                ((EmailNotificationSetting) ((TaskRunner) this.target).target).emailLoader = null;
                return;
            case 4:
                {
                    final NotificationParams params = (NotificationParams) this.target;
                    ((PersonalPage) params.target).loadingView.setVisibility(8);
                    final int failed = sylelinRequest.failed;
                    final PersonalPage personalPage = (PersonalPage) params.target;
                    if (failed == 0) {
                        personalPage.adapter.notifyDataSetChanged();
                        DialogUtils.showToast(personalPage, personalPage.getString(2131887458), 1);
                    } else {
                        DialogUtils.showToast(personalPage, personalPage.getString(2131887457), 1);
                    }
                    return;
                }
            case 20:
                {
                    final PrivacySelector selector = (PrivacySelector) this.target;
                    if (sylelinRequest.failed == 0) {
                        // Success here requires the request to be a FetchUsersRequest; each
                        // fetched user becomes a Friend keyed by id, so a repeated id overwrites
                        // the earlier entry.
                        final Iterator<Plurker> iterator = ((LinkedList<Plurker>) ((FetchUsersRequest) sylelinRequest).users).iterator();
                        while (iterator.hasNext()) {
                            final Plurker plurker = iterator.next();
                            final Friend friend = new Friend(plurker.id, plurker);
                            friend.isCreateFromDb = false;
                            selector.extraFriends.put(friend.id, friend);
                        }
                        // Viewer and excluded ids are resolved against the whole extraFriends
                        // array, so ids already present match too and unknown ids are skipped. For
                        // example, viewerIds 5 and 9 with only 5 and 7 known adds only friend 5.
                        final Iterator iterator2 = selector.viewerIds.iterator();
                        LongSparseArray extraFriends;
                        while (true) {
                            final boolean hasNext = iterator2.hasNext();
                            // Re-read on every pass so extraFriends is set for the excluded-id
                            // loop even when viewerIds is empty.
                            extraFriends = selector.extraFriends;
                            if (!hasNext) {
                                break;
                            }
                            final Friend friend2 = (Friend) extraFriends.get(((Long) iterator2.next()).longValue());
                            if (friend2 != null) {
                                selector.selectedFriends.add(friend2);
                            }
                        }
                        final Iterator<Long> iterator3 = selector.excludedIds.iterator();
                        while (iterator3.hasNext()) {
                            final Friend friend3 = (Friend) extraFriends.get(iterator3.next().longValue());
                            if (friend3 != null) {
                                selector.excludedFriends.add(friend3);
                            }
                        }
                        selector.optionsAdapter.notifyDataSetChanged();
                    }
                    // Called on failure as well, so the listener learns the background load ended
                    // on both outcomes.
                    selector.listener.onBackgroundLoadEnd();
                    return;
                }
            // Any kind not listed above lands here, including 0 and 1.
            default:
                {
                    final PasswordResetEmailConfirm activity = (PasswordResetEmailConfirm) this.target;
                    if (sylelinRequest.failed == 0) {
                        // 4 is View.INVISIBLE, hiding the form while keeping its space, before the
                        // description text is replaced.
                        activity.inputField.setVisibility(4);
                        activity.confirmField.setVisibility(4);
                        activity.applyButton.setVisibility(4);
                        activity.descriptionText.setText(activity.getString(2131887163));
                    } else {
                        DialogUtils.showToast(activity, activity.getString(2131887222), 1);
                    }
                    // On both outcomes the loading view is hidden (GONE, 8) and the wrapper shown
                    // (VISIBLE, 0).
                    activity.loadingView.setVisibility(8);
                    activity.wrapper.setVisibility(0);
                    return;
                }
        }
    }

    /**
     * Cancel and finish only reset the theme index to -1; failure also shows a toast first.
     */
    @Override
    public void onUserCancel(final UserResult userResult) {
        ((ThemeSetting) this.target).lastThemeIndex = -1;
    }

    @Override
    public void onUserFail(final UserResult userResult) {
        final ThemeSetting themeSetting = (ThemeSetting) this.target;
        DialogUtils.showToast(themeSetting, themeSetting.getString(2131887457), 1);
        themeSetting.lastThemeIndex = -1;
    }

    @Override
    public void onUserFinish(final UserResult userResult) {
        ((ThemeSetting) this.target).lastThemeIndex = -1;
    }

    /**
     * Stores target at once, so callbacks may run straight after construction.
     */
    public CallbackDispatcher(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

}
