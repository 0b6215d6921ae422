/*
 * RecyclerView list adapter for the users who liked an article. Each LikeUserModel is bound into a
 * row created by onCreateViewHolder. A row shows the avatar loaded with Glide, the display name
 * and an @-prefixed nickname, and gets a click listener that carries its model.
 */
package app.forum.article;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.clicks.ActionClickListener;
import emoticon.EmoticonPackInstallBinding;
import kotlin.jvm.internal.Intrinsics;
import app.timeline3.TimelineDiffCallback;

public final class LikeUserAdapter extends ListAdapter {
    /**
     * Shared diff callback that LikeUsersDialog passes in when it creates the adapter.
     */
    public static final TimelineDiffCallback DIFF_CALLBACK = new TimelineDiffCallback(13);

    public LikeUserAdapter(DiffUtil.ItemCallback itemCallback) {
        super(itemCallback);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ArticleViewHolder holder = (ArticleViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = getItem(i);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        LikeUserModel likeUserModel = (LikeUserModel) item;
        EmoticonPackInstallBinding emoticonPackInstallBinding = holder.binding;
        CardView cardView = (CardView) emoticonPackInstallBinding.avatar;
        // This part of the row is always hidden (8 is View.GONE) for like rows.
        cardView.setVisibility(8);
        String avatar = likeUserModel.avatar;
        if (avatar == null) {
            avatar = "";
        }
        ImageView imageView = (ImageView) emoticonPackInstallBinding.image;
        ((RequestBuilder) ((RequestBuilder) Glide.with(imageView).load(avatar).centerCrop()).placeholder(2131230996)).into(imageView);
        String displayName = likeUserModel.displayName;
        if (displayName == null) {
            displayName = "";
        }
        TextView nameView = (TextView) emoticonPackInstallBinding.name;
        nameView.setText(displayName);
        String nickName = likeUserModel.nickName;
        // The nickname gets an @ prefix, so the nickname amy shows as @amy. A null or empty
        // nickname leaves the subtitle blank.
        String nickText = (nickName == null || nickName.length() == 0) ? "" : "@".concat(nickName);
        TextView subtitleView = (TextView) emoticonPackInstallBinding.subtitle;
        subtitleView.setText(nickText);
        // A new listener is created on every bind, so a recycled row always carries the model for
        // its current position.
        ActionClickListener clickListener = new ActionClickListener(29, holder, likeUserModel);
        ((ConstraintLayout) emoticonPackInstallBinding.root).setOnClickListener(clickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The parent is used only for its context. The binding is inflated with a null parent.
        return new ArticleViewHolder(EmoticonPackInstallBinding.inflate(LayoutInflater.from(viewGroup.getContext()), (ViewGroup) null));
    }
}
