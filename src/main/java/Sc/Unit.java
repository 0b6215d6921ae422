package Sc;

/** kotlin.Unit as some of the app's code names it: a (and INSTANCE) is the unit value. */
public final class Unit {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
