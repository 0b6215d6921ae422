// Stand-in for the outside service FreakOut RFP ad SDK (jp.fout.rfp.android.sdk): the SDK's shared state, its executor
// and the pending loads of its config and of the user agent.
package ads.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.logging.Logger;

/** The SDK's process-wide state. */
public final class AdRuntime {
    public static final ExecutorService executor = Executors.newCachedThreadPool();
    /** The app config load (an AppConfig), once started. */
    public static Future<?> configFuture;
    /** The user agent load (a String), once started. */
    public static Future<?> userAgentFuture;
    public static final Logger logger = Logger.getLogger("rfp");

    private AdRuntime() {
    }
}
