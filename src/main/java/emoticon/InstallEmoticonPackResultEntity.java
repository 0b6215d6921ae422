/*
 * Wraps a single EmoPackStatus as a result value, with equals, hashCode and toString over that one
 * field.
 */
package emoticon;

public final class InstallEmoticonPackResultEntity {

    public final EmoPackStatus status;

    public InstallEmoticonPackResultEntity(EmoPackStatus status) {
        this.status = status;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares status with ==, so two results are equal only when they hold the identical
        // status object.
        return (obj instanceof InstallEmoticonPackResultEntity) && this.status == ((InstallEmoticonPackResultEntity) obj).status;
    }

    @Override
    public final int hashCode() {
        return this.status.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("InstallEmoticonPackResultEntity(status=");
        sb.append(this.status);
        sb.append(")");
        return sb.toString();
    }
}
