/*
 * Mutable flags for an item's enabled, expanded and selected state; the no-argument constructor
 * leaves all three false.
 */
package app.model;

public final class VisibilityState {

    public boolean expanded;

    public boolean enabled;

    public boolean selected;

    /**
     * The argument order is enabled, expanded, selected, unlike the field order.
     */
    public VisibilityState(boolean enabled, boolean expanded, boolean selected) {
        this.expanded = expanded;
        this.enabled = enabled;
        this.selected = selected;
    }
    public VisibilityState() {
    }

    /**
     * True only when enabled and at least one of selected or expanded; for example, enabled with
     * only expanded gives true, while any disabled state gives false.
     */
    public boolean isActive() {
        return (this.selected || this.expanded) && this.enabled;
    }
}
