/*
 * Keeps an in-memory list of sent impressions as adId:sessionId strings; writers synchronize on
 * the list.
 */
package app.ads2;

import java.util.ArrayList;

public abstract class ImpressionLog
{
	public static final ArrayList<String> impressions;
	static {
		ArrayList<String> impressions2 = new ArrayList<>();
		impressions = impressions2;
	}
}
