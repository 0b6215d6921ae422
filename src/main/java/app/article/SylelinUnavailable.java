package app.article;

/**
 * The plurk could not be found any more; the response screen says so and closes. Singleton: compare by identity with INSTANCE.
 */
public final class SylelinUnavailable extends SylelinActionResult {
    public static final SylelinUnavailable INSTANCE = new SylelinUnavailable();

    private SylelinUnavailable() {
    }
}
