/*
 * Grid adapter for photo thumbnails with an optional leading header cell. items holds PhotoInfo
 * entries and selectedUris the selected URIs; both are public and start empty, and nothing in the
 * adapter calls notify methods, so whoever replaces them must. View type 0 is the header, a tinted
 * square text cell; type 1 is a square photo cell held by a PhotoViewHolder, whose clicks go to
 * listener. Binding loads each thumbnail with Picasso and sets the overlay icon's level from
 * selectedUris.
 */
package app.photopicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.n2_2;
import com.sylelin.android.kotlin.ui.forum.member_list.MemberListClickListener;

import java.util.List;
import java.util.Set;

import app.binding.ItemUserBinding;
import app.util3.EmptyList;
import kotlin.collections.EmptySet;
import app.drawable.CircleLevelDrawable;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import prefs.AppPreferences;
import kotlin.jvm.internal.Intrinsics;
import app.shortcut.PhotoGridCallback;
import app.store.PlaceholderViewHolder;
import app.report.ErrorReporter;
import theme.ThemeColors;

public final class PhotoAdapter extends RecyclerView.Adapter {
    /**
     * When true, adapter position 0 is the header and every photo shifts down by one position.
     */
    public boolean hasHeader;
    /**
     * Side length in pixels of every cell, used for both its width and its height.
     */
    public final int itemSize;
    public final PhotoGridCallback listener;
    public List items = EmptyList.INSTANCE;
    public Set selectedUris = EmptySet.INSTANCE;

    public PhotoAdapter(int i, PhotoGridCallback photoGridCallback) {
        this.itemSize = i;
        this.listener = photoGridCallback;
    }

    public final int getItemCount() {
        int size = this.items.size();
        // Example: three photos plus a header give four positions.
        return this.hasHeader ? size + 1 : size;
    }

    public final int getItemViewType(int i) {
        // Only position 0, and only with a header, is type 0; onCreateViewHolder builds a photo
        // cell for type 1 and a header for anything else.
        return (this.hasHeader && i == 0) ? 0 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        boolean z;
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof PhotoViewHolder) {
            if (this.hasHeader) {
                // Turns the adapter position back into an item index: with a header, position 2
                // binds items[1]. The header holder is not a PhotoViewHolder, so it is never
                // bound.
                i--;
            }
            PhotoInfo photoInfo = (PhotoInfo) this.items.get(i);
            PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;
            Uri uri = photoInfo.uri;
            // Selection is looked up by the photo's URI rather than by the PhotoInfo object; the
            // icon gets level 1 when selected and 0 otherwise, the same convention
            // PhotoPickerFragment uses for its selection icon.
            if (this.selectedUris.contains(uri)) {
                z = true;
            } else {
                z = false;
            }
            // Stores the header-adjusted index and the photo on the holder; PhotoClickListener
            // passes position on under key_index and needs photoInfo to be set.
            photoViewHolder.position = i;
            photoViewHolder.photoInfo = photoInfo;
            Picasso imageLoader = Picasso.get();
            RequestCreator requestCreator = imageLoader.load(uri);
            // RGB_565 drops alpha and uses two bytes per pixel, and the 320 by 320 resize bounds
            // thumbnail memory whatever itemSize is.
            Bitmap.Config config = Bitmap.Config.RGB_565;
            requestCreator.config(config);
            requestCreator.resize(320, 320);
            // The cell is square and crops its photo, so the thumbnail is cropped to fill it.
            requestCreator.centerCrop();
            ItemUserBinding itemUserBinding = photoViewHolder.binding;
            requestCreator.into((ImageView) itemUserBinding.contentView);
            ((ImageView) itemUserBinding.iconView).setImageLevel(z ? 1 : 0);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        int i2 = this.itemSize;
        // Type 1 builds a photo cell; every other type falls through to the header.
        if (i == 1) {
            View inflate = n2_2.d(viewGroup, 2131493143, viewGroup, false);
            // i3 is updated before each lookup, so the exception below names whichever view was
            // missing.
            int i3 = 2131296468;
            ImageView imageView = (ImageView) AppPreferences.findChildView(inflate, 2131296468);
            if (imageView != null) {
                i3 = 2131296762;
                ImageView imageView2 = (ImageView) AppPreferences.findChildView(inflate, 2131296762);
                if (imageView2 != null) {
                    // The cell is forced to a square of itemSize by itemSize pixels.
                    ItemUserBinding itemUserBinding = new ItemUserBinding((ConstraintLayout) inflate, imageView, imageView2);
                    ((ConstraintLayout) inflate).setLayoutParams(new ViewGroup.LayoutParams(i2, i2));
                    // Density is truncated to an int: on a 2.75 density screen this padding is 2
                    // px, and below 1.0 it is 0.
                    int i4 = (int) imageView2.getResources().getDisplayMetrics().density;
                    imageView2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageView2.setPadding(i4, i4, i4, i4);
                    // The badge side is 36 times the truncated density, for example 72 px at
                    // density 2.75; constraining both its start and its end to the photo view
                    // centres it horizontally over the photo.
                    int i5 = 36 * ((int) imageView.getResources().getDisplayMetrics().density);
                    ConstraintLayout.LayoutParams anchoredLayoutParams = new ConstraintLayout.LayoutParams(i5, i5);
                    anchoredLayoutParams.startToStart = imageView2.getId();
                    anchoredLayoutParams.endToEnd = imageView2.getId();
                    imageView.setLayoutParams(anchoredLayoutParams);
                    int i6 = 5 * ((int) imageView.getResources().getDisplayMetrics().density);
                    imageView.setPadding(i6, i6, i6, i6);
                    imageView.setImageDrawable(new CircleLevelDrawable(imageView.getContext(), ThemeColors.current.getColor("tint")));
                    return new PhotoViewHolder(itemUserBinding, this.listener);
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i3)));
        }
        // Header cell: the same square size, a tinted background, and opaque white text (-1 in
        // ARGB) centred by gravity 17.
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        TextView textView = new TextView(context);
        textView.setLayoutParams(new ViewGroup.LayoutParams(i2, i2));
        textView.setBackgroundColor(ThemeColors.current.getColor("tint"));
        textView.setTextColor(-1);
        textView.setGravity(17);
        textView.setText(ErrorReporter.styledText(30, 0, "\uf008", ""));
        textView.setOnClickListener(new MemberListClickListener(11, this));
        return new PlaceholderViewHolder(textView);
    }
}
