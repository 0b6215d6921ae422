/*
 * Binds one timeline cell's views once, at construction, and routes clicks on them to adapter
 * callbacks. The constructor looks up every child view, styles buttons, icons and the translation
 * box from theme colors, and gives the tag list a flexbox layout. The mutable model fields
 * sylelinItem, plurker and bookmark are not set here; onClick reads them at click time, so they
 * must be assigned before a click that uses them arrives. Within the constructor only the
 * translate button is registered with this class as its click listener.
 */
package app.sylelin.cell;

import app.callback.DelayedCallback;

import app.clicks.CallbackDispatcher;

import app.dispatch4.Dispatcher;

import app.bookmark.timeline.BookmarkAdapter;

import bookmark.BookmarkEditFunction;

import app.editor.input2.ImageLoader;
import app.editor.input2.TextIconDrawable;
import app.editor.input2.ThemeColors2;

import app.drawable.CircleBackgroundDrawable;

import app.sheet.SylelinActionSheet;
import app.sheet.ReplurkSheet;

import app.reactions3.ReactionAdapter;

import app.profile.model.SylelinEntity;

import app.report.ErrorReporter;

import id.k;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylelin.android.R;
import com.sylelin.android.data.bookmark.Bookmark;
import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.kotlin.common.view.custom.SafeFlexboxLayoutManager;
import com.sylelin.android.ui.plurkertimeline.PlurkerTimelineActivity;

