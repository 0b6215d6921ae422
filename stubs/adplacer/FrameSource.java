// Stand-in for the outside service FreakOut RFP ad SDK (jp.fout.rfp.android.sdk): the ad placer of one ad spot. The
// stand-in serves no ads: each request ends, on the main thread, in onAdsLoadedFail.
package adplacer;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import ads.core.AdRuntime;

/** Requests ads for one ad spot and tells its listener. */
public class FrameSource {
    /** The application context. */
    public Object context;
    /** The ad spot id. */
    public String spotId;
    /** The positions ads are asked for; null asks for position 0. */
    public Integer[] positions;
    public ScrollAwareFabHolder listener;

    /** Asks for ads on the SDK's executor; the listener hears the answer on the main thread. */
    public void requestAds(Integer[] positions, Bundle targeting) {
        AdRuntime.executor.submit(() -> new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdsLoadedFail("no ad for spot " + spotId);
            }
        }));
    }
}
