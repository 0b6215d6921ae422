// Stand-in for the outside service FreakOut RFP ad SDK (jp.fout.rfp.android.sdk): finds the user agent the SDK's requests
// send: the system's HTTP agent.
package ads.core;

import android.content.Context;

import java.util.concurrent.Callable;

/** Finds the user agent. */
public final class UserAgentLoader implements Callable<String> {
    public final Context context;

    public UserAgentLoader(Context context) {
        this.context = context;
    }

    @Override
    public String call() {
        return System.getProperty("http.agent");
    }
}
