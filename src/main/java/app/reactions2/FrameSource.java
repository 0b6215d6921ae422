package app.reactions2;

/**
 * Which way ReactionsUpdater.updateReaction moves a reaction: INCREASE marks it as the user's and
 * adds one to its count, DECREASE withdraws it and takes one off.
 */
public enum FrameSource {
    INCREASE,
    DECREASE
}
