/*
 * List adapter for the reaction row of one owner id. Each entry is an add-reaction button, an
 * add-reaction-with-text button, or an existing reaction with its emoticon, count and clicked
 * flag. Callers pass the owner id with each new list, and every click or long click is reported to
 * the ReactionListener with that id. getItemViewType maps entry classes to types 0, 1 and 2,
 * onCreateViewHolder builds the matching holder with handlers that call back into this adapter,
 * and onBindViewHolder fills it.
 */
package app.reactions3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.reactions.AddReactionsEntity;
import app.reactions.AddReactionsWithTextEntity;
import app.reactions.ListEntry;
import app.reactions.ReactionEntity;

import app.clicks.ActionClickListener;

import app.editor.input2.ThemeColors2;

import app.ui.holder2.ReactionViewHolder;
import app.ui.holder2.ItemLongClickListener;
import app.ui.holder2.AddReactionViewHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.google.android.gms.internal.measurement.n2_2;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.core.content.ContextCompat;

import app.report.ErrorReporter;

import app.ui.holder2.ReactionItemBinding;

import app.views.ViewFinder;

public final class ReactionAdapter extends ListAdapter<ListEntry, RecyclerView.ViewHolder> {
    /**
     * May be null; every handler checks it before calling.
     */
    public final ReactionListener listener;
    /**
     * -1 until the first submitListWithId. Handlers read it at click time, so they always report
     * the id of the latest submitted list.
     */
    public long ownerId;

    public ReactionAdapter(ReactionListener listener) {
        super(ReactionDiffCallback.INSTANCE);
        this.listener = listener;
        this.ownerId = -1;
    }

    public final void submitListWithId(long ownerId, List<? extends ListEntry> list) {
        this.ownerId = ownerId;
        // ownerId is updated before the diff runs, so from now on even rows still showing the
        // previous list report the new id.
        super.submitList((List<ListEntry>) list);
    }

