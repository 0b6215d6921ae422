// Stand-in for the outside service ClickForce ad SDK: an ad server answer, its result and item.
package app.ads;

/** The answer to an ad request. */
public final class BaseTrackingInfo {
    /** The server's result code, "OK" when an ad came. */
    public String result;
    /** The ad, null when the answer carried none. */
    public AdItem item;
}
