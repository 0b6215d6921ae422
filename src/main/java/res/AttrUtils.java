package res;

import android.content.Context;
import android.util.TypedValue;

import com.google.android.material.resources.MaterialAttributes;

/** Theme attribute lookups (Material's MaterialAttributes) and a radix check. */
public final class AttrUtils {
    private AttrUtils() {
    }

    /** The attribute's value; throws naming the component when the theme does not set it. */
    public static TypedValue resolveRequiredAttribute(Context context, String componentName, int attr) {
        return MaterialAttributes.resolveTypedValueOrThrow(context, attr, componentName);
    }

    /** Throws unless radix is one Character.digit accepts (2 to 36). */
    public static int checkRadix(int radix) {
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range 2..36");
        }
        return radix;
    }
}
