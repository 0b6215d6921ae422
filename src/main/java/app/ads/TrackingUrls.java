/*
 * Holds an ad's impression and click URL lists; both start null.
 */
package app.ads;

import java.util.ArrayList;

public final class TrackingUrls {
    public ArrayList impressionUrls;
    public ArrayList clickUrls;
}
