/*
 * Inflates fragment_forum_home and keeps its toolbar, forum header, article list, floating buttons
 * and loader as final references. inflate is the entry point: it builds the root, optionally
 * attaches it, then resolves each view by id once and hands all seventeen to the constructor,
 * which only stores them. Fields are never looked up again, so a view replaced after inflation is
 * not reflected here.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sylelin.android.R;
import com.sylelin.android.kotlin.view.SylelinLoadingView;

/**
 * The views of the forum home screen (layout fragment_forum_home) that ForumHomeFragment uses.
 */
public final class ForumHomeBinding {
    public final FrameLayout root;
    public final Toolbar toolbar;
    public final ImageView ivBack;
    public final ImageView ivSearch;
    public final ImageView ivNotification;
    public final ImageView ivMore;
    public final NestedScrollView nestedScrollView;
    public final LinearLayout layoutForumInfo;
    public final ImageView ivForumBackground;
    public final TextView tvForumTitle;
    public final TextView tvForumMemberCount;
    public final TextView tvJoinForum;
    public final TextView tvCategory;
    public final RecyclerView rvArticles;
    public final FloatingActionButton fabScrollTop;
    public final FloatingActionButton fabForumNewPost;
    public final SylelinLoadingView loadingView;

    /**
     * Stores the arguments as given; nothing here checks for null.
     */
    public ForumHomeBinding(FrameLayout root, Toolbar toolbar, ImageView ivBack, ImageView ivSearch,
            ImageView ivNotification, ImageView ivMore, NestedScrollView nestedScrollView, LinearLayout layoutForumInfo,
            ImageView ivForumBackground, TextView tvForumTitle, TextView tvForumMemberCount, TextView tvJoinForum,
            TextView tvCategory, RecyclerView rvArticles, FloatingActionButton fabScrollTop,
            FloatingActionButton fabForumNewPost, SylelinLoadingView loadingView) {
        this.root = root;
        this.toolbar = toolbar;
        this.ivBack = ivBack;
        this.ivSearch = ivSearch;
        this.ivNotification = ivNotification;
        this.ivMore = ivMore;
        this.nestedScrollView = nestedScrollView;
        this.layoutForumInfo = layoutForumInfo;
        this.ivForumBackground = ivForumBackground;
        this.tvForumTitle = tvForumTitle;
        this.tvForumMemberCount = tvForumMemberCount;
        this.tvJoinForum = tvJoinForum;
        this.tvCategory = tvCategory;
        this.rvArticles = rvArticles;
        this.fabScrollTop = fabScrollTop;
        this.fabForumNewPost = fabForumNewPost;
        this.loadingView = loadingView;
    }

    /**
     * parent must be non-null when attachToParent is true, since the root is then added to it.
     */
    public static ForumHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own root, which the FrameLayout cast
        // needs; with true, inflate would return parent instead. Passing parent still gives the
        // root layout params generated from it.
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.fragment_forum_home, parent, false);
        // Attaching by hand after the cast gives the same result as inflating attached, while
        // keeping the binding's root the layout root.
        if (attachToParent) {
            parent.addView(root);
        }
        // findViewById returns null for an id absent from the layout, and that null is stored
        // unchecked; each result is cast to its parameter's type, so an id bound to another view
        // class throws ClassCastException here.
        return new ForumHomeBinding(root, root.findViewById(R.id.forum_home_toolbar),
                root.findViewById(R.id.forum_home_back), root.findViewById(R.id.forum_home_search),
                root.findViewById(R.id.forum_home_notification), root.findViewById(R.id.forum_home_more),
                root.findViewById(R.id.forum_home_scroll), root.findViewById(R.id.forum_home_info),
                root.findViewById(R.id.forum_home_background), root.findViewById(R.id.forum_home_title),
                root.findViewById(R.id.forum_home_member_count), root.findViewById(R.id.forum_home_join),
                root.findViewById(R.id.forum_home_category), root.findViewById(R.id.forum_home_articles),
                root.findViewById(R.id.forum_home_scroll_top), root.findViewById(R.id.forum_home_new_article),
                root.findViewById(R.id.forum_home_loading));
    }
}
