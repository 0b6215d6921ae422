package app.article;

/**
 * The loading the response screen shows has ended; Start begins it. Singleton: compare by identity with INSTANCE.
 */
public final class Stop extends UiCommand {
    public static final Stop INSTANCE = new Stop();

    private Stop() {
    }
}
