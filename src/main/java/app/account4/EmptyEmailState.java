package app.account4;

/**
 * Two distinct singletons with identity equality, so cleared and empty never compare equal.
 */
public final class EmptyEmailState extends EmailState {
    public static final EmptyEmailState cleared = new EmptyEmailState();
    public static final EmptyEmailState empty = new EmptyEmailState();
}
