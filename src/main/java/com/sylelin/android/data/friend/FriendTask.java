/*
 * Runs one friend or fan operation against the remote API in the background and reports the
 * outcome to a FriendListener. The constructor fixes the command, the target Plurker and the
 * RequestParams. doInBackground switches on the command to one private method. That method adds
 * its keys to params, calls a FriendEndpoints or FriendActions method, parses the JSON reply and
 * fills the shared FriendResult. Successful changes are written back to the Plurker's profile, the
 * Plurkers store and, for friends, the Friend cache; onPostExecute then picks onFriendFinish or
 * onFriendFail from result.result, while onCancelled calls onFriendCancel.
 */
package com.sylelin.android.data.friend;

import android.content.Context;

import a.a.a.c_2;
import com.sylelin.android.api.FriendActions;
import com.sylelin.android.api.FriendEndpoints;
import com.sylelin.android.api.RequestParams;
import com.sylelin.android.broadcast.FriendEvent;
import com.sylelin.android.data.SylelinEngine;
import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.plurker.Plurkers;
import com.sylelin.android.data.user.User;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FriendTask extends SylelinEngine.BaseTask
{
	/**
	 * Command codes passed to the constructor and matched in doInBackground; any other value runs
	 * no command.
	 */
	public static final int CMD_UPDATE_FRIENDS = 0;
	public static final int CMD_BECOME_FRIEND = 1;
	public static final int CMD_REMOVE_FRIEND = 2;
	public static final int CMD_BECOME_FAN = 3;
	public static final int CMD_REMOVE_FAN = 4;
	public static final int CMD_ACCEPT_FRIEND = 5;
	public static final int CMD_IGNORE_FRIEND = 6;
	public static final int CMD_ADD_TO_FAN = 7;
	public static final int CMD_GET_RECOMMEND_FOLLOWING=8;
	public static final int CMD_GET_FOLLOWINGS=9;
	public static final int CMD_GET_FANS=10;
	/**
	 * Filled in by the background command and read by the callbacks; the same object is handed to
	 * the listener whichever callback fires.
	 */
	private FriendResult result;
	/**
	 * Owned by the caller; each command adds its own keys to it before the request, so a params
	 * object reused for a second task still carries the earlier keys.
	 */
	private RequestParams params;
	private FriendListener listener;
	private int cmd;
	/**
	 * The logged-in user, read only by updateFriends to get the id whose friend list is fetched.
	 */
	private User user;
	/**
	 * Target of the single-user commands, and its profile is changed in place on success;
	 * updateFriends and the three list commands never read it.
	 */
	private Plurker plurker;
	
	public FriendTask(Context context, Plurker plurker, int cmd, RequestParams params, FriendListener listener)
	{
		super(context);
		user = User.getInstance(context);
		this.plurker = plurker;
		this.cmd = cmd;
		this.params = params;
		this.listener = listener;
		result = new FriendResult();
		// The hash code string tags the result, so a listener shared by several tasks can tell
		// which task a callback came from.
		result.taskId = String.valueOf(hashCode());
	}
	
	@Override
	protected Void doInBackground(Void... params)
	{
		// Exactly one branch runs per task.
		switch(cmd)
		{
		case CMD_UPDATE_FRIENDS:
			updateFriends();
			break;
		case CMD_BECOME_FAN:
			becomeFan();
			break;
		case CMD_BECOME_FRIEND:
			becomeFriend();
			break;
		case CMD_REMOVE_FAN:
			removeFan();
			break;
		case CMD_REMOVE_FRIEND:
			removeFriend();
			break;
		case CMD_ACCEPT_FRIEND:
			acceptFriend();
			break;
		case CMD_IGNORE_FRIEND:
			ignoreFriend();
			break;
		case CMD_ADD_TO_FAN:
			addToFan();
			break;
		case CMD_GET_RECOMMEND_FOLLOWING:
			getRecommendFollowing();
			break;
		case CMD_GET_FOLLOWINGS:
			getFollowing();
			break;
		case CMD_GET_FANS:
			getFan();
			break;
		default:
			break;
		}
		return null;
	}

	@Override
	protected void onCancelled(Void param)
	{
		super.onCancelled(param);
		// Cancelled runs report through onFriendCancel, not through the finish or fail callbacks.
		if (listener != null)
			listener.onFriendCancel(result);
	}

	@Override
	protected void onPostExecute(Void param)
	{
		super.onPostExecute(param);
		if (listener != null)
		{
			// result.result is set true only at the end of a command that got a usable reply; a
			// reply that fails to parse or is not "ok" sets it false and lands in onFriendFail.
			if (result.result)
				listener.onFriendFinish(result);
			else
				listener.onFriendFail(result);
		}
	}
	
	private void updateFriends()
	{
		// Cancellation is checked before the request and again after it, so a task cancelled
		// during the network call changes no local state.
		if (isCancelled())
			return;
		// A null id fails the command before any request is made.
		String userId = user.getUser().id;
		if (userId == null)
		{
			result.result = false;
			return;
		}
		
		params.put("user_id", userId);
		params.put("offset", "0");
		// Offset 0 with limit 65535 asks for the whole list in one request rather than paging
		// through it.
		params.put("limit", "65535");
		params.put("minimal_data", "true");
		
		JSONArray jArr = null;
		try
		{
			// Text that is not a JSON array throws JSONException, which leaves jArr null and fails
			// the command below.
			jArr = new JSONArray(FriendEndpoints.getFriends(params));
		}
		catch (JSONException jsone)
		{
			jsone.printStackTrace();
		}
		
		if (isCancelled())
			return;
		
		else if (jArr == null)
			result.result = false;
		else
		{
			int size = jArr.length();
			for (int i = 0; i < size; i++)
			{
				// Entries are parsed and saved one at a time; an empty array saves nothing but
				// still succeeds and sends the event.
				Plurker plurker = Plurker.parsePlurker(jArr.optJSONObject(i));
				Friend friend = new Friend(plurker.id, plurker);
				Friend.saveFriend(context, friend);
			}
			result.result = true;
			// FriendEvent(0) is sent only after the whole list has been saved.
			c_2.a().c(new FriendEvent(0));
		}
	}
	
	private void becomeFriend()
	{
		if (isCancelled())
			return;
		params.put("friend_id", plurker.id);
		JSONObject jObj = null;
		try
		{
			jObj = new JSONObject(FriendEndpoints.becomeFriend(params));
		}
		catch (JSONException jsone)
		{
			jsone.printStackTrace();
		}
		if (isCancelled())
			return;
		else
		{
			// optString returns an empty string for a missing key, so null here only means the
			// reply did not parse. The check passes only for "ok" in any letter case: "OK"
			// succeeds and "" fails.
			String successText = jObj == null ? null : jObj.optString("success_text");
			if (successText == null || !successText.equalsIgnoreCase("ok"))
			{
				result.result = false;
				return;
			}
			// Only friendStatus changes here; areFriends is left as it was and no event is sent.
			plurker.profile.friendStatus = 0;
			// Putting the changed plurker back keeps the shared Plurkers store in step with the
			// profile edit.
			Plurkers.getInstance().put(plurker);
			result.friend = plurker;
			result.result = true;
		}
	}
	
	private void becomeFan()
	{
		if (isCancelled())
			return;
		params.put("fan_id", plurker.id);
		JSONObject jObj = null;
		try
		{
			jObj = new JSONObject(FriendEndpoints.becomeFan(params));
		}
		catch (JSONException jsone)
		{
			jsone.printStackTrace();
		}
		if (isCancelled())
			return;
		else
		{
			String successText = jObj == null ? null : jObj.optString("success_text");
			if (successText == null || !successText.equalsIgnoreCase("ok"))
			{
				result.result = false;
				return;
			}
			
			// Fan commands only flip isFollowing; friendStatus is left unchanged.
			plurker.profile.isFollowing = true;
			Plurkers.getInstance().put(plurker);
			result.friend = plurker;
			result.result = true;
			// The event carries the target's id alongside its code.
			FriendEvent friendEvent = new FriendEvent(5);
			friendEvent.plurkerId = plurker.id;
			c_2.a().c(friendEvent);
		}
	}
	
	private void removeFriend()
	{
		if (isCancelled())
			return;
		params.put("friend_id", plurker.id);
		JSONObject jObj = null;
		try
		{
			jObj = new JSONObject(FriendEndpoints.removeFriend(params));
		}
		catch (JSONException jsone)
		{
			jsone.printStackTrace();
		}
		if (isCancelled())
			return;
		else
		{
			String successText = jObj == null ? null : jObj.optString("success_text");
			if (successText == null || !successText.equalsIgnoreCase("ok"))
			{
				result.result = false;
				return;
			}
			plurker.profile.areFriends = false;
			plurker.profile.friendStatus = -1;
			// The friend is dropped from the Friend cache as well as marked as not a friend, the
			// reverse of what acceptFriend saves.
			Friend.uncacheFriend(context, new Friend(plurker.id, plurker));
			Plurkers.getInstance().put(plurker);
			result.friend = plurker;
			result.result = true;
			FriendEvent friendEvent = new FriendEvent(4);
			friendEvent.plurkerId = plurker.id;
			c_2.a().c(friendEvent);
		}
	}
	
	private void removeFan()
	{
		if (isCancelled())
			return;
		// Unfollowing goes through setFollowing with user_id and follow=false, not through a
		// fan-specific endpoint.
		params.put("user_id", plurker.id);
		params.put("follow", "false");
		JSONObject jObj = null;
		try
		{
			jObj = new JSONObject(FriendEndpoints.setFollowing(params));
		}
		catch (JSONException jsone)
		{
			jsone.printStackTrace();
		}
		if (isCancelled())
			return;
		else
		{
			String successText = jObj == null ? null : jObj.optString("success_text");
			if (successText == null || !successText.equalsIgnoreCase("ok"))
			{
				result.result = false;
				return;
			}
			plurker.profile.isFollowing = false;
			Plurkers.getInstance().put(plurker);
			result.friend = plurker;
			result.result = true;
			FriendEvent friendEvent = new FriendEvent(6);
			friendEvent.plurkerId = plurker.id;
			c_2.a().c(friendEvent);
		}
	}

	private void acceptFriend()
	{
		if (isCancelled())
			return;
		params.put("user_id", plurker.id);
		JSONObject jObj = null;
		try
		{
			jObj = new JSONObject(FriendActions.acceptFriend(params));
		}
		catch (JSONException jsone)
		{
			jsone.printStackTrace();
		}
		if (isCancelled()) 
			return;
		else
		{
			String successText = jObj == null ? null : jObj.optString("success_text");
			if (successText == null || !successText.equalsIgnoreCase("ok"))
			{
				result.result = false;
				return;
			}
			
			// Accepting marks the pair as friends with friendStatus 1 and adds the user to the
			// Friend cache.
			plurker.profile.areFriends = true;
			plurker.profile.friendStatus = 1;
			Plurkers.getInstance().put(plurker);
			Friend.saveFriend(context, new Friend(plurker.id, plurker));
			
			result.friend = plurker;
			result.result = true;
			FriendEvent friendEvent = new FriendEvent(3);
			friendEvent.plurkerId = plurker.id;
			c_2.a().c(friendEvent);
		}
	}
	
	private void ignoreFriend()
	{
		if (isCancelled())
			return;
		params.put("user_id", plurker.id);
		JSONObject jObj = null;
		try
		{
			jObj = new JSONObject(FriendActions.ignoreFriend(params));
		}
		catch (JSONException jsone)
		{
			jsone.printStackTrace();
		}
		if (isCancelled()) 
			return;
		else
		{
			String successText = jObj == null ? null : jObj.optString("success_text");
			if (successText == null || !successText.equalsIgnoreCase("ok"))
			{
				result.result = false;
				return;
			}
			
			// ignoreFriend and addToFan both set friendStatus to -1 and send no event, so
			// listeners see the outcome only through the callback.
			plurker.profile.friendStatus = -1;
			Plurkers.getInstance().put(plurker);
			result.friend = plurker;
			result.result = true;
		}
	}
	
	private void addToFan()
	{
		if (isCancelled())
			return;
		params.put("user_id", plurker.id);
		JSONObject jObj = null;
		try
		{
			jObj = new JSONObject(FriendActions.addToFan(params));
		}
		catch (JSONException jsone)
		{
			jsone.printStackTrace();
		}
		if (isCancelled()) 
			return;
		else
		{
			String successText = jObj == null ? null : jObj.optString("success_text");
			if (successText == null || !successText.equalsIgnoreCase("ok"))
			{
				result.result = false;
				return;
			}
			
			plurker.profile.friendStatus = -1;
			Plurkers.getInstance().put(plurker);
			result.friend = plurker;
			result.result = true;
		}
	}
	
	private void getRecommendFollowing()
	{
		if (isCancelled())
			return;
		JSONObject jObject = null;
		try
		{
			// params is sent as given; this command adds no keys of its own.
			jObject = new JSONObject(FriendEndpoints.getRecommendFollowing(params));
		}
		catch (JSONException jsone)
		{
			jsone.printStackTrace();
		}
		if (isCancelled()) 
			return;
		// optInt returns 0 for a missing count, so a missing or zero count and a missing users
		// array all end in failure below. For example, count 2 with two user objects yields a
		// two-entry list.
		if(jObject != null && jObject.optInt("count")!=0)
		{
			JSONArray jsonArr = jObject.optJSONArray("users");
			if (jsonArr != null)
			{
				List<Plurker> recPlurkers = new ArrayList<Plurker>();
				int size = jsonArr.length();
				for (int i = 0; i < size; i++)
				{
					// Entries that are not objects are skipped, so the list can be shorter than
					// the array.
					jObject = jsonArr.optJSONObject(i);
					if (jObject != null)
						recPlurkers.add(Plurker.parsePlurker(jObject));
				}
				result.result = true;
				result.recommendFollowings=recPlurkers;
				return;
			}
		}
		// Reached in every case that did not return with a list.
		result.result = false;
			
	}
	private void getFollowing()
	{
		if (isCancelled())
			return;
		JSONArray jsonArr = null;
		try
		{
			jsonArr = new JSONArray(FriendEndpoints.getFollowings(params));
		}
		catch (JSONException jsone)
		{
			jsone.printStackTrace();
		}
		if (isCancelled()) 
			return;
		// An empty array still succeeds, with an empty followings list.
		if (jsonArr == null)
			result.result = false;
		else
		{
			int size = jsonArr.length();
			List<Plurker> followings = new ArrayList<Plurker>();
			for (int i = 0; i < size; i++)
			{
				JSONObject jsonObj = jsonArr.optJSONObject(i);
				if (jsonObj != null)
					followings.add(Plurker.parsePlurker(jsonObj));
			}
			result.result = true;
			result.followings = followings;
		}
	}
	private void getFan()
	{
		if (isCancelled())
			return;
		JSONArray jsonArr = null;
		try
		{
			jsonArr = new JSONArray(FriendEndpoints.getFans(params));
		}
		catch (JSONException jsone)
		{
			jsone.printStackTrace();
		}
		if (isCancelled()) 
			return;
		// Handled the same way as getFollowing, but the list goes to result.fans.
		if (jsonArr == null)
			result.result = false;
		else
		{
			int size = jsonArr.length();
			List<Plurker> fans = new ArrayList<Plurker>();
			for (int i = 0; i < size; i++)
			{
				JSONObject jsonObj = jsonArr.optJSONObject(i);
				if (jsonObj != null)
					fans.add(Plurker.parsePlurker(jsonObj));
			}
			result.result = true;
			result.fans = fans;
		}
	}
}
