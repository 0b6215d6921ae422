/*
 * Common base for UI commands such as Start; it declares no members.
 */
package app.article;

public abstract class UiCommand {
}
