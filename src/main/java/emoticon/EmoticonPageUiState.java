/*
 * Immutable value for one selector page: a tab, a flag marking the page as custom, and its list of
 * emoticons. The constructor rejects a null tab or list. equals and hashCode use all three fields,
 * and toString labels them EmoticonSelectorPageUiState.
 */
package emoticon;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class EmoticonPageUiState {
    public final EmoticonTabUiState tab;
    public final boolean isCustom;
    public final List emoticons;

    /**
     * The constructor takes isCustom first, then tab, then the list, unlike the field order.
     */
    public EmoticonPageUiState(boolean z, EmoticonTabUiState emoticonTabUiState, List list) {
        Intrinsics.checkNotNullParameter(emoticonTabUiState, "tab");
        Intrinsics.checkNotNullParameter(list, "emoticons");
        this.isCustom = z;
        this.tab = emoticonTabUiState;
        this.emoticons = list;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmoticonPageUiState)) {
            return false;
        }
        EmoticonPageUiState emoticonPageUiState = (EmoticonPageUiState) obj;
        return this.isCustom == emoticonPageUiState.isCustom && Intrinsics.areEqual(this.tab, emoticonPageUiState.tab) && Intrinsics.areEqual(this.emoticons, emoticonPageUiState.emoticons);
    }

    public int hashCode() {
        // Worked example: isCustom true gives 1231 * 31 = 38161, which is added to the tab hash;
        // that sum is multiplied by 31 and the list hash is added. Overflow wraps as in ordinary
        // int arithmetic.
        return (this.tab.hashCode() + ((this.isCustom ? 1231 : 1237) * 31)) * 31 + this.emoticons.hashCode();
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("EmoticonSelectorPageUiState(isCustom=");
        builder.append(this.isCustom);
        builder.append(", tab=");
        builder.append(this.tab);
        builder.append(", emoticons=");
        builder.append(this.emoticons);
        builder.append(")");
        return builder.toString();
    }
}
