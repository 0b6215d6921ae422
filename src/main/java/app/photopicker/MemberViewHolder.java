/*
 * Row holder that makes the binding's parent layout its item view, routes clicks on that layout to
 * a MemberListClickListener, and colours both text views with the current theme's body foreground
 * colour.
 */
package app.photopicker;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.NotificationParams;
import theme.ThemeColors;
import app.ui2.Dispatcher;

import com.sylelin.android.kotlin.ui.forum.member_list.MemberListClickListener;

public final class MemberViewHolder extends RecyclerView.ViewHolder {
    public final Dispatcher binding;
    public final NotificationParams listener;
    /**
     * The constructor leaves this null.
     */
    public AlbumInfo album;

    public MemberViewHolder(Dispatcher dispatcher, NotificationParams notificationParams) {
        super((ConstraintLayout) dispatcher.parent);
        this.binding = dispatcher;
        this.listener = notificationParams;
        ((ConstraintLayout) dispatcher.parent).setOnClickListener(new MemberListClickListener(10, this));
        // The colour is read once at construction; binding does not read it again.
        int color = ThemeColors.current.getColor("body.content.foreground");
        ((TextView) dispatcher.ready).setTextColor(color);
        ((TextView) dispatcher.cache).setTextColor(color);
    }
}
