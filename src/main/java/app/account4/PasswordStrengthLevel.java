/*
 * Three shared PasswordStrengthState instances, weak, medium and strong, are created once at class
 * load; with no equals override, each one matches only itself.
 */
package app.account4;

public final class PasswordStrengthLevel extends PasswordStrengthState {
    public static final PasswordStrengthLevel medium;
    public static final PasswordStrengthLevel strong;
    public static final PasswordStrengthLevel weak;

    static {
        PasswordStrengthLevel passwordStrengthLevel = new PasswordStrengthLevel();
        weak = passwordStrengthLevel;
        PasswordStrengthLevel passwordStrengthLevel2 = new PasswordStrengthLevel();
        medium = passwordStrengthLevel2;
        PasswordStrengthLevel passwordStrengthLevel3 = new PasswordStrengthLevel();
        strong = passwordStrengthLevel3;
    }
}
