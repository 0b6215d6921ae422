/*
 * Sends one of two requests, selected by mode. Mode 0 fetches the qualifiers for a locale, caches
 * the raw response in preferences under LOCALE_ plus the locale, and posts the DelayedAction to
 * the main thread. Mode 1 registers value as a registration id and stores it under REGISTRATION_ID
 * when no error_text comes back. The three Object fields hold different types depending on the
 * mode, and getPath and buildParams switch on the same mode.
 */
package app.api;

import actions.DelayedAction;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import com.sylelin.android.api.ApiParams;
import app.model5.OnFinishListener;
import app.model5.SylelinRequest;
import prefs.AppPreferences;

public final class QualifiersOrRegistrationRequest extends SylelinRequest {

	// 0 when getting the qualifiers of a locale, otherwise registering a registration id
	public final int mode;
	public String value;

	// when getting qualifiers: the main thread handler, the parsed response and the task posted to the handler;
	// when registering: the android uuid, the client version and the status strings
	public Object handler;
	public Object qualifiersJson;
	public Object callback;

	/**
	 * Registration mode leaves value and the three Object fields null, yet buildParams casts them
	 * to String and sends them, so they must be assigned before the request is built.
	 */
	public QualifiersOrRegistrationRequest(Context context, OnFinishListener c) {
		super(context, c);
		this.mode = 1;
	}

	public QualifiersOrRegistrationRequest(Context context, String language) {
		super(context, null);
		this.mode = 0;
		this.handler = new Handler(Looper.getMainLooper());
		this.qualifiersJson = null;
		// The action receives this request, so it runs after qualifiersJson has been set in
		// parseResponse.
		this.callback = new DelayedAction(4, this);
		this.value = language;
	}

	@Override
	public final boolean parseResponse(String response) throws JSONException {
		switch (this.mode) {
			case 0: {
				JSONObject json = new JSONObject(response);
				if (json.has("qualifiers")) {
					final SharedPreferences.Editor editor = AppPreferences
						.preferences.edit();
					// The full response text is cached rather than just the qualifiers object,
					// keyed per locale. For example, locale en is stored under LOCALE_en.
					editor.putString("LOCALE_" + this.value, response);
					editor.apply();
					this.qualifiersJson = json;
					((Handler) handler).post((DelayedAction) this.callback);
					return true;
				} else {
					return false;
				}
			}

			default: {
				JSONObject json = new JSONObject(response);
				String error_text = json.optString("error_text", "");
				// Success means the response has no error_text or has an empty one. Only then is
				// the registration id persisted.
				if (error_text.isEmpty()) {
					SharedPreferences.Editor editor = AppPreferences.preferences.edit();
					editor.putString("REGISTRATION_ID", value);
					editor.apply();
					return true;
				} else {
					return false;
				}
			}
		}
	}

	@Override
	public final String getPath() {
		// Any mode other than 0 falls through to the registration path.
		switch (mode) {
			case 0 : {
				return "/APP/Timeline/getQualifiers";
			}
			default : {
				return "/APP/Users/registerGCMRegistrationID";
			}
		}
	}

	@Override
	public final ApiParams buildParams() {
		switch (mode) {
			case 0: {
				final ApiParams params = ApiParams.create();
				params.put("locale", this.value);
				return params;
			}
			default: {
				final ApiParams params = ApiParams.create();
				params.put("reg_id", value);
				params.put("android_uuid", (String) handler);
				params.put("client_version", (String) qualifiersJson);
				params.put("status", (String) callback);
				return params;
			}
		}
	}
}
