/*
 * Holds one forum row and fills it from a ForumInfoEntity. bind colors the row from ThemeColors2,
 * loads the forum's background image with Glide through one shared transformation chain, shows the
 * forum's title and name, and wires the go button to the ForumListItemListener that the adapter
 * supplies. Holders are recycled, so each bind call rewrites the image, both texts and the click
 * listener.
 */
package com.sylelin.android.kotlin.ui.forum.forum_list;

import transform.CornerTransform;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.f_2;
import com.google.android.gms.internal.measurement.n2_2;
import com.sylelin.android.R;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ForumInfoEntity;

import com.bumptech.glide.load.MultiTransformation;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.editor.input2.ThemeColors2;

import compat.ThreadLocalStore;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import app.binding.ForumListItemBinding;

public final class ForumListItemViewHolder extends RecyclerView.ViewHolder {
    public static final int $stable = 8;

    /**
     * Built once and shared by all holders: a center crop followed by two CornerTransform passes
     * that differ only in their second argument.
     */
    private static final MultiTransformation<Bitmap> Transformations;

    private final ForumListItemBinding binding;

    private final ForumListItemListener listener;

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    static {
        Transformations = new MultiTransformation<>(new CenterCrop(), new CornerTransform(f_2.p(16), 2), new CornerTransform(f_2.p(16), 3));
    }

    public ForumListItemViewHolder(ForumListItemBinding forumListItemBinding, ForumListItemListener forumListItemListener) {
        super(forumListItemBinding.root);
        Intrinsics.checkNotNullParameter(forumListItemBinding, "binding");
        Intrinsics.checkNotNullParameter(forumListItemListener, "listener");
        this.binding = forumListItemBinding;
        this.listener = forumListItemListener;
    }

    /**
     * Static target of the go button's click. It passes the item captured by the most recent bind,
     * so a recycled holder reports the forum it currently shows.
     */
    public static final void bind$lambda$2$lambda$1(ForumListItemViewHolder forumListItemViewHolder, ForumInfoEntity forumInfoEntity, View view) {
        Intrinsics.checkNotNullParameter(forumListItemViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(forumInfoEntity, "$item");
        forumListItemViewHolder.listener.onGoToForumClick(forumInfoEntity);
    }

    /**
     * Binds nothing for an item without a forum; in that case the image, texts and click listener are cleared.
     */
    public final void bind(ForumInfoEntity item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.getForum() != null) {
            ForumListItemBinding forumListItemBinding = this.binding;
            forumListItemBinding.root.setBackgroundTintList(ColorStateList.valueOf(ThemeColors2.current.color("body.content.background")));
            ImageView imageView = forumListItemBinding.coverImage;
            // Glide ties the request to the ImageView, so a new load into the same view replaces a
            // load still running for an earlier item.
            RequestBuilder requestBuilder = (RequestBuilder) Glide.with(imageView.getContext()).load(item.getForum().getBackgroundImage()).transform(Transformations);
            Resources resources = imageView.getResources();
            ThreadLocal threadLocal = ThreadLocalStore.store;
            ((RequestBuilder) requestBuilder.placeholder(resources.getDrawable(R.drawable.forum_list_item_default_background, null))).into(imageView);
            String title = item.getForum().getTitle();
            // A null title is shown as an empty string, so an earlier row's title never stays on a
            // recycled view.
            if (title == null) {
                title = "";
            }
            TextView textView = forumListItemBinding.titleText;
            textView.setText(title);
            textView.setTextColor(ThemeColors2.current.color("body.content.foreground"));
            TextView textView2 = forumListItemBinding.nameText;
            textView2.setText(n2_2.w("f/", item.getForum().getName()));
            textView2.setTextColor(ThemeColors2.current.color("body.foreground"));
            ColorStateList colorStateListValueOf = ColorStateList.valueOf(ThemeColors2.current.color("tint"));
            TextView textView3 = forumListItemBinding.goButton;
            textView3.setBackgroundTintList(colorStateListValueOf);
            textView3.setTextColor(ThemeColors2.current.color("header.foreground"));
            // A new listener is set on every bind so that it captures the current item rather than
            // one from an earlier binding.
            textView3.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View view) {
                    bind$lambda$2$lambda$1(ForumListItemViewHolder.this, item, view);
                }
            });
        } else {
            // Clearing the Glide request cancels any pending load for an earlier item, so that
            // image cannot appear in this row.
            Glide.with(this.binding.coverImage.getContext()).clear(this.binding.coverImage);
            this.binding.titleText.setText("");
            this.binding.nameText.setText("");
            this.binding.goButton.setOnClickListener(null);
        }
    }
}
