/*
 * Wraps one of two NewPhotoBrowser$initViews$1$5 helpers as a no-argument Kotlin function bound to
 * a browser: index 0 runs handleTap, any other index runs showError, and invoke returns whatever
 * the helper returns.
 */
package com.sylelin.android.kotlin.ui.forum.photo;

import kotlin.jvm.functions.Function0;

public final class NewPhotoBrowserInitAction implements Function0 {
    public final int caseIndex;
    public final NewPhotoBrowser browser;

    public NewPhotoBrowserInitAction(NewPhotoBrowser newPhotoBrowser, int i) {
        this.caseIndex = i;
        this.browser = newPhotoBrowser;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                return NewPhotoBrowser$initViews$1$5.handleTap(this.browser);
            default:
                return NewPhotoBrowser$initViews$1$5.showError(this.browser);
        }
    }
}
