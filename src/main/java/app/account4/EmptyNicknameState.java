package app.account4;

/**
 * Two distinct singletons with identity equality, so cleared and empty never compare equal to each
 * other.
 */
public final class EmptyNicknameState extends NicknameState {
    public static final EmptyNicknameState cleared = new EmptyNicknameState();
    public static final EmptyNicknameState empty = new EmptyNicknameState();
}
