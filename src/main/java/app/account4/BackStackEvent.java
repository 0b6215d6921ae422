/*
 * Seven shared SignUpEvent instances, each created once when the class loads, that carry no data
 * and act as plain signals.
 */
package app.account4;

public final class BackStackEvent extends SignUpEvent {
    public static final BackStackEvent done;
    public static final BackStackEvent dismiss;
    public static final BackStackEvent finish;
    public static final BackStackEvent resetEmail;
    public static final BackStackEvent resetNickname;
    public static final BackStackEvent resetPassword;
    public static final BackStackEvent retry;

    static {
        // Each constant is a separate instance and equals is not overridden, so receivers tell
        // them apart by identity; a fresh new BackStackEvent() would match none of the seven.
        BackStackEvent backStackEvent = new BackStackEvent();
        resetEmail = backStackEvent;
        BackStackEvent backStackEvent2 = new BackStackEvent();
        resetNickname = backStackEvent2;
        BackStackEvent backStackEvent3 = new BackStackEvent();
        resetPassword = backStackEvent3;
        BackStackEvent backStackEvent4 = new BackStackEvent();
        finish = backStackEvent4;
        BackStackEvent backStackEvent5 = new BackStackEvent();
        retry = backStackEvent5;
        BackStackEvent backStackEvent6 = new BackStackEvent();
        dismiss = backStackEvent6;
        BackStackEvent backStackEvent7 = new BackStackEvent();
        done = backStackEvent7;
    }
}
