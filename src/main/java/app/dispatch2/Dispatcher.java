package app.dispatch2;

import app.adapter.EmoticonPickerHolder;
import app.emoticon2.EmoticonToolbar;
import app.emoticon2.OnEmoticonLoadListener;

/**
 * The toolbar listener of a popup, chosen by kind. Kind 27 (EmoticonPickerHolder): a tapped group
 * becomes the picked one, and a group icon that has loaded is redrawn.
 */
public final class Dispatcher implements OnEmoticonLoadListener {
    public final int kind;
    public final Object target;

    public Dispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** The toolbar reports a tapped item here, with its index. */
    @Override
    public void onLoadFailed(int index) {
        if (this.kind != 27) {
            throw new IllegalStateException("no toolbar listener of kind " + this.kind);
        }
        ((EmoticonPickerHolder) this.target).setSelectedIdx(index);
    }

    @Override
    public void onLoadComplete(int index) {
        if (this.kind != 27) {
            throw new IllegalStateException("no toolbar listener of kind " + this.kind);
        }
        EmoticonToolbar toolbar = ((EmoticonPickerHolder) this.target).getToggle();
        if (toolbar != null) {
            toolbar.refreshItem(index);
        }
    }
}
