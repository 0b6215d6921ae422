/*
 * Sends analytics events and screen views to Google Analytics and Flurry through one process-wide
 * instance.
 */
package com.sylelin.android.util;

import android.content.Context;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.sylelin.android.R;

public class SylelinTracker {
	
	private volatile static SylelinTracker instance;
	private Tracker googleTracker;
	
	private final String FLURRY_API_KEY = "YOUR_FLURRY_API_KEY";

	/**
	 * Runs once, on the first getInstance call, so that call's Context sets up both services.
	 */
	private SylelinTracker(Context context) {
		googleTracker = GoogleAnalytics.getInstance(context).newTracker(R.xml.analytics);
		FlurryAgent.init(context, FLURRY_API_KEY);
	}

	public void logActionName(String action) {
		// Events reach both services, while screen views below go only to Google Analytics.
		googleTracker.send(new HitBuilders.EventBuilder().setCategory("event").setAction(action).build());
		FlurryAgent.logEvent(action);
	}
	
	public void logScreenName(String screenName) {
		googleTracker.setScreenName(screenName);
		googleTracker.send(new HitBuilders.AppViewBuilder().build());
		// Clears the screen name so later event hits are not tagged with it.
		googleTracker.setScreenName(null);
	}

	public static SylelinTracker getInstance(Context context) {
		// Double-checked locking on a volatile field means every later context argument is
		// ignored.
		if (instance == null) {
			synchronized (SylelinTracker.class) {
				if (instance == null) {
					instance = new SylelinTracker(context);
				}
			}
		}
		return instance;
	}
}
