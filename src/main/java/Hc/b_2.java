package Hc;

/**
 * The states of a CircularProgressButton's progress (Hc.a_2.b). Callers branch on the ordinal, so
 * the order is fixed: BEFORE_DRAW until the button is first laid out, IDLE showing the button,
 * MORPHING / MORPHING_REVERT changing into / out of the circle, WAITING_PROGRESS a progress asked
 * for before the first layout, PROGRESS the spinning circle, DONE / STOPPED after it, WAITING_DONE
 * and WAITING_TO_STOP an end asked for while still changing.
 */
public enum b_2 {
    BEFORE_DRAW,
    IDLE,
    MORPHING,
    MORPHING_REVERT,
    WAITING_PROGRESS,
    PROGRESS,
    DONE,
    STOPPED,
    WAITING_DONE,
    WAITING_TO_STOP
}
