// Stand-in for the outside service Google Play services (advertising id): the id of the device.
package app.adinfo;

/** The advertising id, and whether the user limits ad tracking. */
public final class AdInfo {
    public final String id;
    public final boolean limitAdTracking;

    public AdInfo(String id, boolean limitAdTracking) {
        this.id = id;
        this.limitAdTracking = limitAdTracking;
    }
}
