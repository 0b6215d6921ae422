/*
 * Holds one blocked-user row: the inflated binding, whose root becomes the item view, and the
 * listener the adapter supplies; the adapter reads both when binding data and handling clicks.
 */
package app.blockuser;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.NotificationParams;
import databinding.EmoticonPackInstallBinding;

public final class BlockUserViewHolder extends RecyclerView.ViewHolder {
    public final EmoticonPackInstallBinding binding;
    public final NotificationParams listener;

    public BlockUserViewHolder(EmoticonPackInstallBinding emoticonPackInstallBinding, NotificationParams notificationParams) {
        super((ConstraintLayout) emoticonPackInstallBinding.root);
        this.binding = emoticonPackInstallBinding;
        this.listener = notificationParams;
    }
}
