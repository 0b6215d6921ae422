/*
 * Builds and fires tracking requests for an ad: impression and click beacons whose query strings
 * carry placement, advertising ID, location, app, device, network and carrier values. It also
 * holds the visibility state that VisibilityLayoutListener and ScrollVisibilityListener read and
 * write. Every request goes through sendRequest, which passes a non-empty URL to a background
 * RemoteFetchTask. updateVisibility compares the view's visible rectangle with a central screen
 * band and sets inView and outOfView, while impressionPending marks that an impression has not yet
 * been scheduled.
 */
package app.ads;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.google.android.gms.internal.measurement.n2_2;

import app.core.HashHelper;
import app.text.PlatformEncoder;
import app.report.ErrorReporter;

import java.text.MessageFormat;
import java.util.ArrayList;

import nativead.NativeAdListener;

public final class ImpressionTracker {
    public String adUnitId;
    public NativeAdListener config;
    public TrackingInfo adData;
    public String clickUrl;
    public final Context context;
    public String dmpInfo;
    public String fallbackUrl;
    /**
     * Set by updateVisibility when the view's visible area meets the central band, and cleared
     * whenever it does not.
     */
    public boolean inView;
    public String lastUrl;
    /**
     * Set when the view is measured outside the band, is hidden, or sits in a ListView. Code here
     * only ever sets it to true.
     */
    public boolean outOfView;
    public String sessionId;
    public String userAgent;
    public String advertisingId = "0";
    /**
     * True while an impression still waits to be scheduled. VisibilityLayoutListener clears it
     * when it posts its delayed action, and ScrollVisibilityListener detaches once it is false.
     */
    public boolean impressionPending = false;
    /**
     * Raw URLs replayed by sendPendingUrls. Every entry must be a String, and empty entries are
     * skipped.
     */
    public final ArrayList urls = new ArrayList();

    public ImpressionTracker(Context context) {
        this.context = context;
    }

    /**
     * Sends one query string as an impression beacon when eventType is 1 and as a click beacon
     * otherwise. adData and its destination must be set. The encoder's appId and carrier values
     * are appended as ready-made pieces after a bare ampersand.
     */
    public final void trackEvent(int eventType) {
        String str;
        StringBuilder placement = new StringBuilder("&p=");
        // Colons become commas, so placement "12:34" is sent as "&p=12,34".
        placement.append(this.adData.destination.placementId.replace(":", ","));
        String p = placement.toString();
        String aid = "&adid=" + this.advertisingId;
        String first = (String) PlatformEncoder.buildRequestParams(this.context).lat;
        String second = (String) PlatformEncoder.buildRequestParams(this.context).lng;
        // Location is sent only when latitude and longitude are both non-null and at least five
        // characters long. The first four characters of each are dropped, so a nine-character
        // value keeps its last five. In every other case gl is 0,0.
        if (first != null && second != null && ((String) PlatformEncoder.buildRequestParams(this.context).lat).length() >= 5 && ((String) PlatformEncoder.buildRequestParams(this.context).lng).length() >= 5) {
            str = "&gl=" + ((String) PlatformEncoder.buildRequestParams(this.context).lat).substring(4) + "," + ((String) PlatformEncoder.buildRequestParams(this.context).lng).substring(4);
        } else {
            str = "&gl=0,0";
        }
        String p2 = "&" + ((String) PlatformEncoder.buildRequestParams(this.context).appId);
        String brand = "&brand=" + Build.BRAND;
        String release = "&release=" + Build.VERSION.RELEASE;
        String network = "&nt=" + PlatformEncoder.getActiveNetworkType(this.context);
        String carrier = "&" + (String) PlatformEncoder.buildRequestParams(this.context).carrier;
        StringBuilder sb = HashHelper.buildPrefix("&DMP_TYPE=APP", p, aid, str, "&os=Android");
        n2_2.v(sb, p2, "&sdk=3.7.0", brand, release);
        String query = n2_2.j(sb, network, carrier);
        // Type 1 selects the impression endpoint. Any other value, including 2, is reported as a
        // click.
        if (eventType == 1) {
            sendRequest("https://cft.adsdk.example/dmp/sdk?track_type=imp" + query);
            return;
        }
        sendRequest("https://cft.adsdk.example/dmp/sdk?track_type=click" + query);
    }

