/*
 * Describes a styled piece of text: a start and end, an integer kind, and a
 * SpannableStringBuilder. It also has five mutable flags; visible, enabled and selectable default
 * to on, and underlined and italic default to off. The two shorter constructors wrap a String in a
 * new builder and delegate to the full constructor.
 */
package app.text.span;

import android.text.SpannableStringBuilder;

public final class StyledText {
    public final int start;
    public final int end;
    public final int kind;
    public final SpannableStringBuilder text;
    public boolean underlined = false;
    public boolean visible = true;
    public boolean italic = false;
    public boolean enabled = true;
    public boolean selectable = true;

    public StyledText(int start, int end, int kind, String source) {
        this(start, end, new SpannableStringBuilder(source), kind);
    }

    /**
     * Covers the range from 0 to end and uses kind 0.
     */
    public StyledText(int end, String source) {
        this(0, end, new SpannableStringBuilder(source), 0);
    }

    /**
     * The range is stored without checks, so start may exceed end or the text length. kind comes
     * after text here but before source in the first overload.
     */
    public StyledText(int start, int end, SpannableStringBuilder text, int kind) {
        this.start = start;
        this.end = end;
        this.kind = kind;
        this.text = text;
    }
}
