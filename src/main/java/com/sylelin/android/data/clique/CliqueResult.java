/*
 * Holds one clique task's outcome; which fields are filled depends on the command that ran.
 */
package com.sylelin.android.data.clique;

import com.sylelin.android.data.friend.Friend;

import java.util.List;
import java.util.Map;

public class CliqueResult {

	public String taskId;
	public Boolean result;
	
	public String clique;
	
	public List<Clique> cliques;
	public Map<String, Friend> members;

}
