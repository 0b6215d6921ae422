// Stand-in for the outside service ClickForce ad SDK: the listener of a banner AdView.
package adcallback;

/** Told when a banner loaded, failed to load, or was clicked through. */
public interface AdLoadListener {
    void OnAdViewLoadSuccess();

    void OnAdViewLoadFail();

    void OnAdViewClickToAd();
}
