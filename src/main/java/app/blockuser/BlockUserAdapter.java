/*
 * Shows a list of blocked users as RecyclerView rows. ListAdapter compares each newly submitted
 * list against the old one using the shared diffCallback. onCreateViewHolder inflates a row
 * binding and gives it the adapter's listener. onBindViewHolder then fills the avatar, name and
 * nickname from the entity at that position and attaches a click handler to the card.
 */
package app.blockuser;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.ListAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.sylelin.android.kotlin.new_data_layer.common.model.entity.BlockUserEntity;

import app.callbacks.NotificationParams;
import databinding.EmoticonPackInstallBinding;
import app.sylelin.poll.PollClickListener;
import app.timeline3.TimelineDiffCallback;

public final class BlockUserAdapter extends ListAdapter<BlockUserEntity, BlockUserViewHolder> {
    /**
     * Static, so every adapter instance shares one diff callback.
     */
    public static final TimelineDiffCallback diffCallback = new TimelineDiffCallback(5);
    public final NotificationParams listener;

    public BlockUserAdapter(NotificationParams notificationParams) {
        super(diffCallback);
        this.listener = notificationParams;
    }

    @Override
    public BlockUserViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new BlockUserViewHolder(EmoticonPackInstallBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup), this.listener);
    }

    @Override
    public void onBindViewHolder(BlockUserViewHolder blockUserViewHolder, int i) {
        // Reads from the list ListAdapter currently holds after the latest submitList.
        Object item = getItem(i);
        BlockUserEntity blockUserEntity = (BlockUserEntity) item;
        EmoticonPackInstallBinding emoticonPackInstallBinding = blockUserViewHolder.binding;
        ImageView imageView = (ImageView) emoticonPackInstallBinding.avatar;
        // Glide loads asynchronously and crops the image to a circle; calling into() on a recycled
        // view replaces that view's earlier request.
        Glide.with(imageView).load(blockUserEntity.getAvatar()).circleCrop().placeholder(2131230996).into(imageView);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, which
        // aborts binding this row.
        int parseColor = Color.parseColor(blockUserEntity.getDisplayColor());
        TextView textView = (TextView) emoticonPackInstallBinding.name;
        textView.setText(blockUserEntity.getDisplayName());
        textView.setTextColor(parseColor);
        ((TextView) emoticonPackInstallBinding.nickname).setText(blockUserEntity.getNickname());
        CardView cardView = (CardView) emoticonPackInstallBinding.card;
        // A fresh listener is set on every bind, so a recycled card refers to the entity it shows
        // now, not an earlier one.
        cardView.setOnClickListener(new PollClickListener(blockUserViewHolder, cardView, blockUserEntity, 3));
    }
}
