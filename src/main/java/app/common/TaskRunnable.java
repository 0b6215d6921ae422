package app.common;

import app.core.FunctionalAction;

import app.emoticon2.EmoticonImageLoader;

import app.emoticon2.EmoticonDbFetcher;

import app.emoticon2.EmoticonManagerFragment;

import app.emoticon2.EmoticonToolbar;

import app.emoticon2.EmoticonPicker;

import app.emoticon2.EmptyStateAdapter;

import app.editor.input2.TextIconDrawable;

import app.editor.input2.ThemeColors2;

import crash.CrashReporter;

import settings.EmoticonSettings;

import app.emoticon3.StaticEmoticonType;

import app.tabbar.PageChangeDispatcher;

import app.editor.privacy.EditorTextController;

import app.editor.privacy.PrivacySelector;

import app.adapter.MenuPanelHolder;

import kotlin.jvm.functions.Function0;

import app.sylelin.poll.PollViewHolder;

import app.binding.ExpandedFormBinding;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.util.Log;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.sylelin.android.MainActivity;

import com.sylelin.android.data.emoticon.CustomEmosGroup;

import com.sylelin.android.data.emoticon.Emos;

import com.sylelin.android.data.user.User;

import com.sylelin.android.kotlin.bookmark_timeline.view.BookmarkTimelineActivity;

import com.sylelin.android.preferences.AccountTokenStore;

import com.sylelin.android.start.LoginActivity;

import com.sylelin.android.start.SplashActivity;

