/*
 * Shows a list of shortcut settings, made of section titles and shortcut rows, in a RecyclerView,
 * and diffs list updates through ItemDiffCallback. getItemViewType maps title items to type 1 and
 * shortcut items to type 2, and onCreateViewHolder inflates and binds the layout for each type.
 * onBindViewHolder fills a holder with theme colours, text, image and click handlers. A shortcut
 * row gets an icon chosen by the shortcut's content class, a toggle tinted from isPinned, and an
 * action button. Their clicks go to ShortcutClickListener instances tagged 0, 1 and 2. An unknown
 * item or content type throws NoWhenBranchMatchedException.
 */
package app.feed;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ImageTitleBinding;

import app.delegate.TaggedDelegate;

import app.editor.input2.ThemeColors2;

import app.render.DrawUtils;

import app.layout.LoadingBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.google.android.gms.internal.measurement.n2_2;

import com.bumptech.glide.load.MultiTransformation;

import kotlin.NoWhenBranchMatchedException;

import androidx.core.content.ContextCompat;

import app.databinding.ShortcutSettingsRowBinding;

import prefs.AppPreferences;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import shortcut.ConstraintViewHolder;
import shortcut.ShortcutClickListener;
import shortcut.SimpleViewHolder;

import app.flow.ContentBase;
import app.flow.ForumEvent;
import app.flow.ForumPatch;
import app.flow.GifContent;
import app.flow.LinkContent;

import ui.shortcut.FeedItem;
import ui.shortcut.ShortcutSettingsItem;
import ui.shortcut.ShortcutSettingsTitleItem;

public final class ContentAdapter extends ListAdapter {

    public final LoadingBinding listener;

    public ContentAdapter(LoadingBinding listener) {
        super(ItemDiffCallback.INSTANCE);
        this.listener = listener;
    }

