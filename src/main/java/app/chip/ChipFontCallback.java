/*
 * Reacts to typeface and index callbacks for one of two targets, picked by kind. Kind 0 is a chip
 * whose text is set again and laid out anew. Any other value is a ChipFontLoader that is marked
 * dirty, and its listener, if still present, is told its state changed.
 */
package app.chip;

import Q5.HttpUtils;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

import app.callbacks.ChipFontLoader;
import app.callbacks.ChipStateListener;

public final class ChipFontCallback extends HttpUtils {

    public final int kind;
    public final Object target;

    public ChipFontCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onTypefaceChanged(Typeface typeface, boolean fontResolved) {
        switch (kind) {
            case 0: {
                Chip chip = (Chip) target;
                ChipDelegate delegate = chip.x;
                // The text is set again, from the delegate when shouldDrawText is set, and
                // requestLayout plus invalidate make the chip measure and draw again with the new
                // typeface.
                chip.setText(
                        delegate.shouldDrawText ? delegate.text : chip.getText());
                chip.requestLayout();
                chip.invalidate();
                break;
            }
            default: {
                // A resolved font makes no change here; only an unresolved result marks the loader
                // dirty.
                if (!fontResolved) {
                    ChipFontLoader loader = (ChipFontLoader) target;
                    loader.dirty = true;
                    // The reference may give null, in which case only the dirty flag is set.
                    ChipStateListener listener = (ChipStateListener) loader.listenerRef.get();
                    if (listener != null) {
                        listener.onStateChanged();
                    }
                }
                break;
            }
        }
    }

    private final void reserved(int i) {
    }

    @Override
    public final void onIndexChanged(int i) {
        // Only the loader kind reacts to an index change; the chip kind ignores it.
        switch (kind) {
            case 0: {
                break;
            }
            default: {
                ChipFontLoader loader = (ChipFontLoader) target;
                loader.dirty = true;
                ChipStateListener listener = (ChipStateListener) loader.listenerRef.get();
                if (listener != null) {
                    listener.onStateChanged();
                }
                break;
            }
        }
    }
}
