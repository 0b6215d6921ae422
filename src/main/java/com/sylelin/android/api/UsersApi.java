/*
 * Static wrappers for user account requests under "/APP/Users/". Each method passes its ApiParams,
 * or a picture File, to ApiRequest and returns that call's String unchanged. The class holds no
 * state.
 */
package com.sylelin.android.api;

import java.io.File;

public class UsersApi {

	public static String setGCMClientAppVersion(ApiParams params) {
		return ApiRequest.post("/APP/Users/setGCMClientAppVersion", params);
	}

	public static String updatePassword(ApiParams params) {
		return ApiRequest.post("/APP/Users/updatePassword", params);
	}

	public static String resetPassword(ApiParams params) {
		return ApiRequest.post("/APP/Users/resetPassword", params);
	}

	/**
	 * Uploads the file under the form field "profile_image" to the same path that the ApiParams
	 * overload below posts to.
	 */
	public static String updatePicture(File picture) {
       return ApiRequest.postPicture("/APP/Users/updatePicture","profile_image",picture);
	}

	/**
	 * The server path is spelled "loginFromFB" with capital letters, unlike the method name.
	 * Change the path only if the server changes.
	 */
	public static String loginFromFb(ApiParams params) {
		return ApiRequest.post("/APP/Users/loginFromFB", params);
	}

	public static String checkValidName(ApiParams params) {
		return ApiRequest.post("/APP/Users/checkValidName", params);
	}

	public static String login(ApiParams params) {
		return ApiRequest.post("/APP/Users/login", params);
	}

	public static String register(ApiParams params) {
		return ApiRequest.post("/APP/Users/register", params);
	}

	public static String currUser(ApiParams params) {
		return ApiRequest.post("/APP/Users/currUser", params);
	}

	public static String update(ApiParams params) {
		return ApiRequest.post("/APP/Users/update", params);
	}

	public static String updatePicture(ApiParams params) {
		return ApiRequest.post("/APP/Users/updatePicture", params);
	}

	public static String getKarmaStats(ApiParams params) {
		return ApiRequest.post("/APP/Users/getKarmaStats", params);
	}

	/**
	 * The method name is shorter than its path. Both GCM methods map to the "…GCMRegistrationID"
	 * paths.
	 */
	public static String registerGcm(ApiParams params) {
		return ApiRequest.post("/APP/Users/registerGCMRegistrationID", params);
	}

	public static String unregisterGcm(ApiParams params) {
		return ApiRequest.post("/APP/Users/unregisterGCMRegistrationID", params);
	}

}
