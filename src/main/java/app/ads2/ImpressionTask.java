/*
 * Sends an impression for each AdItem passed to the task and records each success in
 * ImpressionLog.
 */
package app.ads2;

import android.content.Context;

import app.log.LoggerBase;

import java.util.ArrayList;

import ads.model.AdItem;

import jp.fout.rfp.android.sdk.http.HttpRequestException;

public final class ImpressionTask extends LoggerBase
{
	public final Context context;
	public ImpressionTask(Context context) { super(2); this.context = context; }

	@Override
	public final Object execute(Object[] params) {
		AdItem[] ads = (AdItem[])params;
		if (ads == null) return null;

		if (ads[0] == null) return null;
		AdFetcher fetcher = new AdFetcher(context);
		int i = 0;
		int length = ads.length;
		while (i < length) {
			AdItem ad = ads[i];
			try {
				fetcher.sendImpression(context, ad);
				ArrayList imp = ImpressionLog.impressions;
				synchronized (imp) {
					imp.add(ad.adId + ":" + ad.sessionId);
				}
			}
			catch (HttpRequestException e) {
				e.printStackTrace();
			}
			i++;
		}
		return null;
	}
}
