/*
 * Pairs a long sylelinId with a list of reactions decoded through ReactionDtoSerializer. The
 * seen-bitmask constructor requires both, and equality, hashing and the text form cover both
 * fields.
 */
package app.reactions.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import Md.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

@Serializable
public final class SummaryDto {
    public static final SummaryDtoCompanion Companion = new SummaryDtoCompanion();
    public static final KSerializer[] childSerializers = {null, new ArrayListSerializer(ReactionDtoSerializer.INSTANCE, 0)};
    public final long sylelinId;
    public final List reactions;

    /**
     * Bit 0 is sylelinId and bit 1 is reactions. For example, seen 2 means the id never appeared,
     * so construction throws rather than storing whatever id was passed.
     */
    public SummaryDto(int seen, long sylelinId, List reactions) {
        // Both fields are required
        if ((seen & 3) != 3) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, SummaryDtoSerializer.INSTANCE.getDescriptor());
        }
        this.sylelinId = sylelinId;
        this.reactions = reactions;
    }

    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof SummaryDto)) {
            return false;
        }

        final SummaryDto that = (SummaryDto) obj;

        if (this.sylelinId != that.sylelinId) {
            return false;
        }

        if (!Intrinsics.areEqual(this.reactions, that.reactions)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // The cast folds the long's two halves as Long.hashCode does, and it is applied before the
        // multiply. For example, id 5 with an empty list gives 5 * 31 + 1 = 156.
        return this.reactions.hashCode() + (int) (this.sylelinId ^ (this.sylelinId >>> 32)) * 31;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("SummaryDto").append("(");

        sb.append("sylelinId=").append(this.sylelinId).append(", ");
        sb.append("reactions=").append(this.reactions).append(")");

        return sb.toString();
    }
}
