/*
 * Pairs a pack id with a preserve flag, and decoding requires both. equals and hashCode combine
 * both fields. The mask constructor used by InstallEmoPackApiRequestSerializer rejects input
 * missing either field. The public constructor takes the flag first and the id second, the reverse
 * of the field and element order.
 */
package emoticon2;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class InstallEmoPackApiRequest {
    public static final InstallEmoPackApiRequestCompanion Companion = new InstallEmoPackApiRequestCompanion();
    public final long packId;
    public final boolean preserve;

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InstallEmoPackApiRequest)) {
            return false;
        }
        InstallEmoPackApiRequest installEmoPackApiRequest = (InstallEmoPackApiRequest) obj;
        return this.packId == installEmoPackApiRequest.packId && this.preserve == installEmoPackApiRequest.preserve;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        long id = this.packId;
        // The flag adds 1231 for true or 1237 for false, the values Boolean.hashCode uses, to 31
        // times the folded id. Id 0 with true gives 1231.
        return ((int) (id ^ (id >>> 32)) * 31) + (this.preserve ? 1231 : 1237);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "InstallEmoPackApiRequest(packId=" + this.packId + ", preserve=" + this.preserve + ")";
    }

    public InstallEmoPackApiRequest(int seenFields, long packId, boolean preserve) {
        // Both bits must be set. seenFields 1, with only pack_id, masks to 1 rather than 3, so a
        // missing-field exception is thrown.
        if (3 != (seenFields & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, InstallEmoPackApiRequestSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.packId = packId;
        this.preserve = preserve;
    }

    public InstallEmoPackApiRequest(boolean preserve, long packId) {
        this.packId = packId;
        this.preserve = preserve;
    }
}
