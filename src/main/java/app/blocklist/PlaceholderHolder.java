/*
 * A setting row with no views to fill, whose bind does nothing and whose kind is only stored.
 */
package app.blocklist;

import android.view.View;

public final class PlaceholderHolder extends SettingRowHolder {
    public final int kind;

    public PlaceholderHolder(View view, int kind) {
        super(view);
        this.kind = kind;
    }

    private final void handleTap(int position) {
    }

    private final void handleRelease(int position) {
    }

    @Override
    public final void bind(int position) {
    }
}
