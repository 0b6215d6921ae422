/*
 * Sends a click to NewPhotoBrowser's close handler for index 0, or to its options handler for any
 * other index, passing the browser and the clicked view.
 */
package com.sylelin.android.kotlin.ui.forum.photo;

import android.view.View;

public final class NewPhotoBrowserClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; only zero versus non-zero is told apart.
     */
    public final int caseIndex;
    public final NewPhotoBrowser browser;

    public NewPhotoBrowserClickListener(NewPhotoBrowser newPhotoBrowser, int i) {
        this.caseIndex = i;
        this.browser = newPhotoBrowser;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View p0) {
        switch (caseIndex) {
            case 0:
                NewPhotoBrowser.onCloseClicked(this.browser, p0);
                return;
            default:
                NewPhotoBrowser.onOptionsClicked(this.browser, p0);
                return;
        }
    }
}
