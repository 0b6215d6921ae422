/*
 * Binds and styles one timeline cell and sends its clicks to the TimelineFragment passed in as
 * actions. The constructor takes the cell binding plus flags and ids, and builds helper
 * controllers for content and polls. It gives the reaction list a flexbox layout manager when it
 * has none, and it themes the labels and buttons once, since a holder's views are reused across
 * binds. onClick then reads the bound sylelin or plurker and, depending on the clicked view's id,
 * calls the fragment, an action sheet or the view model's repository.
 */
package app.dispatch5;

import app.adapter.EventActionHandler;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SylelinCellBinding;

import app.sylelin.cell.SylelinCellViewHolder;

import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.user.User;
import com.sylelin.android.kotlin.common.view.custom.SafeFlexboxLayoutManager;
import com.sylelin.android.kotlin.reactions.view.list.ReactionsListView;
import com.sylelin.android.ui.plurkertimeline.PlurkerTimelineActivity;
import com.sylelin.android.util.view.SylelinTextButton;

import app.drawable.CircleBackgroundDrawable;

import app.profile.model.SylelinEntity;

import kotlin.jvm.internal.Intrinsics;

import app.report.ErrorReporter;

import kotlin.Lazy;
import kotlin.LazyKt;

import loader.BitmapLoader;

import app.sylelin.poll.PollViewHolder;

import app.feed.flow.SylelinRepository;

import app.callback.DelayedCallback;

import app.sheet.SylelinActionSheet;

import app.timeline3.TimelineFragment;

import app.editor.input2.TextIconDrawable;
import app.editor.input2.ThemeColors2;

/**
 * Row holder for one sylelin in the timeline. It handles clicks itself, switching on the id of the
 * clicked view.
 */
