// Stand-in for the outside service ClickForce ad SDK: an ad's placement and click settings.
package app.ads;

/** Where an ad is placed and what its click opens. */
public final class AdDestination {
    /** The placement, "zone:slot". */
    public String placementId = "0";
    /** "0" opens the clicked URL; anything else opens clickUrl. */
    public String clickUrlMode = "0";
    /** 3 opens a URL on click. */
    public int actionType;
    public String clickUrl;
}
