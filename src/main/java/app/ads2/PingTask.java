/*
 * Requests each given URL with the user agent and adds every URL that returned 200 to PingLog.
 */
package app.ads2;

import android.content.Context;

import app.log.LoggerBase;

import java.util.ArrayList;

import ads.core.AdRuntime;

import jp.fout.rfp.android.sdk.http.HttpRequestException;

public final class PingTask extends LoggerBase
{
	public final Context context;
	public PingTask(Context context) { super(2); this.context = context; }

	@Override
	public final Object execute(Object[] params) {
		String[] urls = (String[])params;
		if (urls == null) return null;
		if (urls[0] == null) return null;
		AdFetcher fetcher = new AdFetcher(context);
		int i = 0;
		int length = urls.length;
		while (i < length) {
			String url = urls[i];
			try {
				fetcher.executeRequest(context, url, true);
				ArrayList pings = PingLog.urls;
				synchronized (pings) {
					pings.add(url);
				}
			}
			catch (HttpRequestException e) {
				AdRuntime.logger.getClass();
			}
			i++;
		}
		return null;
	}
}
