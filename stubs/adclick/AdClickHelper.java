// Stand-in for the outside service FreakOut RFP ad SDK (jp.fout.rfp.android.sdk): the parameters a click URL carries.
package adclick;

import android.content.Context;
import android.net.Uri;

import ads.http.AdRequestParams;

/** Builds click URLs. */
public final class AdClickHelper {
    private AdClickHelper() {
    }

    /** Appends the parameters common to the SDK's requests. */
    public static void appendParams(Context context, Uri.Builder builder) {
        AdRequestParams.appendCommon(context, builder);
    }
}
