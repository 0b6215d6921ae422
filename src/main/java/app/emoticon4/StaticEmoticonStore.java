package app.emoticon4;

/**
 * The remote source of the user's whole emoticon set (custom and static emoticons at once), as
 * the emoticon repository is given it; RemoteEmoticonSource is the one bound.
 */
public interface StaticEmoticonStore {
}
