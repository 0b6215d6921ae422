package app.emoticon3;

/**
 * An emoticon row of the local databases: a custom emoticon of the user's groups or a static one
 * of the app's sets.
 */
public abstract class EmoticonEntity {
}
