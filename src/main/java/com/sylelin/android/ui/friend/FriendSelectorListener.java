/*
 * A callback that receives the friend picked in the single-choice list.
 */
package com.sylelin.android.ui.friend;

import com.sylelin.android.data.friend.Friend;

public interface FriendSelectorListener {
    public void onFriendSelect(Friend friend);
}
