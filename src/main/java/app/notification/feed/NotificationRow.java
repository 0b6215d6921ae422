/*
 * Wraps one NotificationObject as a feed row; type 2 makes the adapter bind it to a
 * NotificationViewHolder.
 */
package app.notification.feed;

import com.sylelin.android.data.notification.NotificationObject;

public final class NotificationRow extends RowItem {
    public final NotificationObject notification;

    public NotificationRow(NotificationObject notification) {
        this.notification = notification;
    }

    @Override
    public int viewType() {
        return 2;
    }
}
