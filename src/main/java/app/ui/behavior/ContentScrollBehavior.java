/*
 * Wraps a view in CustomView and marks it a ScrollingContentParent, adding no behaviour of its
 * own.
 */
package app.ui.behavior;

import android.view.View;

import app.ui.component.CustomView;
import app.ui.contract.ScrollingContentParent;

public final class ContentScrollBehavior extends CustomView implements ScrollingContentParent {
    public ContentScrollBehavior(View view) {
        super(view);
    }
}
