/*
 * Runs the screen for managing custom emoticon groups, shown as pages in a ViewPager with a tab
 * bar kept in step with it. onStart starts an EmoticonGroupLoader, and setGroups takes a list of
 * groups plus a map of emoticon lists and builds one tab per group. Pages read their emoticons
 * through getEmoticon. An emoticon click records the selection on the action menu and opens its
 * popup. A reorder sends a MoveEmoticonRequest carrying the moved emoticon's hash id and its
 * predecessor's. updateGroupCount refreshes one page and the count label after such changes.
 * onResume re-syncs the tab bar, shows a one-time guide and re-attaches the pager adapter.
 */
package com.sylelin.android.ui.emoticon;

import navigation.Navigator;
import navigation.EditorClickHandler;
import navigation.TouchHandler;

import images.ImageRequests;

import theme.ThemeColors;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.A_2;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.e_2;
import com.sylelin.android.data.emoticon.CustomEmosGroupDao;
import com.sylelin.android.data.emoticon.Emos;
import com.sylelin.android.data.user.User;
import com.sylelin.android.data.user.UserObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import popups.StatusOverlay;
import popups.EditorHelper;

import emoticonui.GroupTab;
import emoticonui.TimelinePagerAdapter;
import emoticonui.GroupMenuListener;
import emoticonui.EmoticonMenuListener;
import emoticonui.EmoticonMenu;
import emoticonui.EmoticonGroupLoader;
import emoticonui.GroupMenu;
import emoticonui.EmoticonGroupFragment;
import emoticonui.EmoticonTabBar;

import pager.PageChangeListener;

import tasks.DelayedTask;

import pl.droidsonroids.gif.GifImageView;

import icons.IconText;

import resources.ColorLookup;

