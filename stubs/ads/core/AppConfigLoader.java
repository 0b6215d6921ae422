// Stand-in for the outside service FreakOut RFP ad SDK (jp.fout.rfp.android.sdk): loads the app config. The stand-in
// asks no server and answers the default config.
package ads.core;

import android.content.Context;

import java.util.concurrent.Callable;

import ads.model.AppConfig;

/** Loads the SDK's config for the app. */
public final class AppConfigLoader implements Callable<AppConfig> {
    public final Context context;

    public AppConfigLoader(Context context) {
        this.context = context;
    }

    @Override
    public AppConfig call() {
        return AppConfig.DEFAULT;
    }
}
