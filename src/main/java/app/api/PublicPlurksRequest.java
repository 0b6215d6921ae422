/*
 * Loads one user's public timeline, chosen either by nick name or by numeric id. buildParams uses
 * whichever the constructor set. parseResponse registers the returned users in the shared
 * Plurkers.instance, then fills pinnedSylelin, profileOwner and alias (the last two only when
 * includeProfile is set), and finally fills plurks.
 */
package app.api;

import android.content.Context;

import com.sylelin.android.data.sylelin.Sylelin;
import com.sylelin.android.data.sylelin.SylelinComparator;
import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.plurker.Plurkers;
import com.sylelin.android.data.profile.Profile;

import java.util.Date;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.bindings.ResponseCallback;
import app.network.callbacks.TaskResultCallback;
import com.sylelin.android.api.ApiParams;
import app.model5.SylelinRequest;

/**
 * Fetches a user's public timeline by nick name or numeric id, and parses the plurks, the users
 * they mention, the pinned sylelin and, optionally, the owner's profile.
 */
public final class PublicPlurksRequest extends SylelinRequest {

	public Sylelin			pinnedSylelin	= null;
	public TreeSet			plurks		= null;
	public Plurker			profileOwner = null;
	public String			alias		= null;
	public final long		userId;
	public final String	nickName;
	public final Date		offset;
	public final boolean	onlyUser;
	public final boolean	includeProfile;

	/**
	 * The nick-name form sets userId to -1, and this -1 is later handed to Profile.parseProfile.
	 */
	public PublicPlurksRequest(Context context, String nick_name,
				   Date offset, boolean onlyUser, boolean includeProfile,
				   ResponseCallback c) {
		super(context, c);
		this.userId = -1;
		this.nickName = nick_name;
		this.offset = offset;
		this.onlyUser = onlyUser;
		this.includeProfile = includeProfile;
	}

	public PublicPlurksRequest(Context context, long userId, Date offset,
				   boolean onlyUser, boolean includeProfile,
				   TaskResultCallback c) {
		super(context, c);
		this.userId = userId;
		this.nickName = null;
		this.offset = offset;
		this.onlyUser = onlyUser;
		this.includeProfile = includeProfile;
	}

	@Override
	public final boolean parseResponse(String response) throws JSONException {
		JSONObject json = new JSONObject(response);
		JSONArray plurksJson = json.optJSONArray("plurks");
		JSONObject usersJson = json.optJSONObject("sylelin_users");
		// Without a plurks array the method returns false before it changes any field or registers
		// any user.
		if (null == plurksJson) {
			return false;
		}

		// The users are stored in the process-wide Plurkers.instance rather than on this request,
		// so they stay available after the request ends.
		if (null != usersJson) {
			JSONArray keys = usersJson.names();
			Plurkers plurkers = Plurkers.instance;
			if (null != keys) {
				for (int i = 0; i < keys.length(); i++) {
					final JSONObject pj = usersJson
							.optJSONObject((String) keys.opt(i));
					Plurker plurker = Plurker.parsePlurker(pj);
					plurkers.put(plurker);
				}
			}
		}
		JSONObject pinnedJson = json.optJSONObject("pinned_sylelin");
		Context context = this.context;
		if (null != pinnedJson) {
			pinnedSylelin = Sylelin.getSylelin(context, pinnedJson);
		}
		if (this.includeProfile) {
			// getJSONObject throws when profile or user_info is missing. Any users and the pinned
			// sylelin parsed before that point have already been stored.
			JSONObject proFileJson = json.getJSONObject("profile");
			JSONObject json2 = proFileJson.getJSONObject("user_info");
			this.profileOwner = Plurker.parsePlurker(json2);
			Profile p = Profile.parseProfile(proFileJson, proFileJson, this.userId);
			this.profileOwner.profile = p;
			this.alias = proFileJson.optString("alias", "");
		}

		// Ordered by SylelinComparator, so plurks it treats as equal are kept once.
		plurks = new TreeSet(new SylelinComparator());
		// A null array item is still passed to Sylelin.getSylelin, because optJSONObject returns
		// null for entries that are not objects.
		for (int i = 0; i < plurksJson.length(); i++) {
			final JSONObject item = plurksJson.optJSONObject(i);
			Sylelin sylelin = Sylelin.getSylelin(context, item);
			plurks.add(sylelin);
		}

		return true;
	}

	@Override
	public final String getPath() {
		return "/APP/Timeline/getPublicPlurks";
	}

	@Override
	public final ApiParams buildParams() {
		final ApiParams params = ApiParams.create();
		// A non-null nick name takes precedence, so user_id is sent only by the id constructor.
		if (null == nickName) {
			params.put("user_id", String.valueOf(userId));
		} else {
			params.put("nick_name", nickName);
		}

		if (null != offset) {
			params.put("offset", com.bumptech.glide.f_2.D(offset));
		}
		// only_user is always sent, as the literal text true or false.
		params.put("only_user", String.valueOf(onlyUser));
		return params;
	}

}
