package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sylelin.android.R;
import com.sylelin.android.util.view.SylelinTextButton;

import static ui.layout.SylelinInfoBinding.required;

/**
 * The article at the top of the forum response page (layout article_fragment, as the forum lists
 * show it), under the names ForumSylelinFragment reads: the author row (contentLayout) with the
 * avatar, name, porn mark, time and menu; the content; the porn lock; the response, like and coin
 * buttons (a layout, an icon and a count each); and the overlay that covers the article for
 * non-members.
 */
public final class ForumArticleBinding {
    public final LinearLayout rootLayout;
    public final ConstraintLayout contentLayout;
    public final ImageView iconView;
    public final TextView dateView;
    public final TextView countView;
    public final TextView shareView;
    public final AppCompatImageView avatarView;
    public final TextView nameView;
    public final SylelinTextButton actionButton;
    public final RelativeLayout responseLayout;
    public final TextView responseIconView;
    public final TextView responseCountView;
    public final RelativeLayout likeLayout;
    public final TextView likeIconView;
    public final TextView likeCountView;
    public final RelativeLayout coinLayout;
    public final TextView coinIconView;
    public final TextView coinCountView;
    public final FrameLayout overlayView;

    private ForumArticleBinding(View view) {
        this.rootLayout = (LinearLayout) view;
        this.contentLayout = required(view, R.id.article_cell_author);
        this.iconView = required(view, R.id.article_cell_avatar);
        this.dateView = required(view, R.id.article_cell_name);
        this.countView = required(view, R.id.article_cell_porn_icon);
        this.shareView = required(view, R.id.article_cell_time);
        this.avatarView = required(view, R.id.article_cell_menu);
        this.nameView = required(view, R.id.article_cell_content);
        this.actionButton = required(view, R.id.article_cell_porn_lock);
        this.responseLayout = required(view, R.id.article_cell_response_layout);
        this.responseIconView = required(view, R.id.article_cell_response_icon);
        this.responseCountView = required(view, R.id.article_cell_response_count);
        this.likeLayout = required(view, R.id.article_cell_like_layout);
        this.likeIconView = required(view, R.id.article_cell_like_icon);
        this.likeCountView = required(view, R.id.article_cell_like_count);
        this.coinLayout = required(view, R.id.article_cell_coin_layout);
        this.coinIconView = required(view, R.id.article_cell_coin_icon);
        this.coinCountView = required(view, R.id.article_cell_coin_count);
        this.overlayView = required(view, R.id.article_cell_overlay);
    }

    /** Binds an inflated article_fragment; a missing view is named in the exception. */
    public static ForumArticleBinding bind(View view) {
        return new ForumArticleBinding(view);
    }
}
