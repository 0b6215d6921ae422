/*
 * Holds an Android Context together with a settings value that starts out null.
 */
package app.config;

import android.content.Context;

import com.google.android.gms.internal.measurement.e1_2;

public final class ContextHolder {
    public final Context context;
    public e1_2 settings;

    public ContextHolder(Context context) {
        this.context = context;
        this.settings = null;
    }
}
