/*
 * Common base type for search states; it declares no members.
 */
package app.forum.action;

public abstract class SearchState {
}
