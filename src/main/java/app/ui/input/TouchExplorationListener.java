/*
 * Refreshes the host's enabledServices list whenever touch exploration turns on or off, always
 * querying the AccessibilityManager whatever the enabled flag says.
 */
package app.ui.input;

import android.view.accessibility.AccessibilityManager;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final ViewSemanticsHost owner;
    public TouchExplorationListener(ViewSemanticsHost owner) { this.owner = owner; }
    @Override public final void onTouchExplorationStateChanged(boolean enabled) {
        ViewSemanticsHost owner = this.owner;
        AccessibilityManager mgr = owner.accessibilityManager;
        // -1 sets every feedback-type bit, so services of all feedback kinds are listed.
        owner.enabledServices = mgr.getEnabledAccessibilityServiceList(-1);
    }
}
