/*
 * Marks a timeline listener as ItemActions, adding no members.
 */
package app.timeline3;

import app.browser.ItemActions;

public interface TimelineListener extends ItemActions {
}
