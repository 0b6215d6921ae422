package app.locale;

/**
 * Tells the language of the device (SystemLanguageProvider reads the system configuration).
 */
public interface DeviceConfig {
    /** The language code of the system's first locale, e.g. "en" or "id". */
    String getCurrentLanguage();
}
