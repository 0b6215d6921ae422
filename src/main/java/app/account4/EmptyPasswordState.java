package app.account4;

/**
 * One shared instance, compared by identity because equals is not overridden.
 */
public final class EmptyPasswordState extends PasswordState {
    public static final EmptyPasswordState empty = new EmptyPasswordState();
}
