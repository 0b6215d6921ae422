/*
 * Base of every feed row; NotificationAdapter reads viewType() to choose which holder to create
 * and how to bind it.
 */
package app.notification.feed;

public abstract class RowItem {
    public abstract int viewType();
}
