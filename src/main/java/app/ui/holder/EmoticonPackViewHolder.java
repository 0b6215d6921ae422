/*
 * Fills one feed row with an EmoticonPackEntity. The row shows the title, an author line whose
 * name is passed to a styling call, an extra trailing icon for packs that are not public, a
 * Glide-loaded thumbnail, the install count and the description. It also shows a horizontal
 * preview grid of emoticon image URLs, the emoticon count, and like, comment and bookmark
 * controls. Theme colors and the tint list are read once in the constructor and reused by every
 * bind call. Each clickable view gets its own EmoticonPackClickListener, built from the same
 * holder and entity plus a distinct code from 0 to 4.
 */
package app.ui.holder;

import app.binding.FeedItemBinding;
import app.dispatch2.MultiTypeHolder;
import app.emoticon.DependencyProvider;
import emoticon.ui.MultiTypeDiffCallback;
import emoticon.ui.PreviewAdapter;
import ui.spacing.EdgeSpacingDecoration;
import app.ui.spacing.Orientation;
import app.editor.input2.ThemeColors2;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.G0_2;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.internal.play_billing.y_2;
import com.sylelin.android.R;
import com.sylelin.android.kotlin.emoticon.model.entity.EmoticonPackEntity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields set in the constructor are shared by every later bind call on this instance, while bind
 * replaces text, colors, listeners and the grid adapter each time.
 */
public final class EmoticonPackViewHolder extends G0_2 {

    public final FeedItemBinding binding;
    /**
     * Kept as a field so each bind hands the same object to removeItemDecoration and then
     * addItemDecoration. RecyclerView keeps added decorations in a list, so adding a new or
     * unremoved one on every bind would stack extra spacing on infoGrid.
     */
    public final EdgeSpacingDecoration itemDecoration;
    /**
     * Read from the theme once here, so a theme change after construction reaches only holders
     * created afterwards.
     */
    public final int backgroundColor;
    public final int textColor;
    /**
     * The raw tint is used as a text color in bind, while tintList wraps it for drawable and image
     * tinting.
     */
    public final int tintColor;
    /**
     * A single-state list, so the like, comment and bookmark icons show the same tint in every
     * view state.
     */
    public final ColorStateList tintList;

    public EmoticonPackViewHolder(FeedItemBinding feedItemBinding) {
        super(feedItemBinding.root);
        this.binding = feedItemBinding;
        this.itemDecoration = new EdgeSpacingDecoration(Orientation.HORIZONTAL, 8);
        this.backgroundColor = ThemeColors2.theme.color("table.item.background");
        this.textColor = ThemeColors2.theme.color("table.item.foreground");
        int tint = ThemeColors2.theme.color("tint");
        this.tintColor = tint;
        ColorStateList colorStateListValueOf = ColorStateList.valueOf(tint);
        // Throws at once if valueOf returned null, so tintList is non-null for every bind.
        Intrinsics.checkNotNullExpressionValue(colorStateListValueOf, "valueOf(...)");
        this.tintList = colorStateListValueOf;
    }

