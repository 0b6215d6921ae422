// Stand-in for the outside service Google Play services (advertising id client): the stand-in
// has no Play services, so asking for the id says they are not available.
package app.adid;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

import app.adinfo.AdInfo;

/** Reads the device's advertising id. */
public final class Album {
    /** Connection result code for "Play services missing". */
    private static final int SERVICE_MISSING = 1;

    private Album() {
    }

    /** The advertising id; without Play services it throws, as the real client does. */
    public static AdInfo getAdInfo(Context context)
            throws GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException, IOException {
        throw new GooglePlayServicesNotAvailableException(SERVICE_MISSING);
    }
}
