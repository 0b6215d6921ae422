/*
 * Receives a friend task's result when it finishes, is cancelled or fails.
 */
package com.sylelin.android.data.friend;

public interface FriendListener {
	void onFriendFinish(FriendResult result);
	
	void onFriendCancel(FriendResult result);
	
	void onFriendFail(FriendResult result);
}
