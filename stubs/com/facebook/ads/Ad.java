// Stand-in for the outside service Facebook Audience Network: an ad. The stand-in loads no ads.
package com.facebook.ads;

/** An ad of any format. */
public interface Ad {
    /** The placement the ad is for. */
    String getPlacementId();

    /** Frees the ad. */
    void destroy();
}
