// Stand-in for the outside service Flurry: one asset (a text or image) of a native ad.
package com.flurry.android.ads;

import android.view.View;
import android.widget.TextView;

/** A named value of an ad; texts can be put into a TextView. */
public final class FlurryAdNativeAsset {
    private final String name;
    private final String value;

    public FlurryAdNativeAsset(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /** Shows the asset in view: its text in a TextView. */
    public void loadAssetIntoView(View view) {
        if (view instanceof TextView) {
            ((TextView) view).setText(value);
        }
    }
}