    // The view counts as in view once its visible area overlaps the screen band around the middle
    public static void updateVisibility(ImpressionTracker impressionTracker, View view) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) impressionTracker.context.getSystemService("window")).getDefaultDisplay().getMetrics(displayMetrics);
        // The band spans the full screen width, from half the view height plus 50 px down to the
        // screen height minus half the view height. For example, a 200 px view on a 1920 px screen
        // gives a top of 150 and a bottom of 1820.
        Rect rect = new Rect(0, (view.getHeight() / 2) + 50, displayMetrics.widthPixels, displayMetrics.heightPixels - (view.getHeight() / 2));
        Rect rect2 = new Rect();
        view.getGlobalVisibleRect(rect2);
        // 0 is View.VISIBLE. A view that is gone, invisible or under a hidden ancestor counts as
        // out of view even when its rectangle overlaps the band.
        if (view.getVisibility() == 0 && view.isShown()) {
            // The in-view branch leaves outOfView unchanged, so a view first measured in view
            // keeps outOfView false.
            if (Rect.intersects(rect, rect2)) {
                impressionTracker.inView = true;
                return;
            } else {
                impressionTracker.outOfView = true;
                impressionTracker.inView = false;
                return;
            }
        }
        impressionTracker.outOfView = true;
        impressionTracker.inView = false;
    }

    /**
     * Returns a query fragment with OS group, device group (TAB or PHN from isTablet), device ID,
     * platform, app version, OS version, an opt-out flag and a timestamp.
     */
    public final String buildDeviceParams() {
        Context context = this.context;
        String deviceGroup = ErrorReporter.isTablet(context) ? "&c8=devgrp,TAB" : "&c8=devgrp,PHN";
        String androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
        String deviceId;
        String optOut;
        // With no advertising ID the Android ID is sent and uoo=1, otherwise the advertising ID
        // with uoo=0. The field starts as "0", so the fallback applies only after it has been set
        // to null.
        if (this.advertisingId == null) {
            deviceId = n2_2.w("&c9=devid,", androidId);
            optOut = "&uoo=1";
        } else {
            deviceId = "&c9=devid," + this.advertisingId;
            optOut = "&uoo=0";
        }
        String osVersion = "&c14=osver," + Build.VERSION.RELEASE;
        // Whole seconds, so 1700000000123 ms becomes r=1700000000.
        String timestamp = n2_2.w("&r=", Long.valueOf(System.currentTimeMillis() / 1000L).toString());
        return n2_2.j(HashHelper.buildPrefix("&c7=osgrp,ANDROID", deviceGroup, deviceId, "&c10=plt,MBL&c12=apv,3.7.0", osVersion), optOut, timestamp);
    }

    /**
     * url must be non-null, and an empty string sends nothing. The task also receives the
     * advertising ID and the ad unit ID; the latter becomes the text "null" when unset, through
     * String.valueOf.
     */
    public final void sendRequest(String url) {
        RemoteFetchTask reportTask = new RemoteFetchTask();
        reportTask.target = this.advertisingId;
        reportTask.url = String.valueOf(this.adUnitId);
        if (url.length() == 0 || url.length() < 1) {
            return;
        }
        reportTask.execute(url);
    }

    /**
     * Chooses the URL for eventType and sends it. Types 1 and 2 build view and click receiver
     * URLs. Type 3 sends fallbackUrl, which must be set. Type 4 sends a placement view URL. Type 5
     * appends ad unit, advertising ID, app, SDK and OS parameters to url. Type 6 sends a pixel URL
     * whose host prefix comes from the advertising ID. Any other value sends url unchanged.
     */
    public final void buildUrl(int eventType, String url) {
        String strMessageFormat;
        String DMP_TYPE = "APP";
        String DMP_SOURCE = "adsdk";
        String OS = "Android";
        String strProductBrand = Build.BRAND;
        String strVersionRelease = Build.VERSION.RELEASE;
        String strPlatformAdUnit = "0,0";
        if (eventType == 1) {
            Object[] viewArgs = new Object[7];
            // dmpInfo must be set for types 1 and 2, and its colons become commas as in
            // trackEvent. The gl argument is the fixed 0,0.
            viewArgs[0] = this.dmpInfo.replace(":", ",");
            viewArgs[1] = this.advertisingId;
            viewArgs[2] = strPlatformAdUnit;
            viewArgs[3] = strProductBrand;
            viewArgs[4] = strVersionRelease;
            viewArgs[5] = PlatformEncoder.getActiveNetworkType(this.context);
            viewArgs[6] = (String) PlatformEncoder.buildRequestParams(this.context).carrier;
            strMessageFormat = MessageFormat.format("https://dmp.eland-tech.com/dmpreceiver/viewreceiver?DMP_SR=" + DMP_SOURCE + "&DMP_TYPE=" + DMP_TYPE + "&info={0}&appid={1}&gl={2}&os=" + OS + "&brand={3}&release={4}&nt={5}&tcn={6}", viewArgs);
        } else if (eventType == 2) {
            Object[] clickArgs = new Object[7];
            clickArgs[0] = this.dmpInfo.replace(":", ",");
            clickArgs[1] = this.advertisingId;
            clickArgs[2] = strPlatformAdUnit;
            clickArgs[3] = strProductBrand;
            clickArgs[4] = strVersionRelease;
            clickArgs[5] = PlatformEncoder.getActiveNetworkType(this.context);
            clickArgs[6] = (String) PlatformEncoder.buildRequestParams(this.context).carrier;
            strMessageFormat = MessageFormat.format("https://dmp.eland-tech.com/dmpreceiver/clickreceiver?DMP_SR=" + DMP_SOURCE + "&DMP_TYPE=" + DMP_TYPE + "&info={0}&appid={1}&gl={2}&os=" + OS + "&brand={3}&release={4}&nt={5}&tcn={6}", clickArgs);
        } else if (eventType == 3) {
            strMessageFormat = this.fallbackUrl;
        } else if (eventType == 4) {
            strMessageFormat = MessageFormat.format("https://ad.adsdk.example/adserver/av?p={0}&type=1", this.adData.destination.placementId);
        } else if (eventType == 5) {
            strMessageFormat = new StringBuilder(url).append("&z=").append(this.adUnitId).append("&anid=").append(this.advertisingId).append("&").append((String) PlatformEncoder.buildRequestParams(this.context).appId)
                    .append("&sdk=3.7.0&").append((String) PlatformEncoder.buildRequestParams(this.context).osVersion).toString();
        } else if (eventType != 6) {
            strMessageFormat = url;
        } else {
            strMessageFormat = MessageFormat.format("https://{0}.t.ssp.hinet.net/pixel?bd={1}&t={2}", ErrorReporter.hostPrefix(this.advertisingId), this.advertisingId, "cfapp");
        }
        sendRequest(strMessageFormat);
    }

    /**
     * Sends each non-empty entry in list order. The list is not cleared, so a second call resends
     * the same URLs.
     */
    public final void sendPendingUrls() {
        ArrayList arrayList = this.urls;
        if (arrayList != null) {
            for (int i = 0; i < arrayList.size(); i++) {
                if (((String) arrayList.get(i)).length() != 0 && ((String) arrayList.get(i)).length() >= 1) {
                    sendRequest((String) arrayList.get(i));
                }
            }
        }
    }
}
