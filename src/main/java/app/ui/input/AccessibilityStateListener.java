/*
 * Keeps the host's enabledServices list in step with the system accessibility state: when
 * accessibility turns on it asks the AccessibilityManager for the enabled services, and when it
 * turns off it stores an empty list.
 */
package app.ui.input;

import android.view.accessibility.AccessibilityManager;

import java.util.List;

import app.util3.EmptyList;

public final class AccessibilityStateListener implements AccessibilityManager.AccessibilityStateChangeListener {
    public final ViewSemanticsHost owner;
    public AccessibilityStateListener(ViewSemanticsHost owner) { this.owner = owner; }
    @Override public final void onAccessibilityStateChanged(boolean enabled) {
        ViewSemanticsHost owner = this.owner;
        List list;
        if (enabled) {
            AccessibilityManager mgr = owner.accessibilityManager;
            // -1 sets every feedback-type bit, so services of all feedback kinds are listed.
            list = mgr.getEnabledAccessibilityServiceList(-1);
        } else {
            list = EmptyList.INSTANCE;
        }
        owner.enabledServices = list;
    }
}
