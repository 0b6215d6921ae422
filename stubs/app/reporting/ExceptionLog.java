// Stand-in for the outside service ClickForce ad SDK: its crash report upload; the stand-in writes
// the report to the log and sends nothing.
package app.reporting;

import android.util.Log;

/** Reports an SDK exception. */
public final class ExceptionLog {
    private ExceptionLog() {
    }

    public static void send(String appId, String version, String sdkName, String payload) {
        Log.w("AdSdk", appId + " " + version + " " + sdkName + "\n" + payload);
    }
}
