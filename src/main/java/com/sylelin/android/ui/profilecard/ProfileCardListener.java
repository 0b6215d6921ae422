/*
 * Optional callbacks that ProfileCard invokes after opening the sheet or editor for each of its
 * three buttons.
 */
package com.sylelin.android.ui.profilecard;

import com.sylelin.android.data.plurker.Plurker;

public interface ProfileCardListener {
	
	public void onFriendClick(Plurker plurker);
	
	public void onFollowClick(Plurker plurker);
	
	public void onPrivateMessageClick(Plurker plurker);
	
}
