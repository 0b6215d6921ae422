/*
 * Static wrappers that send timeline requests to server paths under "/APP/Timeline/" through
 * ApiRequest and return the String that ApiRequest produces. Most methods pass the caller's
 * ApiParams to ApiRequest.post unchanged. getPaste is the exception: it copies only "paste_id"
 * into a JSONObject and sends that through ApiRequest.getPaste. uploadPicture sends a File instead
 * of params. The class holds no state, so each call stands alone.
 */
package com.sylelin.android.api;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class TimelineApi {

	public static String getQualifiers(ApiParams params) {
		return ApiRequest.post("/APP/Timeline/getQualifiers", params);
	}

	public static String reportAbuse(ApiParams params) {
		return ApiRequest.post("/APP/Timeline/reportAbuse", params);
	}

	/**
	 * Sends only the "paste_id" value and ignores any other params. If the put throws
	 * JSONException, the trace is printed and the request still goes out without that key.
	 */
	public static String getPaste(ApiParams params) {
		JSONObject data = new JSONObject();
		try {
			data.put("paste_id", params.getParam("paste_id"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return ApiRequest.getPaste(data);
	}
	public static String getSylelin(ApiParams params) {
		return ApiRequest.post("/APP/Timeline/getSylelin", params);
	}

	public static String getPlurks(ApiParams params) {
		return ApiRequest.post("/APP/Timeline/getPlurks", params);
	}
	
	public static String getUnreadPlurks(ApiParams params) {
		return ApiRequest.post("/APP/Timeline/getUnreadPlurks", params);
	}

	public static String getPublicPlurks(ApiParams params) {
		return ApiRequest.post("/APP/Timeline/getPublicPlurks", params);
	}

	public static String sylelinAdd(ApiParams params) {
		return ApiRequest.post("/APP/Timeline/sylelinAdd", params);
	}

	public static String sylelinDelete(ApiParams params) {
		return ApiRequest.post("/APP/Timeline/sylelinDelete", params);
	}

	public static String sylelinEdit(ApiParams params) {
		return ApiRequest.post("/APP/Timeline/sylelinEdit", params);
	}

	public static String mutePlurks(ApiParams params) {
		return ApiRequest.post("/APP/Timeline/mutePlurks", params);
	}

	public static String unmutePlurks(ApiParams params) {
		return ApiRequest.post("/APP/Timeline/unmutePlurks", params);
	}

	public static String favoritePlurks(ApiParams params) {
		return ApiRequest.post("/APP/Timeline/favoritePlurks", params);
	}

	public static String unfavoritePlurks(ApiParams params) {
		return ApiRequest.post("/APP/Timeline/unfavoritePlurks", params);
	}

	public static String replurk(ApiParams params) {
		return ApiRequest.post("/APP/Timeline/replurk", params);
	}

	public static String unreplurk(ApiParams params) {
		return ApiRequest.post("/APP/Timeline/unreplurk", params);
	}

	public static String setUnreadSnapshot(ApiParams params) {
		return ApiRequest.post("/APP/Timeline/setUnreadSnapshot", params);
	}

	public static String markAllAsRead(ApiParams params) {
		return ApiRequest.post("/APP/Timeline/markAllAsRead", params);
	}

	public static String markAsRead(ApiParams params) {
		return ApiRequest.post("/APP/Timeline/markAsRead", params);
	}

   /**
    * The file is posted under the form field name "image". UsersApi.updatePicture(File) uses
    * "profile_image" for its upload.
    */
   public static String uploadPicture(File picture)
   {
	  return ApiRequest.postPicture("/APP/Timeline/uploadPicture","image",picture);
   }

}
