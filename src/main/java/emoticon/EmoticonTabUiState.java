/*
 * Immutable description of one selector tab: an optional URL, a drawable resource and an optional
 * colour, with tabFont always null. The constructor's mask argument decides which inputs are kept.
 * Bit 2 discards the given URL, bit 4 swaps in R.drawable.ic_favorite_black_24dp, and bit 8 reads
 * the theme colour for selected toolbar items; with bit 8 clear the colour stays null. equals,
 * hashCode and toString cover all four fields, and null fields hash as 0.
 */
package emoticon;

import kotlin.jvm.internal.Intrinsics;

import com.sylelin.android.R;

import app.editor.input2.ThemeColors2;

public final class EmoticonTabUiState {
    public final String tabFont;
    public final String tabUrl;
    public final int tabRes;
    public final Integer tabColor;

    // i2 is a bit mask of the arguments left to their defaults
    public EmoticonTabUiState(String str, int i, int i2) {
        // The theme colour is read once, at construction, so a later theme change does not alter
        // an existing tab. Example: i2 = 12 keeps str, uses the favourite drawable and reads the
        // colour, while i2 = 0 keeps str and i and leaves tabColor null.
        Integer valueOf = (i2 & 8) != 0 ? Integer.valueOf(ThemeColors2.theme.getColor("toolbar.item.selected.foreground")) : null;
        String str2 = (i2 & 2) != 0 ? null : str;
        i = (i2 & 4) != 0 ? R.drawable.ic_favorite_black_24dp : i;
        // tabFont is null whatever the arguments, so two instances never differ in it.
        this.tabFont = null;
        this.tabUrl = str2;
        this.tabRes = i;
        this.tabColor = valueOf;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmoticonTabUiState)) {
            return false;
        }
        EmoticonTabUiState emoticonTabUiState = (EmoticonTabUiState) obj;
        return Intrinsics.areEqual(this.tabFont, emoticonTabUiState.tabFont) && Intrinsics.areEqual(this.tabUrl, emoticonTabUiState.tabUrl) && this.tabRes == emoticonTabUiState.tabRes && Intrinsics.areEqual(this.tabColor, emoticonTabUiState.tabColor);
    }

    public int hashCode() {
        String str = this.tabFont;
        int i = 0;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.tabUrl;
        // Example: with tabFont and tabUrl both null and tabRes = 5, hashCode2 is (0 + 0) * 31 + 5
        // = 5, then 5 * 31 = 155, before the colour hash is added.
        int hashCode2 = (((hashCode + (str2 == null ? 0 : str2.hashCode())) * 31) + this.tabRes) * 31;
        Integer num = this.tabColor;
        if (num != null) {
            i = num.hashCode();
        }
        return hashCode2 + i;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("EmoticonSelectorTabUiState(tabFont=");
        builder.append(this.tabFont);
        builder.append(", tabUrl=");
        builder.append(this.tabUrl);
        builder.append(", tabRes=");
        builder.append(this.tabRes);
        builder.append(", tabColor=");
        builder.append(this.tabColor);
        builder.append(")");
        return builder.toString();
    }
}
