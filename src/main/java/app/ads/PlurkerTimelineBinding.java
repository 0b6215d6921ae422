/*
 * Inflates the plurker timeline layout once and looks up each of its views by id a single time,
 * keeping them in final fields so callers never search the tree again. Callers go through inflate,
 * since the constructor is private; it inflates without a parent, then hands the root to the
 * constructor, which fills every field before the binding is returned.
 */
package app.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.sylelin.android.R;
import com.sylelin.android.ui.plurkertimeline.HeaderLayout;
import com.sylelin.android.ui.plurkertimeline.PlurkerTimelineRootLayout;
import com.sylelin.android.util.view.SylelinAutoScaleTextView;

/**
 * The views of one plurker's timeline (layout activity_plurker_timeline), which
 * PlurkerTimelineActivity, its pager controller and its image callbacks read: the two-page pager,
 * the profile header that scrolls away and the title bar with its menu icons.
 */
public final class PlurkerTimelineBinding {
    /**
     * The inflated layout's root, under which every id below is looked up.
     */
    public final PlurkerTimelineRootLayout root;
    public final ImageView backgroundImage;
    public final ViewPager mainViewPager;
    public final ViewGroup stickyHeaderContainer;
    public final HeaderLayout headerLayout;
    public final View header;
    public final ImageView profileAvatarImageView;
    public final ViewGroup titleContainer;
    public final SylelinAutoScaleTextView displayNameText;
    public final LinearLayout titleBarLayout;
    public final FrameLayout avatar;
    public final ImageView appbarProfileImageview;
    public final FrameLayout title;
    public final SylelinAutoScaleTextView appbarDisplayNameText;
    public final TextView replyMenuText;
    public final TextView shareMenuText;
    public final TextView deleteMenuText;

    /**
     * Each field is filled once here. An id the layout lacks leaves its field null instead of
     * failing now. A view whose class does not match its field's type throws ClassCastException at
     * this assignment, because the generic findViewById result is cast where it is assigned.
     */
    private PlurkerTimelineBinding(PlurkerTimelineRootLayout root) {
        this.root = root;
        this.backgroundImage = root.findViewById(R.id.background_image);
        this.mainViewPager = root.findViewById(R.id.main_view_pager);
        this.stickyHeaderContainer = root.findViewById(R.id.sticky_header_container);
        this.headerLayout = root.findViewById(R.id.header_layout);
        this.header = root.findViewById(R.id.header);
        this.profileAvatarImageView = root.findViewById(R.id.profile_avatar_image_view);
        this.titleContainer = root.findViewById(R.id.title_container);
        this.displayNameText = root.findViewById(R.id.display_name_text);
        this.titleBarLayout = root.findViewById(R.id.title_bar_layout);
        this.avatar = root.findViewById(R.id.avatar);
        this.appbarProfileImageview = root.findViewById(R.id.appbar_profile_imageview);
        this.title = root.findViewById(R.id.title);
        this.appbarDisplayNameText = root.findViewById(R.id.appbar_display_name_text);
        this.replyMenuText = root.findViewById(R.id.reply_menu_text);
        this.shareMenuText = root.findViewById(R.id.share_menu_text);
        this.deleteMenuText = root.findViewById(R.id.delete_menu_text);
    }

    /**
     * With a null parent and attachToRoot false, the root's layout params from the XML are not
     * applied until a parent adds it. The cast throws ClassCastException if the layout's root
     * element is not a PlurkerTimelineRootLayout.
     */
    public static PlurkerTimelineBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_plurker_timeline, null, false);
        return new PlurkerTimelineBinding((PlurkerTimelineRootLayout) root);
    }
}
