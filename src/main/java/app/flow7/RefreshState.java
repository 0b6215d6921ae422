/*
 * Action carrying an integer refresh type, compared by value: equal types mean equal actions, and
 * the type itself serves as hash code.
 */
package app.flow7;

public final class RefreshState extends EvbeRiaAction {
    public final int refreshType;

    public RefreshState(int i) {
        this.refreshType = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RefreshState)) {
            return false;
        }
        RefreshState refreshState = (RefreshState) obj;
        return this.refreshType == refreshState.refreshType;
    }

    @Override
    public final int hashCode() {
        return this.refreshType;
    }

    @Override
    public final String toString() {
        // Prints as Refresh(type=N), for example Refresh(type=2).
        StringBuilder builder = new StringBuilder("Refresh(type=");
        builder.append(this.refreshType);
        builder.append(")");
        return builder.toString();
    }
}
