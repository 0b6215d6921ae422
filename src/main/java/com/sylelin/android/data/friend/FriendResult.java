/*
 * Holds one friend task's outcome; which fields are filled depends on the action that ran.
 */
package com.sylelin.android.data.friend;

import com.sylelin.android.data.plurker.Plurker;

import java.util.List;

public class FriendResult {

	public String taskId;
	public Boolean result;
	public Plurker friend;
	public List<Plurker> followings;
	public List<Plurker> fans;
	public List<Plurker> recommendFollowings;
	
}
