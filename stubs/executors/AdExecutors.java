// Stand-in for the outside service FreakOut RFP ad SDK (jp.fout.rfp.android.sdk): the executor its tasks run on.
package executors;

import java.util.concurrent.ExecutorService;

import ads.core.AdRuntime;

/** The SDK's executor. */
public final class AdExecutors {
    public static final ExecutorService executor = AdRuntime.executor;

    private AdExecutors() {
    }
}
