// Stand-in for the outside service Firebase Performance Monitoring: the call runs as it is;
// its timing is written to the log and sent nowhere.
package com.google.firebase.perf.network;

import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/** Runs OkHttp calls, logging how long each took. */
public final class FirebasePerfOkHttpClient {
    private FirebasePerfOkHttpClient() {
    }

    /** Runs the call on this thread and returns its response. */
    public static Response execute(Call call) throws IOException {
        long start = System.nanoTime();
        Response response = call.execute();
        Log.d("FirebasePerformance", call.request().url() + " took "
                + (System.nanoTime() - start) / 1000000L + " ms");
        return response;
    }

    /** Queues the call; callback gets its response or failure. */
    public static void enqueue(Call call, Callback callback) {
        call.enqueue(callback);
    }
}
