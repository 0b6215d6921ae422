/*
 * Immutable event carrying whether a load should show its loading indicator; two instances are
 * equal exactly when their flags match.
 */
package app.flow7;

public final class LoadingStart extends EvbeRiaEvent {
    public final boolean isShowLoading;

    public LoadingStart(boolean z2) {
        this.isShowLoading = z2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadingStart)) {
            return false;
        }
        LoadingStart loadingStart = (LoadingStart) obj;
        return this.isShowLoading == loadingStart.isShowLoading;
    }

    @Override
    public final int hashCode() {
        // Same values java.lang.Boolean.hashCode gives for true and false, consistent with equals.
        return this.isShowLoading ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Start(isShowLoading=");
        builder.append(this.isShowLoading);
        builder.append(")");
        return builder.toString();
    }
}
