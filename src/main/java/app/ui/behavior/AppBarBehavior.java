/*
 * Wraps a view in CustomView and marks it a ScrollingHeaderParent, adding no behaviour of its own.
 */
package app.ui.behavior;

import android.view.View;

import app.ui.component.CustomView;
import app.ui.contract.ScrollingHeaderParent;

public final class AppBarBehavior extends CustomView implements ScrollingHeaderParent {
    public AppBarBehavior(View view) {
        super(view);
    }
}