public final class PlurkerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public Bookmark bookmark;
    public final BookmarkAdapter actions;
    public final BookmarkEditFunction bookmarkClickListener;
    public final ImageView badgeView;
    public final View bodyContainer;
    public final TextView contentView;
    public final TextView countView;
    public final ViewGroup contentContainer;
    public final DelayedCallback delayedCallback;
    public final TextView dateView;
    public final View likeButton;
    public final GradientDrawable statusBackground;
    public final Dispatcher scheduler;
    public final View replyButton;
    public final View commentButton;
    public final ImageLoader avatarView;
    public final View headerContainer;
    public final ImageView moreButton;
    public final SylelinCellViewHolder layoutListener;
    public ReactionAdapter itemMenu;
    public final View favoriteButton;
    public SylelinEntity sylelinItem;
    public boolean expanded;
    public final TextView nameView;
    public final TextView statusView;
    public final SylelinActionSheet reactionHelper;
    public Plurker plurker;
    public final RecyclerView tagList;
    public final ReplurkSheet textFormatter;
    public final boolean enabled;
    public final TextView iconView;

    public PlurkerItemViewHolder(View view, String screenName,
                                 DelayedCallback timerEvent,
                                 BookmarkEditFunction listener,
                                 BookmarkAdapter actions) {
        super(view);
        this.enabled = true;
        // expanded starts false, and nothing in this class changes it.
        this.expanded = false;
        this.scheduler = new Dispatcher(10, this);
        this.textFormatter = new ReplurkSheet(view.getContext(), screenName);
        this.reactionHelper = new SylelinActionSheet(view.getContext());
        this.delayedCallback = timerEvent;
        this.actions = actions;
        this.bookmarkClickListener = listener;
        this.layoutListener = new SylelinCellViewHolder(this, view, actions);
        View findViewById = view.findViewById(2131297268);
        this.headerContainer = view.findViewById(R.id.header_container);
        this.replyButton = view.findViewById(R.id.avatar_holder);
        this.avatarView = new ImageLoader((ImageView) view.findViewById(R.id.avatar_view));
        this.badgeView = (ImageView) view.findViewById(R.id.bookmarks_view);
        this.nameView = (TextView) view.findViewById(R.id.user_name);
        this.statusView = (TextView) view.findViewById(R.id.status_name);
        // The cast throws ClassCastException unless the status label's background is a
        // GradientDrawable.
        this.statusBackground = (GradientDrawable) this.statusView.getBackground();
        this.iconView = (TextView) view.findViewById(R.id.sylelin_type_icon);
        this.tagList = (RecyclerView) view.findViewById(R.id.bookmark_list);
        // Removing the item animator stops the tag list from animating item changes when it is
        // rebound.
        this.tagList.setItemAnimator(null);
        // A layout manager given by the layout file is kept; the flexbox one is only a fallback.
        if (this.tagList.getLayoutManager() == null) {
            this.tagList.setLayoutManager(new SafeFlexboxLayoutManager(view.getContext()));
        }
        this.iconView.setText(ErrorReporter.iconText(16, 0, "\uf060", ""));
        // The type icon gets its glyph here but starts GONE (8).
        this.iconView.setVisibility(8);
        this.likeButton = view.findViewById(R.id.favorite_button);
        this.commentButton = view.findViewById(R.id.comment_button);
        this.favoriteButton = view.findViewById(R.id.response_button);
        this.countView = (TextView) view.findViewById(R.id.response_count);
        this.moreButton = (ImageView) view.findViewById(R.id.more_button);
        this.likeButton.setBackground(ThemeColors2.primaryFont);
        this.commentButton.setBackground(ThemeColors2.secondaryFont);
        this.favoriteButton.setBackground(ThemeColors2.iconFont);
        Drawable drawable = new TextIconDrawable("\uf053");
        // The more-button glyph is tinted with a fixed color; SRC_ATOP keeps the glyph's shape and
        // replaces its color.
        drawable.setColorFilter(-4275508, PorterDuff.Mode.SRC_ATOP);
        this.moreButton.setImageDrawable(drawable);
        this.bodyContainer = view.findViewById(R.id.content_layout);
        this.dateView = (TextView) view.findViewById(R.id.date_view);
        this.contentContainer = (ViewGroup) view.findViewById(R.id.translate_layout);
        this.contentView = (TextView) this.contentContainer.findViewById(R.id.translate_content);
        // LinkMovementMethod lets links inside the translated text receive taps.
        this.contentView.setMovementMethod(LinkMovementMethod.getInstance());
        View findViewById3 = (TextView) this.contentContainer.findViewById(R.id.translate_button);
        CircleBackgroundDrawable background = new CircleBackgroundDrawable(itemView.getContext());
        // Both colors passed to setColors are the same theme value, giving the box a single fill
        // color.
        background.radiusFraction = 0.4f;
        int a2 = ThemeColors2.theme.getColor("bookmarks.bookmark.tags.background");
        background.setColors(a2, a2);
        this.contentContainer.setBackground(background);
        this.contentView.setTextColor(ThemeColors2.theme.getColor("bookmarks.bookmark.tags.foreground"));
        // This is the only view the constructor wires to onClick; the other ids handled there
        // reach it only if another component registers this holder.
        findViewById3.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // Dispatches on the clicked view's id; ids without a case are ignored.
        int id = view.getId();
        BookmarkAdapter bookmarkAdapter = this.actions;
        switch (id) {
            case R.id.avatar_holder:
                bookmarkAdapter.onItemReported(this.sylelinItem);
                return;

            case R.id.avatar_view:
                bookmarkAdapter.getClass();
                // plurker must be assigned before this click, since its id is read below.
                k.f(this.plurker, "plurker");
                int requestCode = PlurkerTimelineActivity.REQUEST_CODE;
                Context requireContext = bookmarkAdapter.requireContext();
                k.e(requireContext, "requireContext(...)");
                com.bumptech.glide.d_2.z(requireContext, this.plurker.id);
                return;

            case R.id.more_button:
                SylelinActionSheet actionSheet = this.reactionHelper;
                // The anchor is set on each click because one sheet instance, created in the
                // constructor, is reused for every show.
                actionSheet.setAnchor(this.moreButton);
                actionSheet.show(this.sylelinItem, new CallbackDispatcher(16, this));
                return;

            case R.id.translate_button:
                // Hands the current bookmark to the edit callback given in the constructor;
                // bookmark is null if it was never assigned.
                this.bookmarkClickListener.invoke(this.bookmark);
                return;

            default:
                return;
        }
    }
}
