/*
 * Obtains the advertising ID on a background thread, then on the main thread builds an ad-request
 * URL from that ID plus device parameters and starts an AdRequestTask with it. doInBackground asks
 * Album for the AdInfo and falls back to "0" when the lookup throws or yields no ID. onPostExecute
 * stores the result in adId and joins appKey, the ID and the PlatformEncoder fields into the URL.
 * Otherwise listener, if set, receives an error link through onFailure.
 */
package app.ads;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.text.MessageFormat;

import app.adid.Album;
import app.adinfo.AdInfo;
import app.callback.AdListener;
import app.reporting.ExceptionLog;
import app.text.PlatformEncoder;

public final class AdIdFetcher extends AsyncTask<Void, Void, String> {
    /**
     * Static and shared by every instance; each constructor call overwrites it, and both the
     * background and main-thread steps read it.
     */
    public static Context appContext;
    public static String cachedAdId;
    /**
     * Appended right after z= in the request URL; it must be set before execute, and if left null
     * StringBuilder writes the text null.
     */
    public String appKey;
    /**
     * Set on the main thread to the fetched ID, or to an empty string when the result was null or
     * empty.
     */
    public String adId;
    public String lang;
    public AdListener listener;

    public AdIdFetcher(Context context) {
        appContext = context;
    }

    /**
     * Static helper that passes the four strings straight to ExceptionLog.send.
     */
    public static void logError(AdIdFetcher fetcher, String appId, String version, String sdkName, String payload) {
        ExceptionLog.send(appId, version, sdkName, payload);
    }

    @Override
    public final String doInBackground(Void... params) {
        // Returned when the lookup fails or the AdInfo carries no ID.
        String adId = "0";
        AdInfo adInfo = null;
        try {
            adInfo = Album.getAdInfo(appContext);
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesRepairableException e2) {
            e2.printStackTrace();
        } catch (IOException e3) {
            e3.printStackTrace();
        }
        // If every lookup attempt threw, adInfo is still null, so reading id throws a
        // NullPointerException that is caught here, leaving "0" as the result.
        try {
            adId = adInfo.id;
            if (adId == null) {
                adId = "0";
            }
        } catch (NullPointerException e4) {
            e4.printStackTrace();
        }
        return adId;
    }

    @Override
    public final void onPostExecute(String idstring) {
        // Reset first so that a null or empty result leaves adId empty rather than holding a value
        // from an earlier run.
        this.adId = "";
        if (idstring != null && !"".equals(idstring)) {
            this.adId = idstring;
        }
        // A null result is sent as adid=0, while an empty one is sent as adid= with no value.
        String adIdParam = idstring == null ? "adid=0" : "adid=".concat(idstring);
        // Each field comes from a PlatformEncoder.buildRequestParams result and is cast to String
        // before being joined into the query.
        String first = (String) PlatformEncoder.buildRequestParams(appContext).lat;
        String c = (String) PlatformEncoder.buildRequestParams(appContext).carrier;
        String w = (String) PlatformEncoder.buildRequestParams(appContext).network;
        String t = (String) PlatformEncoder.buildRequestParams(appContext).tcn;
        String b = (String) PlatformEncoder.buildRequestParams(appContext).lng;
        String api = (String) PlatformEncoder.buildRequestParams(appContext).appId;
        String s = (String) PlatformEncoder.buildRequestParams(appContext).sdkVersion;
        String dpi = (String) PlatformEncoder.buildRequestParams(appContext).density;
        String width = (String) PlatformEncoder.buildRequestParams(appContext).screenWidth;
        String height = (String) PlatformEncoder.buildRequestParams(appContext).screenHeight;
        String d = (String) PlatformEncoder.buildRequestParams(appContext).deviceType;
        String name = (String) PlatformEncoder.buildRequestParams(appContext).deviceName;
        String buildVersion = (String) PlatformEncoder.buildRequestParams(appContext).osVersion;
        // Parameters are joined with & in a fixed order: appKey, adid, lat, carrier, network, tcn,
        // lng, appId, sdkVersion, density, screen width, screen height, device type, device name
        // and OS version.
        StringBuilder sb = new StringBuilder();
        sb.append("https://ad.sdkhost.example/adserver/app.json?z=");
        sb.append(this.appKey).append("&").append(adIdParam).append("&");
        sb.append(first).append("&").append(c).append("&");
        sb.append(w).append("&").append(t).append("&");
        sb.append(b).append("&").append(api).append("&");
        sb.append(s).append("&").append(dpi).append("&");
        sb.append(width).append("&").append(height).append("&");
        sb.append(d).append("&").append(name).append("&");
        sb.append(buildVersion);
        String link = sb.toString();
        if (!"".equals(link) && link.length() > 0) {
            // Hands the finished URL to AdRequestTask together with this fetcher and kind 1; the
            // return skips the failure branch.
            new AdRequestTask(this, 1).execute(link);
            return;
        }
        // MessageFormat fills {0} with 0 and {1} with 1, then &catch=requestURLFail is appended,
        // so the listener receives the whole error URL.
        MessageFormat mf = new MessageFormat("https://t.sdkhost.example/e?p={0}&errorType={1}");
        String err_link = mf.format(new Object[]{"0", "1"});
        String err_msg = "requestURLFail";
        String link2 = err_link + "&catch=" + err_msg;
        AdListener adListener = this.listener;
        if (adListener != null) {
            adListener.onFailure(link2);
        }
    }
}