    @Override
    public int getItemViewType(int position) {
        // Types are 0 for add-reaction, 1 for add-reaction with text and 2 for a reaction, and
        // they must match onCreateViewHolder's branches.
        ListEntry item = getItem(position);
        if (item instanceof AddReactionsEntity) {
            return 0;
        }
        if (item instanceof AddReactionsWithTextEntity) {
            return 1;
        }
        if (item instanceof ReactionEntity) {
            return 2;
        }
        // Any other ListEntry subtype is rejected here.
        throw new IllegalArgumentException("Unknown view type");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ListEntry item = getItem(position);
        // Both add-reaction entries share AddReactionViewHolder; the first argument is true only for
        // the with-text entry.
        if (item instanceof AddReactionsEntity) {
            ((AddReactionViewHolder) holder).bind(false, ((AddReactionsEntity) item).isSelected);
        } else if (item instanceof AddReactionsWithTextEntity) {
            ((AddReactionViewHolder) holder).bind(true, ((AddReactionsWithTextEntity) item).isSelected);
        } else {
            // Any other entry type has already failed in getItemViewType before a holder exists.
            if (!(item instanceof ReactionEntity)) {
                throw new NoWhenBranchMatchedException();
            }
            ReactionViewHolder rowHolder = (ReactionViewHolder) holder;
            ReactionEntity reaction = (ReactionEntity) item;
            Intrinsics.checkNotNullParameter(reaction, "reaction");
            ReactionItemBinding binding = rowHolder.binding;
            // The context comes from the row root and is used for image loading and color lookups.
            Context context = ((FrameLayout) binding.root).getContext();
            Intrinsics.checkNotNull(context);
            ImageView icon = (ImageView) binding.icon;
            // Loads this reaction's emoticon image into the icon view.
            RequestBuilder request = Glide.with(context).load(reaction.emoticon.url).placeholder(2131230997);
            request.into(icon);
            // The count is shown as plain digits, so 12 becomes "12".
            String countText = String.valueOf(reaction.count);
            TextView countView = (TextView) binding.text;
            countView.setText(countText);
            View bubble = (ConstraintLayout) binding.bubble;
            // The bubble shows only when clicked is exactly TRUE; null counts as not clicked.
            ErrorReporter.setVisible(bubble, Intrinsics.areEqual(reaction.clicked, Boolean.TRUE));
            // Listeners are replaced on every bind so a recycled holder acts on the reaction it
            // now shows.
            ActionClickListener clickListener = new ActionClickListener(3, rowHolder, reaction);
            View root = (FrameLayout) binding.root;
            root.setOnClickListener(clickListener);
            root.setOnLongClickListener(new ItemLongClickListener(rowHolder, reaction));
            // The bubble tint and the count color each pick one of two color resources, depending
            // on whether the theme background is light.
            boolean darkTheme = !ThemeColors2.isLightBackground();
            bubble.setBackgroundTintList(ContextCompat.getColorStateList(context, darkTheme ? 2131100539 : 2131100538));
            countView.setTextColor(ContextCompat.getColorStateList(context, darkTheme ? 2131100541 : 2131100540));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Both add-reaction types share one layout and one holder class; bind's first argument
        // tells them apart.
        if (viewType == 0 || viewType == 1) {
            View inflate = n2_2.d(parent, 2131493032, parent, false);
            // missingId always names the view being looked up, so a failed lookup reports that
            // view's resource name.
            int missingId = 2131296849;
            ConstraintLayout bubble = (ConstraintLayout) ViewFinder.findView(inflate, 2131296849);
            if (bubble != null) {
                missingId = 2131297440;
                TextView text = (TextView) ViewFinder.findView(inflate, 2131297440);
                if (text != null) {
                    missingId = 2131297619;
                    ImageView icon = (ImageView) ViewFinder.findView(inflate, 2131297619);
                    if (icon != null) {
                        ReactionItemBinding binding = new ReactionItemBinding((FrameLayout) inflate, bubble, text, icon);
                        // A tap on either add button goes to onAddReactionClick, which receives no
                        // entry.
                        Function0 addReactionEventHandler = this::onAddReactionClick;
                        return new AddReactionViewHolder(binding, addReactionEventHandler);
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        }
        if (viewType == 2) {
            // Reaction rows use their own layout, whose count view has a different id from the add
            // button's text view.
            View inflate2 = n2_2.d(parent, 2131493046, parent, false);
            int missingId2 = 2131296849;
            ConstraintLayout bubble2 = (ConstraintLayout) ViewFinder.findView(inflate2, 2131296849);
            if (bubble2 != null) {
                missingId2 = 2131297468;
                TextView count = (TextView) ViewFinder.findView(inflate2, 2131297468);
                if (count != null) {
                    missingId2 = 2131297619;
                    ImageView icon2 = (ImageView) ViewFinder.findView(inflate2, 2131297619);
                    if (icon2 != null) {
                        ReactionItemBinding binding2 = new ReactionItemBinding((FrameLayout) inflate2, bubble2, count, icon2);
                        // Click (kind 0) and long click (kind 1) get separate handlers, and both
                        // read listener and ownerId from this adapter at call time.
                        ReactionEventHandler handleReactionClick = new ReactionEventHandler(this, 0);
                        ReactionEventHandler handleReactionLongClick = new ReactionEventHandler(this, 1);
                        return new ReactionViewHolder(binding2, handleReactionClick, handleReactionLongClick);
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(missingId2)));
        }
        // Any view type other than 0, 1 or 2 is rejected.
        throw new IllegalArgumentException("Unknown view type");
    }

    // A tap on an add-reaction button; like the reaction handlers, it reports the current ownerId.
    private Unit onAddReactionClick() {
        if (listener != null) {
            listener.onAddReactionClick(ownerId);
        }
        return Unit.INSTANCE;
    }
}
