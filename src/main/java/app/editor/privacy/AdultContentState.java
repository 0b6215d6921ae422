/*
 * Keeps an on/off adult-content flag and passes each real change to registered
 * AdultContentListener instances. Listeners are held through weak references, so a listener
 * receives calls only while something else keeps it reachable.
 */
package app.editor.privacy;

import android.content.Context;

import app.model5.MaskVisibility;

import com.sylelin.android.data.user.User;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Holds the adult-content flag and notifies the weakly held listeners when it changes.
 */
public final class AdultContentState {
    public final LinkedList<WeakReference<AdultContentListener>> listeners = new LinkedList<>();
    /**
     * Read once when the instance is built: true unless the current user's porn setting is
     * MaskVisibility.Hiding.
     */
    public final boolean pornVisible = User.INSTANCE.getUserObject().getPorn() != MaskVisibility.Hiding;
    public boolean enabled;

    public AdultContentState(Context context) {
    }

    public void setEnabled(boolean enabled) {
        // Setting the current value again returns here, so listeners hear only actual transitions.
        if (this.enabled == enabled) {
            return;
        }
        this.enabled = enabled;
        Iterator<WeakReference<AdultContentListener>> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            AdultContentListener l = iterator.next().get();
            if (l != null) {
                l.onAdultContentChanged(this.enabled);
            }
        }
    }
}
