/*
 * Fills, once at class load, a table indexed by ReactionsAction ordinal; ResponseStateCollector
 * turns its values 1, 2 and 3 into dialog names, and slots left unfilled stay 0.
 */
package app.response2;

import reactions.ReactionsAction;

// Maps reaction type ordinals to the branch numbers used when reporting an unconfirmed e-mail.
public abstract class ReactionTypeSwitchMap {
    public static final int[] $SwitchMap$ReactionType;

    static {
        // Sized from the enum, so ReactionsAction needs at least three constants for the writes to
        // slots 0 to 2.
        int[] cases = new int[ReactionsAction.values().length];
        try {
            ReactionsAction reactionType = ReactionsAction.ADD_REACTION;
            cases[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ReactionsAction reactionType = ReactionsAction.ADD_REACTION;
            cases[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ReactionsAction reactionType = ReactionsAction.ADD_REACTION;
            cases[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ReactionType = cases;
    }
}
