/*
 * List entry with a single selection flag; two instances are equal exactly when their flags match.
 */
package app.reactions;

public final class AddReactionsWithTextEntity implements ListEntry {
    public final boolean isSelected;

    public AddReactionsWithTextEntity(boolean isSelected) {
        this.isSelected = isSelected;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddReactionsWithTextEntity)) {
            return false;
        }
        return this.isSelected == ((AddReactionsWithTextEntity) obj).isSelected;
    }

    @Override
    public final int hashCode() {
        // 1231 for true and 1237 for false match Boolean.hashCode, so equal entries always hash
        // alike.
        return this.isSelected ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "AddReactionsWithTextEntity(isSelected=" + this.isSelected + ")";
    }
}
