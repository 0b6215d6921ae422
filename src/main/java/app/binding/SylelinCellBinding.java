/*
 * Groups the twenty-two views of one timeline cell so a holder can reach each child through a
 * field instead of looking it up again; every field is public and final, and each is set once from
 * the argument of the same name.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylelin.android.kotlin.reactions.view.list.ReactionsListView;
import com.sylelin.android.util.view.SylelinTextButton;

/**
 * View binding of one sylelin cell on a timeline (TimelineFragment.createViewHolder looks the
 * views up), one field per child the timeline and its SylelinViewHolder use. The constructor only
 * stores the references; root is the cell's own root view.
 */
public final class SylelinCellBinding {
    /**
     * container and root are both RelativeLayouts and are the first and last constructor
     * arguments, so passing them the other way round still compiles.
     */
    public final RelativeLayout container;
    public final ImageView birthdayIcon;
    /**
     * markIcon, timeDivider, highlightMark and privacyBadge are typed as plain View, so any view
     * class can fill those slots.
     */
    public final View markIcon;
    public final TextView dateText;
    public final TextView timeText;
    /**
     * coinsButton, qualifierButton and pornMaskButton share the SylelinTextButton type, so only
     * their argument order tells them apart.
     */
    public final SylelinTextButton coinsButton;
    public final View timeDivider;
    public final View highlightMark;
    public final ImageView avatar;
    public final TextView responseCount;
    public final ImageView moreButton;
    public final TextView displayName;
    public final SylelinTextButton qualifierButton;
    public final TextView pornIndicator;
    public final LinearLayout pollLayout;
    public final SylelinTextButton pornMaskButton;
    public final View privacyBadge;
    public final ReactionsListView reactionsList;
    public final TextView replurkedLabel;
    public final LinearLayout replurkerLayout;
    public final TextView replurkerName;
    public final RelativeLayout root;

    /**
     * Arguments are positional and many share a type: four Views, seven TextViews, three
     * ImageViews, three SylelinTextButtons, two LinearLayouts and two RelativeLayouts. The
     * compiler cannot catch two swapped arguments of the same type, so a call must follow this
     * exact order.
     */
    public SylelinCellBinding(RelativeLayout container, ImageView birthdayIcon, View markIcon, TextView dateText, TextView timeText, SylelinTextButton coinsButton, View timeDivider, View highlightMark, ImageView avatar, TextView responseCount, ImageView moreButton, TextView displayName, SylelinTextButton qualifierButton, TextView pornIndicator, LinearLayout pollLayout, SylelinTextButton pornMaskButton, View privacyBadge, ReactionsListView reactionsList, TextView replurkedLabel, LinearLayout replurkerLayout, TextView replurkerName, RelativeLayout root) {
        this.container = container;
        this.birthdayIcon = birthdayIcon;
        this.markIcon = markIcon;
        this.dateText = dateText;
        this.timeText = timeText;
        this.coinsButton = coinsButton;
        this.timeDivider = timeDivider;
        this.highlightMark = highlightMark;
        this.avatar = avatar;
        this.responseCount = responseCount;
        this.moreButton = moreButton;
        this.displayName = displayName;
        this.qualifierButton = qualifierButton;
        this.pornIndicator = pornIndicator;
        this.pollLayout = pollLayout;
        this.pornMaskButton = pornMaskButton;
        this.privacyBadge = privacyBadge;
        this.reactionsList = reactionsList;
        this.replurkedLabel = replurkedLabel;
        this.replurkerLayout = replurkerLayout;
        this.replurkerName = replurkerName;
        this.root = root;
    }
}
