package app.consent;

/**
 * The kinds of storage a user can grant or deny; key is the name used in consent bundles.
 */
public enum ConsentType {
    AD_STORAGE("ad_storage"),
    ANALYTICS_STORAGE("analytics_storage");

    /** The types written into a serialized setting ("G1" followed by one digit per type), in order. */
    public static final ConsentType[] SERIALIZED = {AD_STORAGE, ANALYTICS_STORAGE};

    public final String key;

    ConsentType(String key) {
        this.key = key;
    }
}
