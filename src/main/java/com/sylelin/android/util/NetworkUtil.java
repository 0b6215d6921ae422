/*
 * Reports whether the device has a connected Wi-Fi or mobile network.
 */
package com.sylelin.android.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {
	
	/**
	 * check Network is connected via Wifi/Mobile network
	 */
	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifiNetworkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo mobileNetworkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		// A missing NetworkInfo for a type counts as not connected, so true is returned only when
		// one of the two types reports a live connection.
		return ((wifiNetworkInfo != null && wifiNetworkInfo.isConnected())
				|| (mobileNetworkInfo != null && mobileNetworkInfo.isConnected())) ;
	}
}
