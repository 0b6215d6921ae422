package app.notification.feed;

import android.content.Context;

import app.adapter.ItemSelectListener;
import app.adapter.TextMenuAdapter;

import com.sylelin.android.R;
import com.sylelin.android.data.notification.NotificationObject;
import com.sylelin.android.data.notification.NotificationPlurker;
import com.sylelin.android.data.notification.NotificationType;

/**
 * The menu of a friend request's status button in the notifications tab: accept as friend, accept
 * as fan, decline (in FriendRequestReply's order). The holder whose button was tapped sets the
 * notification and its sender before the menu shows.
 */
public final class EditorViewBinding extends TextMenuAdapter {
    public NotificationObject notification;
    public NotificationPlurker plurker;

    public EditorViewBinding(Context context, ItemSelectListener listener) {
        super(context, new String[]{
                context.getString(R.string.notification_menu_accept_friend),
                context.getString(R.string.notification_menu_accept_fan),
                context.getString(R.string.notification_menu_decline)}, null, listener);
    }

    /** A request the user sent has nothing to answer. */
    @Override
    public boolean isItemVisible(int position) {
        return notification == null || notification.type == NotificationType.FRIEND_REQUEST_FROM_OTHER;
    }
}
