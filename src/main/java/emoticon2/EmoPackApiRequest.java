/*
 * Holds a single pack id for a kotlinx-serialization request body. Equality and hashing use only
 * packId. The two-argument constructor is the one EmoPackApiRequestSerializer calls after
 * decoding, and it refuses input where pack_id never appeared.
 */
package emoticon2;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import app.common2.IdListFormatter;

@Serializable
public final class EmoPackApiRequest {
    public static final EmoPackApiRequestCompanion Companion = new EmoPackApiRequestCompanion();
    public final long packId;

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmoPackApiRequest)) {
            return false;
        }
        return this.packId == ((EmoPackApiRequest) obj).packId;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        long id = this.packId;
        // Folds the 64-bit id into 32 bits by XORing its high and low halves, the same result
        // Long.hashCode gives.
        return (int) (id ^ (id >>> 32));
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("EmoPackApiRequest(packId=");
        return IdListFormatter.appendId(this.packId, ")", sb);
    }

    /**
     * Bit 0 of seenFields records that pack_id was decoded. Without it, throwMissingFieldException
     * throws, so the following throw is never reached and no object is built.
     */
    public EmoPackApiRequest(long packId, int seenFields) {
        if (1 != (seenFields & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, EmoPackApiRequestSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.packId = packId;
    }

    public EmoPackApiRequest(long packId) {
        this.packId = packId;
    }
}
