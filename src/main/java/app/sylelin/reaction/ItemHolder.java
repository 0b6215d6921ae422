package app.sylelin.reaction;

/**
 * A step ReactionViewModel asks its screen to take (its actionFlow): ShowEmoticonsSelector opens
 * the emoticon sheet, OpenBoneManager the bone manager.
 */
public abstract class ItemHolder {
}