public class EmoticonSpace
        extends Navigator
        implements View.OnClickListener, emoticonui.EmoticonCallback, emoticonui.PagerCallback {
    /**
     * Emoticon lists keyed by Integer. getEmoticon and updateGroupCount look them up by page
     * position, and onEmoticonOrderChange looks them up by its groupId argument. The map is null
     * until setGroups runs.
     */
    public Map emoticonMap;
    public ViewPager viewPager;
    /**
     * One GroupTab per group, in the same order as emoticonGroups; built in setGroups.
     */
    public ArrayList groupItems;
    public FrameLayout contentLayout;
    public GifImageView loadingGif;
    public EmoticonTabBar toolbarController;
    public EditorHelper tabPopup;
    public TextView countLabel;
    public EmoticonMenu actionMenu;
    public EditorHelper actionPopup;
    public TimelinePagerAdapter pagerAdapter;
    public Handler handler;
    public ImageView menuButton;
    public StatusOverlay progressOverlay;
    /**
     * Refreshed from the user object on each onResume; the group menu button is visible only while
     * it is true.
     */
    public boolean emailConfirmed;
    /**
     * Stops onResume from adding the tab bar as a page listener again on every resume.
     */
    private boolean tabBarListening;
    public UserObject user;
    public List emoticonGroups;

    public EmoticonSpace() {
        this.emailConfirmed = false;
        this.emoticonGroups = new java.util.ArrayList();
    }

    /**
     * Precondition: the fragment at this position must already exist and be an
     * EmoticonGroupFragment, and the map must hold a list for the position. For position 2 the tag
     * is "android:switcher:", then the pager id, then ":2". The label then shows that list's size.
     */
    public static void updateGroupCount(EmoticonSpace activity, int position) {
        int pagerId = 2131297502;
        // Tag under which the pager adapter registers the page fragment.
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag
                ("android:switcher:" + pagerId + ":" + position);
        ((EmoticonGroupFragment) f).adapter.notifyDataSetChanged();
        activity.countLabel.setText
                (String.valueOf(((List) activity.emoticonMap.get(Integer.valueOf(position))).size()));
    }

    /**
     * index is the pager position, not the group id. Group id 1 gets a fixed icon, and a group
     * with an empty thumbnail URL gets a placeholder icon; both are marked iconReady at once. For
     * any other URL, iconReady is left to loadIcon. getThumbnailUrl must not return null, because
     * isEmpty is called on it.
     */
    public static void setGroups(EmoticonSpace activity, List groups, Map groupEmoticons) {
        activity.emoticonGroups = groups;
        activity.emoticonMap = groupEmoticons;
        activity.groupItems = new java.util.ArrayList(activity.emoticonGroups.size());
        int index = 0;
        for (Object groupObject : groups) {
            int id = ((CustomEmosGroupDao.CustomEmosGroup) groupObject).getId();
            GroupTab item = new GroupTab(activity, index);
            if (id == 1) {
                item.setIcon(2131230978);
                item.iconReady = true;
            } else {
                String thumbnailUrl = ((CustomEmosGroupDao.CustomEmosGroup) groupObject).getThumbnailUrl();
                if (thumbnailUrl.isEmpty()) {
                    item.setIcon(2131230980);
                    item.iconReady = true;
                } else {
                    item.loadIcon(thumbnailUrl, activity);
                }
            }
            activity.groupItems.add(item);
            index++;
        }
    }

    /**
     * Before setGroups this returns a new empty list rather than null. Once the map exists, a
     * position with no entry still yields null from Map.get.
     */
    @Override
    public final List getEmoticon(int position) {
        List emoticonGroup;
        if (this.emoticonMap != null) {
            emoticonGroup = (List) this.emoticonMap.get(position);
        } else {
            emoticonGroup = new java.util.ArrayList();
        }

        return emoticonGroup;
    }

    /**
     * The selection is stored on the menu before the popup opens, so the menu holds which emoticon
     * and position its actions refer to.
     */
    @Override
    public final void onEmoticonClick
            (View view, int position, Emos emoticon, Drawable drawable) {
        this.actionMenu.selectedEmoticon = emoticon;
        this.actionMenu.selectedPosition = position;
        this.actionPopup.show(view, false);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageSelected(int position) {
        if (this.toolbarController != null) {
            this.toolbarController.setCurrentTab(position);
        }
    }

    /**
     * The predecessor is the emoticon just before index in the same list. For index 3 the request
     * gets the hash ids of items 3 and 2. For index 0 there is no predecessor, and an empty string
     * is sent in its place.
     */
    @Override
    public final void onEmoticonOrderChange(int groupId, int offset, int index) {
        int previousPosition;
        List emoticons = (List) this.emoticonMap.get(groupId);
        Emos emoticon1 = (Emos) emoticons.get(index);
        if (index == 0) {
            previousPosition = -1;
        } else {
            previousPosition = index - 1;
        }

        Emos emoticon2;
        if (previousPosition == -1) {
            emoticon2 = null;
        } else {
            emoticon2 = (Emos) emoticons.get(previousPosition);
        }

        // groupId, index and offset travel with the request on this object, together with this
        // activity.
        A_2 util = new A_2();
        util.s = this;
        util.p = groupId;
        util.q = index;
        util.r = offset;
        new api.MoveEmoticonRequest
                (this, emoticon1.hashId, emoticon2 == null ? "" : emoticon2.hashId, util).send();
        this.contentLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The menu button is the only view registered with this listener, in onCreate; it opens the
     * group popup.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == 2131296683) {
            this.tabPopup.show(view, false);
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        final int countLabelId = 2131297136;
        final int contentLayoutId = 2131296821;
        final int loadingGifId = 2131296819;
        final int viewPagerId = 2131297502;
        int density;
        String[] tabsItem;
        super.onCreate(savedInstanceState);
        this.user = User.INSTANCE.getUserObject();
        this.setContentView(2131492962);
        this.getWindow().setStatusBarColor(ThemeColors.blend
                (Color.BLACK, 0.2f, ColorLookup.getColor(this, 2131100318)));
        TextView back = this.findViewById(2131297400);
        back.setText(IconText.build(18, 0, "\uf04e", ""));
        back.setOnClickListener(new EditorClickHandler(29, this));
        this.handler = new Handler();
        this.contentLayout = this.findViewById(contentLayoutId);
        this.contentLayout.setOnTouchListener(new TouchHandler(2));
        this.loadingGif = this.findViewById(loadingGifId);
        this.viewPager = this.findViewById(viewPagerId);
        this.pagerAdapter = new TimelinePagerAdapter
                (this, this.getSupportFragmentManager(), 1);
        this.toolbarController = new EmoticonTabBar
                (this.findViewById(android.R.id.content), this.viewPager);
        int toolbarBackground = ThemeColors.current.getColor("toolbar.background");
        this.toolbarController.tabStrip.setBackgroundColor(toolbarBackground);
        this.toolbarController.barBackground.setBackgroundColor(toolbarBackground);
        int selectedColor = ThemeColors.current.getColor("toolbar.item.foreground");
        int itemColor = ThemeColors.current.getColor("toolbar.item.foreground");
        this.toolbarController.selectedColor = selectedColor;
        this.toolbarController.itemColor = itemColor;
        this.toolbarController.applyColors();
        this.menuButton = this.findViewById(2131296683);
        this.menuButton.setBackgroundColor(ThemeColors.current.getColor("toolbar.background"));
        this.menuButton.setColorFilter
                (ThemeColors.toolbarIconColor, PorterDuff.Mode.SRC_ATOP);
        this.menuButton.setOnClickListener(this);
        this.countLabel = this.findViewById(countLabelId);
        // Corner radius of 6 dp converted to pixels; with density 3.0 this is 18 px.
        density = (int) (this.getResources().getDisplayMetrics().density * 6.0f);
        emoticonui.RoundedBackground bg = new emoticonui.RoundedBackground();
        bg.cornerRadius = density;
        this.countLabel.setBackground(bg);
        this.viewPager.b(new PageChangeListener(6, this));
        GroupMenuListener listener = new GroupMenuListener(this);
        // The group popup gets two entries and the emoticon action menu three, each with its own
        // listener bound to this activity.
        tabsItem = new String[]{this.getString(2131820600), this.getString(2131820800)};
        this.tabPopup = new EditorHelper
                (this.findViewById(android.R.id.content), new GroupMenu(this, this, tabsItem, listener));
        EmoticonMenuListener actionListener = new EmoticonMenuListener(this);
        this.actionMenu = new EmoticonMenu(this, this,
                new String[]{
                        this.getString(2131820798),
                        this.getString(2131821593),
                        this.getString(2131820716)},
                actionListener);
        this.actionPopup = new EditorHelper
                (this.findViewById(android.R.id.content), this.actionMenu);
        this.progressOverlay = new StatusOverlay(this.findViewById(android.R.id.content), 0);
    }

    /**
     * Re-syncs the tab bar with the pager's current item and registers the tab bar as a page
     * listener once.
     */
    @Override
    public final void onResume() {
        super.onResume();
        EmoticonTabBar tabBar = this.toolbarController;
        ViewPager pager = tabBar.viewPager;
        if (pager != null) {
            if (tabBar.currentPosition != pager.getCurrentItem()) {
                int currentItem = pager.getCurrentItem();
                if (currentItem != tabBar.currentPosition) {
                    tabBar.currentPosition = currentItem;
                    tabBar.selectTab(currentItem);
                }
            }

            if (!this.tabBarListening) {
                pager.b(tabBar);
                this.tabBarListening = true;
            }
        }

        ImageRequests.with(this).into(this.loadingGif);
        this.user = User.INSTANCE.getUserObject();
        this.emailConfirmed = this.user.plurker.emailConfirmed;
        // The flag defaults to true, so the guide task is posted 500 ms after the first resume
        // only. The flag is then written as false, and apply() stores it in the background so
        // later resumes skip the guide.
        boolean showGuide = e_2.b.getBoolean("SHOW_EMOTICON_GUIDE_INFO", true);
        if (showGuide) {
            this.handler.postDelayed(new DelayedTask(23, this), 500L);
            SharedPreferences.Editor editor = e_2.b.edit();
            editor.putBoolean("SHOW_EMOTICON_GUIDE_INFO", false);
            editor.apply();
        }

        // The adapter is set again on every resume, after the tab bar has been synced with the
        // pager.
        this.viewPager.setAdapter(this.pagerAdapter);
        this.menuButton.setVisibility(this.emailConfirmed ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // A new loader is started on each start, so the groups are fetched again whenever the
        // screen returns to the foreground.
        new EmoticonGroupLoader(this, this).startLoading();
        this.contentLayout.setVisibility(View.VISIBLE);
    }
}