    @Override
    public final int getItemViewType(int i) {
        FeedItem feedItem = (FeedItem) getItem(i);
        if (feedItem instanceof ShortcutSettingsTitleItem) {
            return 1;
        }
        if (feedItem instanceof ShortcutSettingsItem) {
            return 2;
        }
        // Any FeedItem other than these two kinds throws, so a new item kind needs a branch here
        // and in onCreateViewHolder.
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ShortcutSettingsTitleItem shortcutSettingsTitleItem = null;
        // The holder's class picks the branch and the item is checked again. An item that does not
        // match leaves the holder unbound instead of throwing.
        if (holder instanceof ConstraintViewHolder) {
            Object item = getItem(i);
            ShortcutSettingsItem shortcutSettingsItem = item instanceof ShortcutSettingsItem ? (ShortcutSettingsItem) item : null;
            if (shortcutSettingsItem != null) {
                ConstraintViewHolder constraintViewHolder = (ConstraintViewHolder) holder;
                View root = (ConstraintLayout) constraintViewHolder.binding.root;
                // Colours are read from the current theme on every bind, so a theme change shows
                // once the rows are rebound.
                root.setBackgroundTintList(ColorStateList.valueOf(ThemeColors2.theme.getColor("body.content.background")));
                ContentBase contentBase = shortcutSettingsItem.shortcut;
                // The row click gets tag 0, the toggle tag 1 and the action button tag 2, and each
                // listener receives the holder and the shortcut.
                root.setOnClickListener(new ShortcutClickListener(constraintViewHolder, contentBase, 0));
                ((TextView) constraintViewHolder.binding.titleView).setTextColor(ThemeColors2.theme.getColor("body.content.foreground"));
                ((AppCompatImageView) constraintViewHolder.binding.dividerView).setBackgroundColor(ThemeColors2.theme.getColor("body.background"));
                boolean z = contentBase instanceof ForumEvent;
                AppCompatImageView iconView = (AppCompatImageView) constraintViewHolder.binding.iconView;
                // Events and patches load imageUrl with the same placeholder and no
                // transformation.
                if (z) {
                    ForumEvent forumEvent = (ForumEvent) contentBase;
                    ((TextView) constraintViewHolder.binding.titleView).setText(forumEvent.title);
                    ((RequestBuilder) Glide.with(constraintViewHolder.itemView).load(forumEvent.imageUrl).placeholder(2131230997)).into(iconView);
                } else if (contentBase instanceof ForumPatch) {
                    ForumPatch forumPatch = (ForumPatch) contentBase;
                    ((TextView) constraintViewHolder.binding.titleView).setText(forumPatch.title);
                    ((RequestBuilder) Glide.with(constraintViewHolder.itemView).load(forumPatch.imageUrl).placeholder(2131230997)).into(iconView);
                } else if (contentBase instanceof LinkContent) {
                    // Links load their snapshot, center-cropped and then given rounded corners
                    // whose radius comes from a dimension resource.
                    LinkContent linkContent = (LinkContent) contentBase;
                    ((TextView) constraintViewHolder.binding.titleView).setText(linkContent.title);
                    ((RequestBuilder) ((RequestBuilder) Glide.with(constraintViewHolder.itemView).load(linkContent.snapshot).placeholder(2131230997)).transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(constraintViewHolder.itemView.getResources().getDimensionPixelSize(2131166363))))).into(iconView);
                } else {
                    // Any other ContentBase subtype throws.
                    if (!(contentBase instanceof GifContent)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // Gifs load their snapshot with a different placeholder, center-cropped and
                    // then circle-cropped.
                    GifContent gifContent = (GifContent) contentBase;
                    ((TextView) constraintViewHolder.binding.titleView).setText(gifContent.title);
                    ((RequestBuilder) ((RequestBuilder) Glide.with(constraintViewHolder.itemView).load(gifContent.snapshot).placeholder(2131230996)).transform(new MultiTransformation(new CenterCrop(), new CircleCrop()))).into(iconView);
                }
                // The toggle tint follows isPinned and is reset on each bind, so a recycled holder
                // never keeps the previous row's state.
                ColorStateList valueOf = ColorStateList.valueOf(ContextCompat.getColor(constraintViewHolder.itemView.getContext(), contentBase.isPinned() ? 2131100476 : 2131099789));
                AppCompatImageView toggleButton = (AppCompatImageView) constraintViewHolder.binding.toggleButton;
                toggleButton.setImageTintList(valueOf);
                // New listeners are created on every bind, so each one captures the current holder
                // and shortcut.
                toggleButton.setOnClickListener(new ShortcutClickListener(constraintViewHolder, contentBase, 1));
                ((AppCompatImageView) constraintViewHolder.binding.actionButton).setOnClickListener(new ShortcutClickListener(constraintViewHolder, contentBase, 2));
                return;
            }
            return;
        }
        // Title rows set the text and its colour, and the image view only gets the page background
        // colour.
        if (holder instanceof SimpleViewHolder) {
            Object item2 = getItem(i);
            if (item2 instanceof ShortcutSettingsTitleItem) {
                shortcutSettingsTitleItem = (ShortcutSettingsTitleItem) item2;
            }
            if (shortcutSettingsTitleItem != null) {
                ImageTitleBinding imageTitleBinding = ((SimpleViewHolder) holder).binding;
                imageTitleBinding.title.setText(shortcutSettingsTitleItem.title);
                imageTitleBinding.title.setTextColor(ThemeColors2.theme.getColor("table.item.foreground"));
                imageTitleBinding.imageview.setBackgroundColor(ThemeColors2.theme.getColor("body.background"));
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemViewType) {
        // i starts as one view ID and is reassigned on each failure path, so the exception names
        // the first view that was not found.
        int i = 2131297618;
        if (itemViewType != 1) {
            if (itemViewType == 2) {
                // Type 2 inflates the shortcut row layout and needs five child views, checked in
                // order.
                View view = n2_2.d(parent, 2131493227, parent, false);
                TextView textView = (TextView) AppPreferences.findChildViewById(view, 2131297478);
                if (textView != null) {
                    AppCompatImageView appCompatImageView = (AppCompatImageView) AppPreferences.findChildViewById(view, 2131297615);
                    if (appCompatImageView != null) {
                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) AppPreferences.findChildViewById(view, 2131297616);
                        if (appCompatImageView2 != null) {
                            AppCompatImageView appCompatImageView3 = (AppCompatImageView) AppPreferences.findChildViewById(view, 2131297618);
                            if (appCompatImageView3 != null) {
                                AppCompatImageView appCompatImageView4 = (AppCompatImageView) AppPreferences.findChildViewById(view, 2131297631);
                                if (appCompatImageView4 != null) {
                                    ShortcutSettingsRowBinding contentBinding = new ShortcutSettingsRowBinding((ConstraintLayout) view, textView, appCompatImageView, appCompatImageView2, appCompatImageView3, appCompatImageView4);
                                    // The holder also receives a TaggedDelegate tagged 1 that
                                    // wraps this adapter.
                                    return new ConstraintViewHolder(contentBinding, new TaggedDelegate(1, this));
                                }
                                i = 2131297631;
                            }
                        } else {
                            i = 2131297616;
                        }
                    } else {
                        i = 2131297615;
                    }
                } else {
                    i = 2131297478;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
            }
            // A view type other than 1 or 2 is rejected with the type number in the message.
            throw new IllegalStateException(DrawUtils.appendInt(itemViewType, "Unknown view type "));
        }
        // Type 1 inflates the title layout and needs only a title text and an image view.
        View view2 = n2_2.d(parent, 2131493228, parent, false);
        TextView textView2 = (TextView) AppPreferences.findChildViewById(view2, 2131297478);
        if (textView2 != null) {
            AppCompatImageView appCompatImageView5 = (AppCompatImageView) AppPreferences.findChildViewById(view2, 2131297618);
            if (appCompatImageView5 != null) {
                return new SimpleViewHolder(new ImageTitleBinding((ConstraintLayout) view2, textView2, appCompatImageView5));
            }
            i = 2131297618;
        } else {
            i = 2131297478;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view2.getResources().getResourceName(i)));
    }
}
