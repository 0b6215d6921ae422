/*
 * Records pinged URLs in a shared list; isPinged checks membership under the list's lock, which
 * writers also hold.
 */
package app.ads2;

import java.util.ArrayList;

public abstract class PingLog
{
	public static final ArrayList<String> urls = new ArrayList<>();

	public static boolean isPinged(String url) {
		ArrayList<String> urls = PingLog.urls;
		synchronized (urls) {
			return urls.contains(url);
		}
	}
}
