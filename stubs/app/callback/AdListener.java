// Stand-in for the outside service ClickForce ad SDK: the listener of an ad request (AdIdFetcher
// and AdRequestTask report to it).
package app.callback;

import app.ads.BaseTrackingInfo;
import app.ads.TrackingUrls;

/** Gets an ad request's answer, its tracking URLs, or its failure. */
public interface AdListener {
    /** A failure, with the error-tracking URL that describes it. */
    void reportError(String errorUrl);

    /** The request URL could not be built. */
    void onFailure(String errorUrl);

    /** The parsed ad (null when the body was not JSON) for the given advertising id. */
    void onAdResponse(BaseTrackingInfo adInfo, String advertisingId);

    void onTrackingUrls(TrackingUrls urls);
}
