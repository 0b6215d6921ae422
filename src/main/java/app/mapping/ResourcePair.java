package app.mapping;

/**
 * Two values kept together for the code that built them (a decoder's parsers and pool, an
 * encoder's pool and delegate, a view model's resources).
 */
public final class ResourcePair {
    public final Object first;
    public final Object second;

    public ResourcePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