public final class SylelinViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final SylelinCellBinding binding;
    public final SylelinCellViewHolder contentController;
    public final TimelineFragment actions;
    public final boolean showTime;
    public final DelayedCallback menuController;
    /**
     * These are set when a sylelin is bound. Each click branch below skips its action while the
     * value it needs is still null.
     */
    public SylelinEntity sylelin;
    public Plurker plurker;
    public User user;

    public final boolean showPinnedLabel;
    public final String sylelinId;
    public final String ownerId;
    public final String language;
    /**
     * Computed on first access through LambdaDispatcher(0, this), not in the constructor.
     */
    public final Lazy expandedState;
    public boolean isHighlighted;
    public final PollViewHolder pollController;
    public boolean showUnread;

    /**
     * Parameter order matters: b becomes showTime, b2 becomes showPinnedLabel, s becomes sylelinId
     * and is also handed to the poll controller, s2 becomes ownerId, and s3 becomes language.
     */
    public SylelinViewHolder(SylelinCellBinding reactionsItemBinding, boolean b, boolean b2, String s, String s2, String s3, TimelineFragment timelineFragment) {
        // The item view is the binding's root, so itemView and binding.root are the same view.
        super(reactionsItemBinding.root);
        this.binding = reactionsItemBinding;
        this.showTime = b;
        this.showPinnedLabel = b2;
        this.sylelinId = s;
        this.ownerId = s2;
        this.language = s3;
        this.actions = timelineFragment;
        this.menuController = new DelayedCallback(23, this);
        this.expandedState = LazyKt.lazy(new LambdaDispatcher(0, this));
        this.showUnread = true;
        final View itemView = this.itemView;
        this.contentController = new SylelinCellViewHolder(this, itemView, timelineFragment);
        // The poll controller is bound to the binding's poll layout and the same sylelin id s.
        this.pollController = new PollViewHolder(reactionsItemBinding.pollLayout, s);
        ReactionsListView reactionListView = reactionsItemBinding.reactionsList;
        // A layout manager is added only when the list has none, so one already set on the view is
        // kept rather than replaced.
        if (reactionListView.getLayoutManager() == null) {
            Context layoutContext = reactionListView.getContext();
            Intrinsics.checkNotNullExpressionValue(layoutContext, "getContext(...)");
            reactionListView.setLayoutManager(new SafeFlexboxLayoutManager(layoutContext, 0));
        }
        // With a null item animator the reaction list applies changes without add, remove or
        // change animations.
        reactionListView.setItemAnimator(null);
        reactionsItemBinding.qualifierButton.setRoundBackgroundRadius(0.5F);
        final Context context = this.itemView.getContext();
        String icon_like = "\uF02F";
        // The like label gets a circle background tinted through an SRC_ATOP color filter, opaque
        // white text (-1), and a label made of an icon glyph followed by a space and a string
        // resource.
        CircleBackgroundDrawable circleBackgroundDrawable = new CircleBackgroundDrawable(context, 0);
        circleBackgroundDrawable.setColorFilter(-12942064, PorterDuff.Mode.SRC_ATOP);
        TextView likeCountView = reactionsItemBinding.replurkedLabel;
        likeCountView.setTextColor(-1);
        likeCountView.setBackground(circleBackgroundDrawable);
        SpannableStringBuilder buildIconLabel = ErrorReporter.buildIconLabel(11, 0, icon_like, " " + this.itemView.getResources().getString(2131887135));
        likeCountView.setText(buildIconLabel);
        TextView textView = reactionsItemBinding.pornIndicator;
        String icon_blank = "\uF060";
        String text_blank = "";
        // The indicator shows only an icon with empty text after it, and it starts GONE (8); the
        // constructor never makes it visible.
        SpannableStringBuilder buildIconLabel2 = ErrorReporter.buildIconLabel(16, 0, icon_blank, text_blank);
        textView.setText(buildIconLabel2);
        textView.setVisibility(8);
        SylelinTextButton pornLockButton = reactionsItemBinding.pornMaskButton;
        pornLockButton.setRoundBackgroundRadius(0.3F);
        pornLockButton.applyColor(ThemeColors2.theme.getThemeColor("timeline.sylelin.pornLock.background"));
        pornLockButton.setTextColor(ThemeColors2.theme.getThemeColor("timeline.sylelin.pornLock.foreground"));
        // Registers this holder as the mask button's click listener, so that button's clicks reach
        // onClick below.
        pornLockButton.setOnClickListener(this);
        reactionsItemBinding.coinsButton.setRoundBackgroundColor(ThemeColors2.linkColor);
        reactionsItemBinding.markIcon.setBackground(ThemeColors2.primaryFont);
        reactionsItemBinding.highlightMark.setBackground(ThemeColors2.secondaryFont);
        reactionsItemBinding.privacyBadge.setBackground(ThemeColors2.iconFont);
        String icon_caretRight = "\uF053";
        // The more button's caret icon is drawn from a text glyph and tinted through an SRC_ATOP
        // color filter.
        TextIconDrawable textIconDrawable = new TextIconDrawable(icon_caretRight);
        textIconDrawable.setColorFilter(-4275508, PorterDuff.Mode.SRC_ATOP);
        reactionsItemBinding.moreButton.setImageDrawable(textIconDrawable);
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        final TimelineFragment act = this.actions;
        switch (view.getId()) {
            case 2131296396: {
                SylelinEntity sylelin = this.sylelin;
                // Clicks that arrive before a sylelin is bound are ignored.
                if (sylelin != null) {
                    act.onItemReported(sylelin);
                }
                return;
            }
            case 2131297074: {
                // Without a bound plurker nothing happens; otherwise the view's context and the
                // plurker's id are passed to d_2.z.
                Plurker plurker = this.plurker;
                if (plurker != null) {
                    long playerId = plurker.id;
                    int launchMode = PlurkerTimelineActivity.REQUEST_CODE;
                    Context context = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    com.bumptech.glide.d_2.z(context, playerId);
                }
                return;
            }
            case 2131297077: {
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                // A new action sheet is created on each click and anchored to the clicked view. It
                // is handed an EventActionHandler built from this holder, the sylelin, the view,
                // the row's context and kind 4.
                SylelinActionSheet sylelinActionSheet = new SylelinActionSheet(context);
                sylelinActionSheet.setAnchor(view);
                final Context context2 = this.itemView.getContext();
                SylelinEntity sylelin = this.sylelin;
                // The sheet is built and anchored even with no bound sylelin, but it is shown only
                // when one is bound.
                if (sylelin != null) {
                    sylelinActionSheet.show(sylelin, new EventActionHandler(this, sylelin, view, context2, 4));
                }
                return;
            }
            case 2131297171: {
                // reveal the porn-locked sylelin and hide the lock button
                SylelinEntity sylelin = this.sylelin;
                if (sylelin == null) return;
                ((SylelinRepository) act.getTimelineViewModel().repository).seenIds.add(sylelin.id);
                // The id is added to seenIds of the timeline view model's repository before the
                // mask button is hidden, so the revealed state is kept outside this recycled
                // holder.
                SylelinTextButton pornLockButton = this.binding.pornMaskButton;
                pornLockButton.setVisibility(8);
                return;
            }
            default:
                return;
        }
    }
}
