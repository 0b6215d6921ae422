// Stand-in for the outside service ClickForce ad SDK: the player controller of a video ad. The
// stand-in serves no video ads, so none plays; it keeps the player's sound state.
package app.ads;

/** Sound and readiness of a video ad's player. */
public final class AdVideoController {
    /** True while the sound is on. */
    public boolean volumeOn = true;
    /** True once the player is prepared. */
    public boolean prepared;

    /** Mutes (true) or unmutes the player. */
    public void setMuted(boolean muted) {
        this.volumeOn = !muted;
    }
}
