// Stand-in for the outside service Firebase Remote Config: the error of a fetch made too soon
// after the last one.
package com.google.firebase.remoteconfig;

import com.google.firebase.FirebaseException;

/** A fetch refused until throttleEndTimeMillis. */
public final class FirebaseRemoteConfigFetchThrottledException extends FirebaseException {
    public final long throttleEndTimeMillis;

    public FirebaseRemoteConfigFetchThrottledException(long throttleEndTimeMillis) {
        super("Fetch was throttled.");
        this.throttleEndTimeMillis = throttleEndTimeMillis;
    }
}
