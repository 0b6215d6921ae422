/*
 * Reports the device's language code. It prefers the first locale of the system resources'
 * configuration and falls back to the JVM default locale when that locale is null.
 */
package app.locale;

import android.app.Application;
import android.content.res.Resources;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class SystemLanguageProvider implements DeviceConfig {

    public final Application application;

    public SystemLanguageProvider(
            Application application) {
        super();
        this.application = application;
    }

    public final String getCurrentLanguage() {
        // Reads the system Resources rather than the application's, so the result follows the
        // device-wide configuration.
        Locale locale = com.bumptech.glide.d_2.t(Resources.getSystem().getConfiguration()).a.get(0);
        if (locale == null) {
            locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
        }
        String lang = locale.getLanguage();

        // Older Java versions report Indonesian as "in".
        if (Intrinsics.areEqual(lang, "in")) {
            lang = "id";
        } else {
            // Kotlin null check on the language before it is returned through the non-null path.
            Intrinsics.checkNotNull(lang);
        }
        return lang;
    }
}
