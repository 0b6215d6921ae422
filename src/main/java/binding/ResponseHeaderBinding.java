package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sylelin.android.kotlin.reactions.view.list.ReactionsListView;
import com.sylelin.android.util.view.SylelinTextButton;

/**
 * The views of the response screen's header row (layout 2131493200), which ResponseAdapter binds
 * and hands to ResponseBinder. Fields carry the names ResponseBinder and its listeners read them
 * by; the comment of each says which view of the row it is.
 */
public final class ResponseHeaderBinding {
    /** The bookmark pin. */
    public final SylelinTextButton searchView;
    /** The coins badge. */
    public final SylelinTextButton containerLayout;
    public final TextView labelView;
    public final TextView detailView;
    /** The collapsed row, shown or hidden with the header divider flag. */
    public final ConstraintLayout dividerView;
    /** The favorite count. */
    public final SylelinTextButton navContainer;
    public final SylelinTextButton firstOptionButton;
    /** The options row, shown while the header is expanded. */
    public final LinearLayout scrimLayout;
    public final SylelinTextButton secondOptionButton;
    public final View topDivider;
    public final TextView contentTextView;
    public final ImageView moreImageView;
    public final RelativeLayout sylelinContainer;
    /** The separator, shown when the info bar is hidden. */
    public final View contentView;
    public final LinearLayout pollLayout;
    /** The limited-audience line. */
    public final SylelinTextButton headerLayout;
    /** The reactions list. */
    public final ReactionsListView searchBar;
    /** The reaction total. */
    public final SylelinTextButton toolbar;
    /** The replurker count. */
    public final SylelinTextButton searchToolbar;
    /** The response count line. */
    public final TextView navButton;
    public final LinearLayout root;
    /** The info bar holding the counts and badges. */
    public final LinearLayout pendingAnimator;

    public ResponseHeaderBinding(SylelinTextButton bookmarkButton, SylelinTextButton primaryButton,
            TextView labelView, TextView detailView, ConstraintLayout collapsedLayout,
            SylelinTextButton likeButton, SylelinTextButton firstOptionButton, LinearLayout optionsLayout,
            SylelinTextButton secondOptionButton, View topDivider, TextView contentTextView,
            ImageView moreImageView, RelativeLayout sylelinContainer, View dividerView,
            LinearLayout pollLayout, SylelinTextButton privateButton, ReactionsListView reactionsListView,
            SylelinTextButton reactionButton, SylelinTextButton replurkButton, TextView footerTextView,
            LinearLayout rootLayout, LinearLayout infoBarLayout) {
        this.searchView = bookmarkButton;
        this.containerLayout = primaryButton;
        this.labelView = labelView;
        this.detailView = detailView;
        this.dividerView = collapsedLayout;
        this.navContainer = likeButton;
        this.firstOptionButton = firstOptionButton;
        this.scrimLayout = optionsLayout;
        this.secondOptionButton = secondOptionButton;
        this.topDivider = topDivider;
        this.contentTextView = contentTextView;
        this.moreImageView = moreImageView;
        this.sylelinContainer = sylelinContainer;
        this.contentView = dividerView;
        this.pollLayout = pollLayout;
        this.headerLayout = privateButton;
        this.searchBar = reactionsListView;
        this.toolbar = reactionButton;
        this.searchToolbar = replurkButton;
        this.navButton = footerTextView;
        this.root = rootLayout;
        this.pendingAnimator = infoBarLayout;
    }
}
