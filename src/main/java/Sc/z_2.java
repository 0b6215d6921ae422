package Sc;

/** The unit value as the app's code names it: a is the result of calls that return nothing. */
public final class z_2 {
    public static final z_2 a = new z_2();

    private z_2() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
