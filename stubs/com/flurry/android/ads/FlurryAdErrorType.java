// Stand-in for the outside service Flurry: the kinds of native ad errors.
package com.flurry.android.ads;

/** Where a native ad failed. */
public enum FlurryAdErrorType {
    FETCH,
    RENDER,
    CLICK
}
