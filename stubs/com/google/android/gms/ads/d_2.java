// Stand-in for the outside service Google Mobile Ads: an ad request under the name the app's
// older code uses.
package com.google.android.gms.ads;

import java.util.List;

/** An ad request, built by f_2. */
public final class d_2 extends AdRequest {
    d_2(List<String> testDevices) {
        super(testDevices);
    }
}
