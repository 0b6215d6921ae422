package app.article;

/**
 * Result of an action on one sylelin (bookmark set or updated, deletion, gift check) that the
 * response screen reacts to.
 */
public abstract class SylelinActionResult {
}
