// Stand-in for the outside service ClickForce ad SDK: a banner ad view. The stand-in serves no
// banners: loadAd reports a failed load to the listener, and showAd shows only images that were
// loaded into it.
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.List;

import adcallback.AdLoadListener;

/** A banner: loads an ad for its placement and shows its images. */
public class AdView extends FrameLayout {
    /** Placement and click settings of the banner. */
    public TrackingInfo trackingInfo = new TrackingInfo();
    /** The zone the banner belongs to. */
    public int zoneId;
    public String advertisingId = "0";
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Reports a load that took too long as failed. */
    public final Runnable timeoutRunnable = () -> reportFailure();
    /** Pending load step; a finished load removes it. */
    public final Runnable loadRunnable = () -> reportFailure();
    public AdLoadListener listener;
    /** The banner's images, once loaded. */
    public List images;

    public AdView(Context context) {
        super(context);
        trackingInfo.destination = new AdDestination();
    }

    public void setOnAdViewLoaded(AdLoadListener listener) {
        this.listener = listener;
    }

    /** Asks for a banner; the stand-in has none, so the listener hears of a failed load. */
    public void loadAd() {
        handler.post(loadRunnable);
    }

    /** Shows the first loaded image, if any. */
    public void showAd() {
        removeAllViews();
        if (images != null && !images.isEmpty() && images.get(0) instanceof Bitmap) {
            ImageView image = new ImageView(getContext());
            image.setImageBitmap((Bitmap) images.get(0));
            addView(image);
        }
    }

    /** Writes a tracking event to the log; the stand-in sends nothing. */
    public void sendTracking(int eventType, String url) {
        Log.d("AdView", "tracking " + eventType + " " + url);
    }

    /** Opens url outside the app, as a click on the banner does. */
    public static void openUrl(AdView adView, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adView.getContext().startActivity(intent);
        if (adView.listener != null) {
            adView.listener.OnAdViewClickToAd();
        }
    }

    private void reportFailure() {
        handler.removeCallbacks(timeoutRunnable);
        if (listener != null) {
            listener.OnAdViewLoadFail();
        }
    }
}
