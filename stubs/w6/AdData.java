// Stand-in for the outside service Google Mobile Ads: a native ad (the name the app's code
// uses). The stand-in loads no ads, so none is ever made.
package w6;

import android.graphics.drawable.Drawable;

/** A loaded native ad. */
public abstract class AdData {
    /** One image of the ad. */
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