    /**
     * entity must be non-null or the check below throws. holder is not checked and is only handed
     * on to the click listeners.
     */
    public final void bind(EmoticonPackEntity entity, MultiTypeHolder holder) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        FeedItemBinding feedItemBinding = this.binding;
        View root = feedItemBinding.root;
        root.setBackgroundColor(this.backgroundColor);
        // Code 0 goes with a click anywhere on the row.
        root.setOnClickListener(new EmoticonPackClickListener(holder, entity, 0));
        TextView textView = feedItemBinding.name;
        textView.setText(entity.title);
        int foregroundColor = this.textColor;
        textView.setTextColor(foregroundColor);
        TextView textView2 = feedItemBinding.handler;
        String str = entity.author.displayName;
        // The author's display name fills the emoticon_post_text_relation format string, and the
        // same name is passed on below together with tintColor.
        SpannableString spannableString = new SpannableString(textView2.getContext().getString(R.string.emoticon_post_text_relation, str));
        // Throws if displayName is null, before the span call runs, and reports it under the name
        // colorString.
        Intrinsics.checkNotNullParameter(str, "colorString");
        y_2.K(spannableString, str, this.tintColor, false, new DependencyProvider(10));
        textView2.setText(spannableString);
        // Alpha 114 of 255 keeps about 45 percent of the foreground's opacity; for example
        // 0xFF202020 becomes 0x72202020.
        textView2.setTextColor(ColorUtils.setAlphaComponent(foregroundColor, 114));
        Drawable drawable;
        // A public pack, or a failed resource load, leaves drawable null so the end slot is
        // cleared. This also removes an icon left there by an earlier non-public entity.
        if (entity.isPublic || (drawable = textView2.getContext().getDrawable(R.drawable.rounded_icon)) == null) {
            drawable = null;
        } else {
            // setCompoundDrawables draws with the bounds the drawable already has, so they are set
            // here as a square of the computed size.
            int size = com.bumptech.glide.f_2.p(12);
            drawable.setBounds(0, 0, size, size);
            drawable.setTintList(ContextCompat.getColorStateList(textView2.getContext(), R.color.neutral_tint));
        }
        // Only the end (right) slot is used; start, top and bottom are cleared.
        textView2.setCompoundDrawables(null, null, drawable, null);
        // Code 1 goes with a click on the author line.
        textView2.setOnClickListener(new EmoticonPackClickListener(holder, entity, 1));
        ImageView imageView = feedItemBinding.avatar;
        // Glide shows emoticon_default_icon until the thumbnail URL loads, then center-crops it.
        // Calling into on the same ImageView replaces any earlier request for it.
        RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) Glide.with(imageView.getContext()).load(entity.thumbnail.url).placeholder(R.drawable.emoticon_default_icon)).centerCrop();
        requestBuilder.into(imageView);
        TextView textView3 = feedItemBinding.date;
        // installationCount is boxed as the argument of the feed_item_installation_count format
        // string.
        textView3.setText(feedItemBinding.date.getContext().getString(R.string.feed_item_installation_count, Integer.valueOf(entity.installationCount)));
        textView3.setTextColor(foregroundColor);
        TextView textView4 = feedItemBinding.text;
        textView4.setText(entity.description);
        textView4.setTextColor(foregroundColor);
        RecyclerView recyclerView = feedItemBinding.infoGrid;
        EdgeSpacingDecoration edgeSpacingDecoration = this.itemDecoration;
        // Both calls take the one decoration made in the constructor, removed first and then
        // added, on every bind.
        recyclerView.removeItemDecoration(edgeSpacingDecoration);
        recyclerView.addItemDecoration(edgeSpacingDecoration);
        // A new adapter is made on every bind rather than reusing the old one; StringDiff matches
        // the list of URL strings built below.
        ListAdapter adapter = new PreviewAdapter(MultiTypeDiffCallback.StringDiff, 1);
        List<EmoticonPackEntity.EmoticonEntity> list = (List<EmoticonPackEntity.EmoticonEntity>) entity.emoticons;
        ArrayList arrayList = new ArrayList(Tc.o_2.T(list, 10));
        // Keeps list order and maps each emoticon to its url, so the preview receives plain
        // strings. An empty emoticons list gives an empty grid.
        for (EmoticonPackEntity.EmoticonEntity emoticonEntity : list) {
            arrayList.add(emoticonEntity.url);
        }
        // The list is submitted before the adapter is attached to the grid.
        adapter.submitList(arrayList);
        recyclerView.setAdapter(adapter);
        recyclerView.setOnTouchListener(new TouchListener(0, this));
        TextView textView5 = feedItemBinding.info;
        // The count is the size of the emoticons list, so 24 emoticons format as 24, the same
        // number of URLs shown in the grid.
        textView5.setText(textView5.getContext().getString(R.string.emoticon_pack_count, Integer.valueOf(list.size())));
        textView5.setTextColor(foregroundColor);
        TextView textView6 = feedItemBinding.status;
        textView6.setTextColor(this.tintColor);
        Drawable drawable1 = textView6.getContext().getDrawable(R.drawable.rounded_like_24);
        ColorStateList colorStateList = this.tintList;
        // If rounded_like_24 can't be loaded, no start icon is set on status.
        if (drawable1 != null) {
            int size2 = com.bumptech.glide.f_2.p(12);
            drawable1.setBounds(0, 0, size2, size2);
            drawable1.setTintList(colorStateList);
            // The like icon goes in the start slot only.
            textView6.setCompoundDrawables(drawable1, null, null, null);
        }
        // Code 2 goes with the status view.
        textView6.setOnClickListener(new EmoticonPackClickListener(holder, entity, 2));
        TextView textView7 = feedItemBinding.infoText;
        textView7.setTextColor(this.tintColor);
        Drawable drawable2 = textView7.getContext().getDrawable(R.drawable.rounded_comment_24);
        // Same handling as the like icon, with rounded_comment_24 on infoText.
        if (drawable2 != null) {
            int size3 = com.bumptech.glide.f_2.p(12);
            drawable2.setBounds(0, 0, size3, size3);
            drawable2.setTintList(colorStateList);
            textView7.setCompoundDrawables(drawable2, null, null, null);
        }
        // Code 3 goes with infoText.
        textView7.setOnClickListener(new EmoticonPackClickListener(holder, entity, 3));
        ImageView imageView2 = feedItemBinding.bookmark;
        // The bookmark is an ImageView, so it takes the shared tint list directly rather than
        // through a compound drawable.
        imageView2.setImageTintList(colorStateList);
        // Code 4 goes with the bookmark.
        imageView2.setOnClickListener(new EmoticonPackClickListener(holder, entity, 4));
    }
}
