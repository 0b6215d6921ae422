// Stand-in for the outside service Google Mobile Ads: the ad request builder under the name the
// app's older code uses.
package com.google.android.gms.ads;

/** Builds a d_2 request (a()). */
public final class f_2 extends AdRequest.Builder {
    public d_2 a() {
        return new d_2(testDevices);
    }
}
