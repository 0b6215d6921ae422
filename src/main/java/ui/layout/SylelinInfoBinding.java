package ui.layout;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylelin.android.R;
import com.sylelin.android.util.view.SylelinTextButton;

/**
 * The views of the article's status block on the forum response page (layout forum_sylelin_info):
 * the like and coin counts in their row, the divider shown while both are empty, the response
 * count header, and the button that loads earlier responses in its row.
 */
public final class SylelinInfoBinding {
    public final LinearLayout root;
    public final LinearLayout reactionLayout;
    public final SylelinTextButton likeButton;
    public final SylelinTextButton coinButton;
    public final View divider;
    public final TextView responseCountText;
    public final LinearLayout infoLayout;
    public final SylelinTextButton loadMoreButton;

    public SylelinInfoBinding(LinearLayout root, LinearLayout reactionLayout, SylelinTextButton likeButton,
            SylelinTextButton coinButton, View divider, TextView responseCountText, LinearLayout infoLayout,
            SylelinTextButton loadMoreButton) {
        this.root = root;
        this.reactionLayout = reactionLayout;
        this.likeButton = likeButton;
        this.coinButton = coinButton;
        this.divider = divider;
        this.responseCountText = responseCountText;
        this.infoLayout = infoLayout;
        this.loadMoreButton = loadMoreButton;
    }

    /** Binds an inflated forum_sylelin_info; a missing view is named in the exception. */
    public static SylelinInfoBinding bind(View view) {
        return new SylelinInfoBinding((LinearLayout) view,
                required(view, R.id.forum_sylelin_reactions), required(view, R.id.forum_sylelin_likes),
                required(view, R.id.forum_sylelin_coins), required(view, R.id.forum_sylelin_no_reactions),
                required(view, R.id.forum_sylelin_response_count), required(view, R.id.forum_sylelin_previous),
                required(view, R.id.forum_sylelin_load_previous));
    }

    public static <T extends View> T required(View view, int id) {
        T child = view.findViewById(id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return child;
    }
}
