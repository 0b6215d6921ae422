/*
 * Routes messages to the Android log under one fixed tag, picking a priority from the level's
 * ordinal. A logger built with level 0 checks the message for null and writes nothing.
 */
package app.log;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

public final class AndroidLogger extends LoggerBase {

    /**
     * 0 silences every message; any other value enables output. No other value is checked.
     */
    public final int level;

    public AndroidLogger(int i) {
        this.level = i;
    }

    @Override
    public final void log(LogLevel logLevel, String str) {
        switch (this.level) {
            case 0:
                Intrinsics.checkNotNullParameter(str, "msg");
                return;
            default:
                Intrinsics.checkNotNullParameter(str, "msg");
                int ordinal = logLevel.ordinal();
                // the first level is not written to the Android log
                if (ordinal != 0) {
                    // Ordinal 1 goes to info, 2 to warning, and 3 or higher to error. So both
                    // remaining branches end in Log.e.
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                Log.e("[Koin]", str);
                                return;
                            } else {
                                Log.e("[Koin]", str);
                                return;
                            }
                        }
                        Log.w("[Koin]", str);
                        return;
                    }
                    Log.i("[Koin]", str);
                    return;
                }
                return;
        }
    }
}
