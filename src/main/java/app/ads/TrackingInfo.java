package app.ads;

/**
 * Holds the ad's label and its destination settings.
 */

public final class TrackingInfo {
    public String label;
    /**
     * Supplies the placementId, clickUrlMode and click settings that the ad classes read.
     */
    public AdDestination destination;
}
