/*
 * Builds HTTPS GET requests for ads, app configuration and impression reports, and runs them all
 * through executeRequest, which returns the body of a 200 response or throws. Each request method
 * sets its own host, path and query parameters, adds the shared parameters through
 * AdRequestParams.appendCommon, and passes the URL string on. The timeout comes from the AppConfig
 * future kept in AdRuntime, which the context constructor starts if it is not set yet. The user
 * agent comes from AdRuntime's user agent future, or from AppPreferences when that future is
 * absent or fails.
 */
package app.ads2;

import app.core.HashHelper;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.regex.Pattern;

import ads.core.AdRuntime;
import ads.core.AppConfigLoader;
import ads.http.AdRequestParams;
import ads.model.AdItem;
import ads.model.AppConfig;

import jp.fout.rfp.android.sdk.http.HttpRequestException;

import prefs.AppPreferences;

public final class AdFetcher
{
	/**
	 * Connect and read timeout in milliseconds; it stays 10000 unless the context constructor
	 * replaces it with the configured value.
	 */
	public int timeoutMillis = 10000;

	/**
	 * Blocks until the shared config future completes, and stores any future it creates in
	 * AdRuntime so later fetchers reuse it; an httpTimeout of 5 gives 5000 ms, and an interrupted,
	 * failed or cancelled load falls back to AppConfig.DEFAULT.
	 */
	public AdFetcher(Context context) {
		this();

		int timeout;
		try {
			if (AdRuntime.configFuture != null) {
				timeout = (int) ((AppConfig)AdRuntime.configFuture.get()).httpTimeout;
			} else {
				AdRuntime.configFuture = AdRuntime.executor.submit(new AppConfigLoader(context));
				timeout = (int) ((AppConfig)AdRuntime.configFuture.get()).httpTimeout;
			}
		}
		catch (InterruptedException | ExecutionException | CancellationException ie) {
			timeout = (int) AppConfig.DEFAULT.httpTimeout;
		}
		this.timeoutMillis = timeout * 1000;
	}

	/**
	 * Requests an ad for one spot, sending n as the sequence parameter. Bundle entries become
	 * custom[key] parameters only when the key has just lowercase letters, digits and underscores;
	 * a String[] value repeats the parameter once per element, so key genre with {a, b} gives
	 * custom[genre]=a and custom[genre]=b, null values are dropped, and keys failing the pattern
	 * are skipped without notice.
	 */
	public final String fetchAd(Context context, String adSpotId, int n, Bundle bundle) throws HttpRequestException {
		Object settings = AdRequestParams.instance.config;
		String authority = "ad.rfp.fout.jp";
		Uri.Builder builder = new Uri.Builder();
		builder.scheme("https").encodedAuthority(authority).path("/ad");
		builder.appendQueryParameter("ad_type", "5");
		builder.appendQueryParameter("adspot_id", adSpotId);
		builder.appendQueryParameter("sequence", String.valueOf(n));
		if (bundle != null) {
			Pattern pattern = Pattern.compile("^[a-z0-9_]+$");
			for (String k : bundle.keySet()) {
				if (pattern.matcher(k).find()) {
					Object value = bundle.get(k);
					if (value instanceof String[]) {
						for (String v : (String[])value) {
							builder.appendQueryParameter("custom[" + k + "]", v);
						}
					} else if (value != null) {
						builder.appendQueryParameter(HashHelper.concat("custom[", k, "]"), value.toString());
					}
				}
			}
		}
		AdRequestParams.appendCommon(context, builder);
		return executeRequest(context, builder.build().toString(), true);
	}

	/**
	 * Fetches configuration keyed by this app's package name; useUA is false, so the wait for the
	 * user agent is capped at one second.
	 */
	public final String fetchConfig(Context context) throws HttpRequestException {
		AdRequestParams.instance.config.getClass();
		String authority = "appconf.rfp.fout.jp";
		Uri.Builder builder = new Uri.Builder();
		builder.scheme("https").encodedAuthority(authority).path("/appconf");
		builder.appendQueryParameter("identifier", context.getPackageName());
		AdRequestParams.appendCommon(context, builder);
		return executeRequest(context, builder.build().toString(), false);
	}

