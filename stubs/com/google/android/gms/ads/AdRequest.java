// Stand-in for the outside service Google Mobile Ads: an ad request, which here never reaches
// an ad server.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** What an ad view asks for: here only the devices that get test ads. */
public class AdRequest {
    public static final String DEVICE_ID_EMULATOR = "B3EEABB8EE11C2BE770B684D95219ECB";
    /** The answer when there is no ad to show. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public final List<String> testDevices;

    protected AdRequest(List<String> testDevices) {
        this.testDevices = Collections.unmodifiableList(new ArrayList<>(testDevices));
    }

    /** Builds a request. */
    public static class Builder {
        protected final List<String> testDevices = new ArrayList<>();

        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(testDevices);
        }
    }
}
