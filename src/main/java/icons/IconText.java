package icons;

import android.text.SpannableStringBuilder;

import com.sylelin.android.util.SylelinIconFontTool;

/** An icon-font glyph followed by text, as one spannable label (see SylelinIconFontTool). */
public final class IconText {
    private IconText() {
    }

    /** The glyph is drawn at iconSize sp; extraSpace dp is added below the line when positive. */
    public static SpannableStringBuilder build(int iconSize, int extraSpace, String icon, String text) {
        return SylelinIconFontTool.buildIconText(text, iconSize, icon, extraSpace);
    }

    public static SpannableStringBuilder create(int iconSize, int extraSpace, String icon, String text) {
        return build(iconSize, extraSpace, icon, text);
    }

    public static SpannableStringBuilder icon(int iconSize, int extraSpace, String icon, String text) {
        return build(iconSize, extraSpace, icon, text);
    }
}