	/**
	 * Reports one impression from the ad's id, data and session id; the body is discarded, but a
	 * failure or a status other than 200 still throws.
	 */
	public final void sendImpression(Context context, AdItem ad) throws HttpRequestException {
		AdRequestParams.instance.config.getClass();
		String authority = "imp.rfp.fout.jp";
		Uri.Builder builder = new Uri.Builder();
		builder.scheme("https").encodedAuthority(authority).path("/imp");
		builder.appendQueryParameter("ad_id", ad.adId);
		builder.appendQueryParameter("dat", ad.data);
		builder.appendQueryParameter("session_id", ad.sessionId);
		AdRequestParams.appendCommon(context, builder);
		executeRequest(context, builder.build().toString(), true);
	}

	public final String executeRequest(Context context, String url, boolean useUA) throws HttpRequestException {
		InputStream is;
		HttpURLConnection connection = null;
		InputStreamReader isr;
		AdResult result = null;
		BufferedReader reader = null;
		String cookie = "";
		String userAgent;
		AdRuntime.logger.getClass();

		// With useUA true the call waits for the user agent future with no time limit; on either
		// branch an interrupted or failed future falls back to the stored preference value.
		if (useUA) {
			if (AdRuntime.userAgentFuture != null) {
				try {
					userAgent = (String)AdRuntime.userAgentFuture.get();
				}
				catch (InterruptedException ie) {
					AdRuntime.logger.getClass();
					userAgent = AppPreferences.getUserAgent(context);
				}
				catch (ExecutionException e) {
					AdRuntime.logger.getClass();
					userAgent = AppPreferences.getUserAgent(context);
				}
			} else {
				userAgent = AppPreferences.getUserAgent(context);
			}
		} else {
			// Waits at most one second for the shared user agent.
			TimeUnit unit = TimeUnit.SECONDS;
			if (AdRuntime.userAgentFuture != null) {
				try {
					userAgent = (String)AdRuntime.userAgentFuture.get(1L, unit);
				}
				catch (InterruptedException ie) {
					AdRuntime.logger.getClass();
					userAgent = AppPreferences.getUserAgent(context);
				}
				catch (ExecutionException e) {
					AdRuntime.logger.getClass();
					userAgent = AppPreferences.getUserAgent(context);
				}
				catch (TimeoutException ie) {
					AdRuntime.logger.getClass();
					userAgent = AppPreferences.getUserAgent(context);
				}
			} else {
				userAgent = AppPreferences.getUserAgent(context);
			}
		}
		try {
			String resultText;
			// The connection is wrapped for Firebase Performance monitoring, and the same timeout
			// applies to both connecting and reading.
			connection = (HttpURLConnection)FirebasePerfUrlConnection.instrument(new URL(url).openConnection());
			connection.setRequestMethod("GET");
			connection.setConnectTimeout(this.timeoutMillis);
			connection.setReadTimeout(this.timeoutMillis);
			if (!TextUtils.isEmpty((CharSequence)cookie)) {
				connection.addRequestProperty("Cookie", cookie);
			}
			// The User-Agent header is sent only when a non-empty value was found.
			if (!TextUtils.isEmpty((CharSequence)userAgent)) {
				connection.addRequestProperty("User-Agent", userAgent);
			}
			connection.connect();
			int code = connection.getResponseCode();
			// Only a 200 body is read; other codes keep a null message so the status checks below
			// can report them.
			if (code == 200) {
				is = connection.getInputStream();
				{
					isr = new InputStreamReader(is);
					{
						reader = new BufferedReader(isr, 8192);
						StringBuilder data = new StringBuilder();
						// readLine strips line breaks, so the lines of a multi-line body are
						// joined with nothing between them.
						while ((resultText = reader.readLine()) != null) {
							data.append(resultText);
						}
						resultText = data.toString();
						result = new AdResult(resultText, code, 0);
					}
				}
			} else {
				result = new AdResult(null, code, 0);
			}
		}
		catch (Exception e) {
			// Any failure leaves result null and is reported below.
		}
		finally {
			// Runs after an exception as well, so the reader is closed and the connection released
			// on every path.
			if (reader != null) {
				try {
					reader.close();
				}
				catch (IOException e) {}
			}
			if (connection != null) {
				connection.disconnect();
			}
		}
		// A null result means an exception came before a status was read, such as a bad URL, a
		// timeout or an I/O error.
		if (result == null) {
			throw new HttpRequestException("Null Response");
		}
		if (result.responseCode != 200) {
			throw new HttpRequestException("HTTP Status Code is " + result.responseCode);
		}
		// The result was built with type 0, so for a 200 code toString yields the response body.
		String resultText = result.toString();
		return resultText;
	}

	public AdFetcher() {}
}
