/*
 * Hosts the emoticon manager screen: a pager with one page per custom emoticon group, a toolbar of
 * group thumbnails, popup menus and a touch-blocking loading overlay. onStart fetches emoticons in
 * the background. reloadEmoticons loads groups and their emoticons synchronously and rebuilds the
 * toolbar and pager from them. groups, groupThumbs and emoticonsByGroup share one index, the pager
 * position of each group. Activity lifecycle events, received through the observer registered in
 * onAttach, rebuild the menus, and onResume refreshes the user state that sets the page count and
 * the add button.
 */
package app.emoticon2;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import app.adapter.EmoticonPickerHolder;
import app.adapter.MenuPanelHolder;
import app.analytics.AnalyticsHelper;
import app.common.KoinAccess;
import app.common.LoadCustomEmosGroups;
import app.common.LoadEmosByGroupIds;
import app.common.TaskRunnable;
import app.editor.input2.ThemeColors2;
import app.emoticon.EmoticonHost;
import app.emoticon.GiftDialogTouchListener;
import app.glide.ColorDrawableHolder;
import app.model5.SylelinRequest;
import app.net.RevokeGroupRequest;
import app.net.UserActionRequest;
import prefs.AppPreferences;
import app.tabbar.PageChangeDispatcher;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import coroutines.BuildersKt;
import kotlinx.coroutines.Job;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.sylelin.android.R;
import com.sylelin.android.data.emoticon.CustomEmosGroup;
import com.sylelin.android.data.emoticon.Emos;
import com.sylelin.android.data.user.User;
import com.sylelin.android.data.user.UserObject;
import com.sylelin.android.kotlin.common.view.custom.ChildViewPager;
import com.sylelin.android.kotlin.emoticon.view.EmoticonManagerActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class EmoticonManagerFragment extends Fragment implements View.OnClickListener, EmoticonPickerListener, OnEmoticonLoadListener, LifecycleEventObserver {
    public UserObject userObject;
    /**
     * Set in onAttach only when the activity implements EmoticonHost; reloadEmoticons casts it to
     * EmoticonManagerActivity.
     */
    public EmoticonHost listener;
    /**
     * Read in onResume; when false, the pager adapter reports a single page and the add button is
     * hidden.
     */
    public boolean emailConfirmed = false;

    public ImageView addButton;
    public TextView titleView;
    /**
     * Overlay shown while a fetch or request runs.
     */
    public FrameLayout loadingView;
    
    public MenuPanelHolder groupMenu;
    public MenuPanelHolder emoticonMenu;
    public EmoticonPickerHolder hintPopup;
    public EmoticonActionMenu emoticonActionMenu;

    public Handler handler;
    /**
     * One EmoticonImageLoader per group, in the same order as groups.
     */
    public ArrayList groupThumbs;
    public List groups = new ArrayList();

    public ChildViewPager pager;

    public EmoticonPagerAdapter pagerAdapter;

    public EmoticonToolbar viewController;
    /**
     * Maps a page position (Integer key) to that group's List of Emos; null until buildGroupThumbs
     * runs.
     */
    public Map emoticonsByGroup;

    /**
     * Finds the page by the tag FragmentPagerAdapter gives the page at position and skips pages
     * not created yet. The title then shows that position's emoticon count, so refreshing pages 2
     * and then 4 leaves page 4's count. The map must hold a list for position.
     */
    public static void refreshGroupPage(EmoticonManagerFragment fragment, int position) {
        EmoticonGridFragment page = (EmoticonGridFragment) fragment.getChildFragmentManager().findFragmentByTag("android:switcher:2131297630:" + position);
        if (page != null) {
            page.adapter.notifyDataSetChanged();
        }
        fragment.titleView.setText(String.valueOf(((List) fragment.emoticonsByGroup.get(Integer.valueOf(position))).size()));
    }

    @Override
    public final void onResume() {
        super.onResume();
        FirebaseAnalytics analytics = AnalyticsHelper.firebaseAnalytics;
        AnalyticsHelper.logScreenView("emoticon_setting", null);
        // Brings the toolbar's selected item in line with a pager position that may have changed
        // while paused.
        EmoticonToolbar toolbar = this.viewController;
        ViewPager toolbarPager = toolbar.viewPager;
        if (toolbarPager != null) {
            if (toolbar.currentPosition != toolbarPager.getCurrentItem()) {
                int currentItem = toolbarPager.getCurrentItem();
                if (currentItem != toolbar.currentPosition) {
                    toolbar.currentPosition = currentItem;
                    toolbar.scrollToItem(currentItem);
                }
            }
            // Removing the listener before adding it keeps the toolbar registered once, however
            // many times the fragment resumes.
            toolbarPager.removeOnPageChangeListener(toolbar);
            toolbarPager.addOnPageChangeListener(toolbar);
        }
        // The user is reread so that a changed email confirmation reaches the page count through
        // notifyDataSetChanged.
        this.userObject = User.INSTANCE.getUserObject();
        this.emailConfirmed = this.userObject.plurker.emailConfirmed;
        pager.getAdapter().notifyDataSetChanged();

        // Show the guide only once
        if (AppPreferences.prefs.getBoolean("SHOW_EMOTICON_GUIDE_INFO", true)) {
            // The task runs on the main handler 500 ms later, while the flag is cleared at once
            // with apply, which writes asynchronously.
            this.handler.postDelayed(new TaskRunnable(8, this), 500L);

            SharedPreferences.Editor editor = AppPreferences.prefs.edit();
            editor.putBoolean("SHOW_EMOTICON_GUIDE_INFO", false);
            editor.apply();
        }

        addButton.setVisibility(this.emailConfirmed ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // getTargetState is CREATED for ON_CREATE and ON_STOP, so the menus are rebuilt when the
        // activity is created and each time it stops.
        if (event.getTargetState() == Lifecycle.State.CREATED) {
            this.initMenus();
        }
    }

    @Override
    public final void onDetach() {
        // Undoes the observer registration made in onAttach while the activity is still reachable.
        if (getActivity() != null) {
            getActivity().getLifecycle().removeObserver(this);
        }

        super.onDetach();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        if (getActivity() != null) {
            getActivity().getLifecycle().addObserver(this);
            if (getActivity() instanceof EmoticonHost) {
                this.listener = (EmoticonHost) getActivity();
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Cancels and clears any collector job already stored in KoinAccess before the new fetch
        // starts.
        Job job = KoinAccess.koinApp;
        if (job != null) {
            job.cancel(null);
        }

        KoinAccess.koinApp = null;
        (new EmoticonDbFetcher(0, this)).fetchEmoticons();
        this.loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * Each call replaces both menus and the hint popup. Labels and icons are parallel arrays; the
     * action menu's four entries match positions 0 to 3 in its isItemVisible.
     */
    public final void initMenus() {
        EmoticonPopupMenu popupMenu = new EmoticonPopupMenu(
                this, requireContext(),
                new String[]{getString(2131886145), getString(2131886358), getString(2131886359)},
                new int[]{2131231189, 2131231214, 2131231214},
                new EmoticonActionCallback(this, 0)
        );

        // Every panel attaches to the activity's content view, so requireActivity and
        // requireContext throw if this runs while detached.
        this.groupMenu = new MenuPanelHolder(this.requireActivity().findViewById(android.R.id.content), popupMenu);
        ColorDrawableHolder selectListener = new ColorDrawableHolder(this);
        this.emoticonActionMenu = new EmoticonActionMenu(
                this, requireContext(),
                new String[]{getString(2131886492), getString(2131886269), getString(2131887237), getString(2131886356)},

                new int[]{2131231279, 2131231217, 2131231219, 2131231214},
                selectListener
        );
        this.emoticonMenu = new MenuPanelHolder(requireActivity().findViewById(android.R.id.content), this.emoticonActionMenu);
        this.hintPopup = new EmoticonPickerHolder(this.requireActivity().findViewById(android.R.id.content), 0, false);
    }

    public final void loadGroup(boolean enabled) {
        // Acts on the group of the current page, so groups must hold an entry at the pager's
        // current item; enabled is passed to the request unchanged.
        RevokeGroupRequest request = new RevokeGroupRequest(this.requireContext(), ((CustomEmosGroup) this.groups.get(this.pager.getCurrentItem())).getId(), enabled, new EmoticonActionCallback(this, 2));
        request.execute();
        this.loadingView.setVisibility(View.VISIBLE);
    }

    public final void reloadEmoticons() {
        LoadCustomEmosGroups loadGroups = new LoadCustomEmosGroups(2, null);
        // runBlocking waits on the calling thread until each load finishes, and the emoticon load
        // needs the group list from the first one.
        List groupList = (List) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, loadGroups);
        Intrinsics.checkNotNullParameter(groupList, "groupList");
        Map customEmos = (Map) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new LoadEmosByGroupIds(groupList, null));

        // Thumbs are rebuilt first because the toolbar is then handed the new groupThumbs list and
        // rebuilds its item views from it.
        this.buildGroupThumbs(groupList, customEmos);
        EmoticonToolbar toolbar = this.viewController;
        toolbar.groups = this.groupThumbs;
        toolbar.itemContainer.removeAllViews();
        toolbar.buildItems();
        pager.getAdapter().notifyDataSetChanged();

        // listener is null when the activity does not implement EmoticonHost.
        if (listener != null) {
            ((EmoticonManagerActivity) listener).refreshInactiveTab();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.userObject = User.INSTANCE.getUserObject();

        View root = inflater.inflate(R.layout.fragment_emoticon_manager, container, false);
        // Main-thread handler used in onResume for the delayed guide task.
        this.handler = new Handler(Looper.getMainLooper());
        FrameLayout blocker = root.findViewById(R.id.actionBlocker);
        this.loadingView = blocker;
        blocker.setOnTouchListener(new GiftDialogTouchListener(1));
        this.pager = root.findViewById(R.id.viewpager);

        // Created once per fragment instance and reused when the view is created again.
        if (this.pagerAdapter == null) {
            this.pagerAdapter = new EmoticonPagerAdapter(this, this.getChildFragmentManager(), 0);
        }

        this.pager.setAdapter(this.pagerAdapter);
        this.viewController = new EmoticonToolbar(root, this.pager);
        int toolbarColor = ThemeColors2.theme.getColor("toolbar.background");
        this.viewController.scrollView.setBackgroundColor(toolbarColor);
        this.viewController.itemContainer.setBackgroundColor(toolbarColor);
        EmoticonToolbar toolbar = this.viewController;
        int normalTint = ThemeColors2.theme.getColor("toolbar.item.foreground");
        // Normal and selected tints read the same theme key.
        int selectedTint = ThemeColors2.theme.getColor("toolbar.item.foreground");
        toolbar.normalTint = normalTint;
        toolbar.selectedTint = selectedTint;
        toolbar.refreshItems();
        this.addButton = root.findViewById(R.id.addButton);

        this.addButton.setBackgroundColor(ThemeColors2.theme.getColor("toolbar.background"));
        this.addButton.setColorFilter(ThemeColors2.iconColor, PorterDuff.Mode.SRC_ATOP);

        this.addButton.setOnClickListener(this);
        this.titleView = root.findViewById(R.id.title);

        // 6 dp in pixels, truncated: density 2.75 gives 16.5, so the radius is 16.
        int radius = (int) (this.getResources().getDisplayMetrics().density * 6.0F);
        CornerShadowDrawable titleBackground = new CornerShadowDrawable();
        titleBackground.radius = radius;
        this.titleView.setBackground(titleBackground);
        this.pager.addOnPageChangeListener(new PageChangeDispatcher(1, this));

        // Menus are built here as well as on lifecycle events, so they exist once the view does.
        this.initMenus();

        return root;
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        // Only that one view id opens the group menu, anchored to the clicked view; other clicks
        // are ignored.
        if (id == 2131296722) this.groupMenu.attachAnchor(v);
    }

    @Override
    public final List getEmoticon(int position) {
        // Before any load, the caller gets a new empty list. Afterwards the int is boxed to an
        // Integer key, and a position with no entry yields null.
        return emoticonsByGroup != null ? (List) this.emoticonsByGroup.get(position) : new ArrayList();
    }

    @Override
    public final void onLoadFailed(int position) {
    }

    @Override
    public final void onLoadComplete(int position) {
        // viewController is null until onCreateView runs.
        if (this.viewController != null) {
            this.viewController.refreshItem(position);
        }
    }

    @Override
    public final void onEmoticonClick(View view, int groupId, Emos emoticon, Drawable drawable) {
        this.emoticonActionMenu.selectedEmos = emoticon;
        this.emoticonActionMenu.selectedIndex = groupId;
        this.emoticonMenu.attachAnchor(view);
    }

    @Override
    public final void onEmoticonOrderChange(int groupId, int newPosition, int currentPosition) {
        // The request names the emoticon at currentPosition and the one before it. At 3 it sends
        // the hash ids at 3 and 2; at 0 it sends an empty string. The local list is not reordered
        // here; MoveEmoticonCallback receives the group and both positions.
        List emoticons = (List) this.emoticonsByGroup.get(groupId);
        Emos emoticon = (Emos) emoticons.get(currentPosition);
        Emos prevEmos = currentPosition != 0 ? (Emos) emoticons.get(currentPosition - 1) : null;
        MoveEmoticonCallback callback = new MoveEmoticonCallback(this, groupId, currentPosition, newPosition);
        SylelinRequest moveReq = new UserActionRequest(this.requireContext(), emoticon.hashId, prevEmos == null ? "" : prevEmos.hashId, callback, 0);
        moveReq.execute();
        this.loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * The lists are kept as passed, not copied. Each loader gets its group's index, which matches
     * the pager and toolbar position.
     */
    public final void buildGroupThumbs(List groupList, Map emoticonMap) {
        this.groups = groupList;
        this.emoticonsByGroup = emoticonMap;
        this.groupThumbs = new ArrayList(groupList.size());
        int index = 0;
        Iterator iterator = groupList.iterator();

        while (iterator.hasNext()) {
            CustomEmosGroup group = (CustomEmosGroup) iterator.next();
            int groupId = group.getId();
            EmoticonImageLoader thumb = new EmoticonImageLoader(this.requireContext(), index);

            // Group id 1 and groups with an empty thumbnail URL each get a fixed drawable and the
            // placeholder flag. Other groups load their URL with this fragment as the listener.
            // getThumbnailUrl must not be null.
            if (groupId == 1) {
                thumb.setDrawableRes(2131231005);
                thumb.loadingPlaceholder = true;
            } else {
                CharSequence thumbUrl = group.getThumbnailUrl();
                if (thumbUrl.length() == 0) {
                    thumb.setDrawableRes(2131231007);
                    thumb.loadingPlaceholder = true;
                } else {
                    thumb.load(group.getThumbnailUrl(), this);
                }
            }

            this.groupThumbs.add(thumb);
            ++index;
        }
    }
}
