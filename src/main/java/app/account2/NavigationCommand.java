/*
 * Empty base type shared by SharePack, ShowMenuOptions and both NavigateToSearchResult commands.
 */
package app.account2;

public abstract class NavigationCommand {
}
