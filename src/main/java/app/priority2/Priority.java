/*
 * Twelve ranked priority values, where covers decides whether one priority reaches another by
 * comparing ranks, with the inclusive flag breaking ties.
 */
package app.priority2;

/**
 * Defines priorities
 */
public final class Priority {

    /**
     * The lowest priority.
     */
    public static final Priority LOWEST = new Priority(0, false);

    public static final Priority LOW;
    public static final Priority MID;
    public static final Priority HIGH;
    public static final Priority TOP;

    /**
     * All priorities, ordered by rank.
     */
    public static final Priority[] VALUES;

    static {
        LOW = new Priority(2, false);
        MID = new Priority(4, false);
        HIGH = new Priority(6, false);
        TOP = new Priority(9, true);
        // Ranks run from 0 to 10 in index order, with rank 10 listed twice, first without the flag
        // and then with it.
        VALUES = new Priority[]{
                LOWEST,
                new Priority(1, true),
                LOW,
                new Priority(3, true),
                MID,
                new Priority(5, true),
                HIGH,
                new Priority(7, true),
                new Priority(8, false),
                TOP,
                new Priority(10, false),
                new Priority(10, true),
        };
    }

    public final int rank;
    public final boolean inclusive;

    public Priority(int rank, boolean inclusive) {
        this.rank = rank;
        this.inclusive = inclusive;
    }

    /**
     * && binds tighter than ||, so the flag test applies only on equal rank. For example, LOW
     * covers MID because 2 < 4 and also covers itself; new Priority(1, true) covers no priority of
     * rank 1; TOP covers TOP.
     */
    public final boolean covers(Priority priority) {
        // On equal rank, only priorities with the flag unset (or TOP) match.
        return rank < priority.rank ||
                (!inclusive || TOP == this) && rank == priority.rank;
    }
}
