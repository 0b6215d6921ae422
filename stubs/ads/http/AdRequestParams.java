// Stand-in for the outside service FreakOut RFP ad SDK (jp.fout.rfp.android.sdk): the parameters every request carries:
// the media id the app registered and the SDK's version.
package ads.http;

import android.content.Context;
import android.net.Uri;

/** Common request parameters. */
public final class AdRequestParams {
    public static final AdRequestParams instance = new AdRequestParams();

    /** The SDK's settings; the stand-in has its version only. */
    public final Object config = "rfp-sdk";

    private AdRequestParams() {
    }

    /** Appends the media id (stored by the app at start) and the SDK version. */
    public static void appendCommon(Context context, Uri.Builder builder) {
        String mediaId = context.getSharedPreferences("jp.fout.rfp.android.sdk_preferences.xml", 0)
                .getString("media_id", "");
        builder.appendQueryParameter("media_id", mediaId);
        builder.appendQueryParameter("sdk_version", String.valueOf(instance.config));
    }
}