import app.response2.ForumSylelinFragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Runs one of several small tasks on its target, selected by {@code kind}.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Selects which task run() performs; only the values 0, 1, 3, 8, 12, 13, 19, 20 and 26 are
     * handled, and any other value makes run() throw.
     */
    public final int kind;
    /**
     * Object the chosen task acts on; run() casts it to the type that kind expects, so a
     * mismatched pair fails with a ClassCastException when the task runs.
     */
    public final Object target;

    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Dispatches on kind, casts target and performs that one task; each branch ends the call,
     * either through return or break, and no branch falls through into the next.
     */
    @Override
    public final void run() {
        // Shared counter, used only by the first emoticon branch, where it stays 0 when the cached
        // list is missing.
        int i = 0;
        switch (kind) {
            case 0:
                EmoticonDbFetcher emoticonDbFetcher = (EmoticonDbFetcher) target;
                id.k.f(emoticonDbFetcher, "this$0");
                // The fetcher carries its own kind and payload, so this inner switch picks the
                // consumer of the fetched groups: the manager fragment, the picker, or any other
                // value for the text controller.
                switch (emoticonDbFetcher.kind) {
                    case 0:
                        EmoticonManagerFragment emoticonManagerFragment = (EmoticonManagerFragment) emoticonDbFetcher.payload;
                        // The fragment may have been detached while the fetch ran; without this
                        // check its views would be updated after it left its host.
                        if (!emoticonManagerFragment.isAdded()) {
                            return;
                        }
                        emoticonManagerFragment.loadingView.setVisibility(8);
                        // The thumbnails must be rebuilt before the toolbar takes them and the
                        // pager adapter is notified, because both read the new groupThumbs.
                        emoticonManagerFragment.buildGroupThumbs(emoticonDbFetcher.pending, emoticonDbFetcher.cache);
                        EmoticonToolbar emoticonToolbar = emoticonManagerFragment.viewController;
                        emoticonToolbar.groups = emoticonManagerFragment.groupThumbs;
                        emoticonToolbar.itemContainer.removeAllViews();
                        emoticonToolbar.buildItems();
                        emoticonManagerFragment.pager.getAdapter().notifyDataSetChanged();
                        // The title shows how many entries are in the list cached under key 0, for
                        // example 12 for a list of 12 items, or 0 when that entry is null.
                        List list = (List) emoticonDbFetcher.cache.get(0);
                        if (list != null) {
                            i = list.size();
                        }
                        emoticonManagerFragment.titleView.setText(String.valueOf(i));
                        break;
                    case 1:
                        List groups = emoticonDbFetcher.pending;
                        EmoticonPicker emoticonPicker = (EmoticonPicker) emoticonDbFetcher.payload;
                        emoticonPicker.getClass();
                        try {
                            // Premium pickers keep every custom group; others keep only the first,
                            // so 3 fetched groups become a one-element sublist, and an empty
                            // result leaves customGroups as it was.
                            if (emoticonPicker.premium) {
                                emoticonPicker.customGroups = groups;
                            } else if (!groups.isEmpty()) {
                                emoticonPicker.customGroups = groups.subList(0, 1);
                            }
                        } catch (Exception e) {
                            Log.getStackTraceString(e);
                            CrashReporter.getInstance().recordException(e);
                        }
                        // Total tab count: the custom groups plus the built-in tabs plus one
                        // trailing tab, e.g. 1 group and builtInCount 4 give 6.
                        emoticonPicker.lastPosition = emoticonPicker.customGroups.size() + emoticonPicker.builtInCount + 1;
                        TextIconDrawable textIconDrawable = new TextIconDrawable("\uf032");
                        Context context = emoticonPicker.activity;
                        // Holds the icons for the first two tab positions, which the loop picks by
                        // index.
                        Drawable[] headerIcons = {textIconDrawable, context.getDrawable(2131231006)};
                        emoticonPicker.emoticonList = new ArrayList(emoticonPicker.lastPosition);
                        int lastIndex = emoticonPicker.lastPosition - 1;
                        int selectedTab;
                        // Builds every tab except the last, so with 6 tabs positions 0 to 4 are
                        // filled here and the trailing tab is added after the loop.
                        for (int position = 0; position < emoticonPicker.lastPosition - 1; position++) {
                            EmoticonImageLoader emoticonImageLoader = new EmoticonImageLoader(context, position);
                            // Covers positions 0 and 1, which index straight into the two-element
                            // headerIcons array.
                            if (position - 1 <= 0) {
                                emoticonImageLoader.drawable = headerIcons[position];
                                emoticonImageLoader.loadingPlaceholder = true;
                            } else if (position == 2) {
                                LevelListDrawable levelListDrawable = new LevelListDrawable();
                                Drawable drawable = context.getDrawable(2131231307);
                                drawable.setColorFilter(ThemeColors2.current.getColor("toolbar.foreground"), PorterDuff.Mode.SRC_ATOP);
                                levelListDrawable.addLevel(0, 0, drawable);
                                levelListDrawable.addLevel(1, 1, context.getDrawable(2131231306));
                                emoticonImageLoader.drawable = levelListDrawable;
                            } else if (position == 3) {
                                EmoticonSettings emoticonSettings = StaticEmoticonType.settings;
                                List emoticon = emoticonPicker.getEmoticon(3);
                                // Position 3 uses the first emoticon of that built-in set as its
                                // icon, or a fixed resource when the set is empty or its url is
                                // empty.
                                String url = emoticon.isEmpty() ? "" : ((Emos) emoticon.get(0)).url;
                                if (url.isEmpty()) {
                                    emoticonImageLoader.setDrawableRes(2131231176);
                                    emoticonImageLoader.loadingPlaceholder = true;
                                } else {
                                    emoticonImageLoader.load(url, emoticonPicker.loader);
                                }
                            } else {
                                // Positions from builtInCount on map to custom groups, e.g. with
                                // builtInCount 4 position 4 reads customGroups index 0.
                                int groupIndex = position - emoticonPicker.builtInCount;
                                int groupId = ((CustomEmosGroup) emoticonPicker.customGroups.get(groupIndex)).getId();
                                String thumbnailUrl = ((CustomEmosGroup) emoticonPicker.customGroups.get(groupIndex)).getThumbnailUrl();
                                // The group with id 1 and groups without a thumbnail url get fixed
                                // resources; only the rest load their thumbnail remotely.
                                if (groupId == 1) {
                                    emoticonImageLoader.setDrawableRes(2131231005);
                                    emoticonImageLoader.loadingPlaceholder = true;
                                } else if (thumbnailUrl.isEmpty()) {
                                    emoticonImageLoader.setDrawableRes(2131231007);
                                    emoticonImageLoader.loadingPlaceholder = true;
                                } else {
                                    emoticonImageLoader.load(thumbnailUrl, emoticonPicker.loader);
                                }
                            }
                            emoticonPicker.emoticonList.add(emoticonImageLoader);
                        }
                        // The trailing tab sits at lastPosition - 1, is tinted with the icon
                        // colour, shares the picker's loader as listener and is shown without
                        // fading in.
                        EmoticonImageLoader lastLoader = new EmoticonImageLoader(context, lastIndex);
                        Drawable lastDrawable = context.getDrawable(2131231187);
                        lastDrawable.setColorFilter(ThemeColors2.iconColor, PorterDuff.Mode.SRC_ATOP);
                        lastLoader.drawable = lastDrawable;
                        lastLoader.listener = emoticonPicker.loader;
                        lastLoader.fadeIn = false;
                        emoticonPicker.emoticonList.add(lastLoader);
                        ArrayList arrayList = emoticonPicker.emoticonList;
                        EmoticonToolbar pickerToolbar = emoticonPicker.toolbar;
                        // The toolbar is rebuilt from the finished list before the pager adapter
                        // is told the data changed, so both show the same tabs.
                        pickerToolbar.groups = arrayList;
                        pickerToolbar.itemContainer.removeAllViews();
                        pickerToolbar.buildItems();
                        ViewPager viewPager = emoticonPicker.viewPager;
                        viewPager.getAdapter().notifyDataSetChanged();
                        AccountTokenStore accountTokenStore = emoticonPicker.preferences;
                        // The saved tab index is read from the current account's token data and
                        // defaults to 3, the same value used when no account token is set.
                        if (AccountTokenStore.currentToken != null) {
                            selectedTab = ((JSONObject) accountTokenStore.tokenData.get(AccountTokenStore.currentToken.key)).optInt("emoticon_tab_index_selected", 3);
                        } else {
                            accountTokenStore.getClass();
                            selectedTab = 3;
                        }
                        emoticonPicker.scrollIndex = selectedTab;
                        // The saved index is always stored but only applied when it points before
                        // the trailing tab; with 6 tabs the values 0 to 4 move the pager and 5
                        // does not.
                        if (selectedTab < emoticonPicker.emoticonList.size() - 1) {
                            viewPager.setCurrentItem(emoticonPicker.scrollIndex);
                        }
                        // The page listener is attached only after the initial setCurrentItem, so
                        // that initial selection is not reported to it.
                        viewPager.addOnPageChangeListener(new PageChangeDispatcher(2, emoticonPicker));
                        emoticonPicker.progressBar.setVisibility(8);
                        break;
                    // Any other fetcher kind treats its payload as a text controller and only
                    // restores its spans.
                    default:
                        ((EditorTextController) emoticonDbFetcher.payload).restoreSpans();
                        break;
                }
                return;
            case 1:
                int initialValue = SplashActivity.INITIAL_VALUE;
                SplashActivity splashActivity = (SplashActivity) target;
                id.k.f(splashActivity, "this$0");
                // A logged-in user goes on to the main screen while the splash stays open;
                // otherwise the login screen is started and the splash finishes itself.
                if (User.INSTANCE.isLogin()) {
                    Intent intent = new Intent();
                    intent.setClass(splashActivity, MainActivity.class);
                    intent.setFlags(268468224);
                    splashActivity.startActivity(intent);
                } else {
                    LoginActivity.start(splashActivity);
                    splashActivity.finish();
                }
                return;
            // Target is a Kotlin no-argument function, called for its side effect; its return
            // value is ignored.
            case 3:
                ((Function0) target).invoke();
                break;
            case 8:
                // Shows a menu panel anchored on the activity's content view, filled by an
                // empty-state adapter; requireActivity and requireContext throw if the fragment is
                // not attached.
                EmoticonManagerFragment managerFragment = (EmoticonManagerFragment) target;
                new MenuPanelHolder(managerFragment.requireActivity().findViewById(android.R.id.content), new EmptyStateAdapter(managerFragment.requireContext())).show();
                return;
            case 12:
                int initialIndex = BookmarkTimelineActivity.INITIAL_INDEX;
                BookmarkTimelineActivity bookmarkTimelineActivity = (BookmarkTimelineActivity) target;
                id.k.f(bookmarkTimelineActivity, "this$0");
                int tagCount = bookmarkTimelineActivity.tagCount;
                int topSpacing = bookmarkTimelineActivity.topSpacingPx;
                // The width left for the input is tagCount minus topSpacingPx on both sides, less
                // the measured width of the left panel, but never below bottomSpacingPx: with
                // 1000, 40 and 300 it is 620, and with a measured width of 800 it becomes
                // bottomSpacingPx.
                int availableWidth = tagCount - topSpacing - topSpacing;
                ExpandedFormBinding expandedFormBinding = bookmarkTimelineActivity.viewBinding;
                if (expandedFormBinding == null) {
                    id.k.l("viewBinding");
                    throw null;
                }
                // Depends on the left panel already having been measured; before its first measure
                // pass this width is 0.
                int measuredWidth = ((TextView) expandedFormBinding.leftPanel).getMeasuredWidth();
                ExpandedFormBinding expandedFormBinding2 = bookmarkTimelineActivity.viewBinding;
                if (expandedFormBinding2 == null) {
                    id.k.l("viewBinding");
                    throw null;
                }
                ((EditText) expandedFormBinding2.bottomPanel).getLayoutParams().width = (int) Math.max((double) bookmarkTimelineActivity.bottomSpacingPx, (double) (availableWidth - measuredWidth));
                ExpandedFormBinding expandedFormBinding3 = bookmarkTimelineActivity.viewBinding;
                if (expandedFormBinding3 == null) {
                    id.k.l("viewBinding");
                    throw null;
                }
                ((EditText) expandedFormBinding3.bottomPanel).requestLayout();
                // While tags are being edited the container is scrolled to its end after the input
                // width has been set.
                if (bookmarkTimelineActivity.isTagEditing) {
                    ExpandedFormBinding expandedFormBinding4 = bookmarkTimelineActivity.viewBinding;
                    if (expandedFormBinding4 != null) {
                        ((HorizontalScrollView) expandedFormBinding4.contentContainer).fullScroll(66);
                        return;
                    } else {
                        id.k.l("viewBinding");
                        throw null;
                    }
                }
                return;
            case 13:
                PollViewHolder pollViewHolder = (PollViewHolder) target;
                // Rebinds the holder with its own saved question, response and ownership flag,
                // then enables the root view again so it responds once more.
                pollViewHolder.bind(pollViewHolder.question, pollViewHolder.response, pollViewHolder.ownsPoll);
                pollViewHolder.root.setEnabled(true);
                return;
            case 19:
                ForumSylelinFragment forumSylelinFragment = (ForumSylelinFragment) target;
                id.k.f(forumSylelinFragment, "this$0");
                // Scrolls the fragment's scroll view to its end.
                forumSylelinFragment.getBinding().scrollView.fullScroll(130);
                return;
            case 20:
                ((FunctionalAction) target).invoke();
                break;
            // Refreshes the privacy options list so its views reflect the current data.
            case 26:
                ((PrivacySelector) target).optionsAdapter.notifyDataSetChanged();
                return;
            default:
                // Reaching this line means the kind value has no task here; the exception message
                // names that value.
                throw new IllegalStateException("No task of kind " + kind);
        }
    }

}
