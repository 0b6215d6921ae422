/*
 * Immutable state of the whole emoticon selector: the list of pages plus loading and
 * e-mail-confirmed flags. The constructor takes pages first and rejects a null list. equals and
 * hashCode cover all three fields.
 */
package emoticon;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class EmoticonSelectorUiState {
    public final boolean isLoading;
    public final boolean isEmailConfirmed;
    public final List pages;

    public EmoticonSelectorUiState(List list, boolean z, boolean z2) {
        Intrinsics.checkNotNullParameter(list, "pages");
        // z becomes isLoading and z2 becomes isEmailConfirmed; both are booleans, so swapping them
        // at a call site compiles silently.
        this.isLoading = z;
        this.isEmailConfirmed = z2;
        this.pages = list;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmoticonSelectorUiState)) {
            return false;
        }
        EmoticonSelectorUiState emoticonSelectorUiState = (EmoticonSelectorUiState) obj;
        return this.isLoading == emoticonSelectorUiState.isLoading && this.isEmailConfirmed == emoticonSelectorUiState.isEmailConfirmed && Intrinsics.areEqual(this.pages, emoticonSelectorUiState.pages);
    }

    public int hashCode() {
        // Example: isLoading false and isEmailConfirmed true give (1237 * 31 + 1231) * 31 = 39578
        // * 31 = 1226918, and then the pages hash is added.
        return (((this.isLoading ? 1231 : 1237) * 31 + (this.isEmailConfirmed ? 1231 : 1237)) * 31) + this.pages.hashCode();
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("EmoticonSelectorUiState(isLoading=");
        builder.append(this.isLoading);
        builder.append(", isEmailConfirmed=");
        builder.append(this.isEmailConfirmed);
        builder.append(", pages=");
        builder.append(this.pages);
        builder.append(")");
        return builder.toString();
    }
}
