/*
 * Three shared BirthdayState instances for the birthday screen's status; BirthdayViewModel starts
 * its state at LOADING.
 */
package app.account4;

public final class BirthdayStatus extends BirthdayState {
    public static final BirthdayStatus INITIAL = new BirthdayStatus();
    public static final BirthdayStatus LOADING = new BirthdayStatus();
    public static final BirthdayStatus READY = new BirthdayStatus();
}
