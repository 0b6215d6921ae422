/*
 * List entry with a single selection flag, compared and hashed by that flag alone.
 */
package app.reactions;

public final class AddReactionsEntity implements ListEntry {
    public final boolean isSelected;

    public AddReactionsEntity(boolean isSelected) {
        this.isSelected = isSelected;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddReactionsEntity)) {
            return false;
        }
        return this.isSelected == ((AddReactionsEntity) obj).isSelected;
    }

    @Override
    public final int hashCode() {
        // These are the same values Boolean.hashCode gives, so the hash stays consistent with
        // equals on the flag.
        return this.isSelected ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "AddReactionsEntity(isSelected=" + this.isSelected + ")";
    }
}
