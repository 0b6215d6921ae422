/*
 * Declares an abstract base that implements B_2 and adds no members.
 */
package ui.layout;

import D0.B_2;

public abstract class ModifierBase implements B_2 {
}
