/*
 * Receives the full id-keyed map of selected friends after each selection change.
 */
package com.sylelin.android.ui.friend;

import com.sylelin.android.data.friend.Friend;

import java.util.Map;

public interface MultiFriendSelectorListener {
    public void onMultiFriendSelect(Map<String, Friend> friends);

    public void onMultiFriendUnselect(Map<String, Friend> friends);
}
