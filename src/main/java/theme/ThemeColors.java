package theme;

import androidx.appcompat.widget.SwitchCompat;

import app.editor.input2.ThemeColors2;

/**
 * The app's colours as screens read them: ThemeColors2's colours set at start, the loaded theme
 * read by key path ("header.background"), and the colours of qualifiers.
 */
public abstract class ThemeColors extends ThemeColors2 {
    /** The loaded theme (ThemeColors2.theme), read at each call. */
    public static final Palette current = new Palette();

    // Role names for the colours that SylelinApplication sets on ThemeColors2 at start; this class
    // is first read by screens, after that.
    public static final int primaryColor = accentColor;
    public static final int buttonSize = accentColor;
    public static final int overLimitColor = accentColor;
    public static final int normalCountColor = textColor;
    public static final int tabText = subtleColor;
    public static final int inactiveColor = subtleColor;
    public static final int toolbarIconColor = iconColor;

    /** The colour at a key path of the loaded theme. */
    public static int get(String path) {
        return theme.getColor(path);
    }

    /** Tints a switch with the theme's tint (ThemeColors2.tintSwitch). */
    public static void styleSwitch(SwitchCompat switchCompat) {
        tintSwitch(switchCompat);
    }

    /** ratio of color over background, opaque. */
    public static int blend(int color, float ratio, int background) {
        return blendColors(color, ratio, background);
    }

    /** The colour of a post qualifier (":" , "loves", ...), black when unknown. */
    public static int qualifierColor(String qualifier) {
        return getThemeColor(qualifier);
    }

    /** Reads the theme loaded at start, so a holder of it sees a theme loaded later. */
    public static final class Palette {
        public int getColor(String path) {
            return theme.getColor(path);
        }
    }
}
