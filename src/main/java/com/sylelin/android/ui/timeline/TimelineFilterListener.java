/*
 * Receives the five unread counts after TimelineFilterAdapter fetches them.
 */
package com.sylelin.android.ui.timeline;

public interface TimelineFilterListener {
	public void onUnreadCountsGet(int[] unreadCounts);
}
