/*
 * Wraps a single required list of summaries, whose elements are decoded through a list serializer
 * built on SummaryDtoSerializer. Equality, hashing and the text form all delegate to that list, so
 * two instances match exactly when their lists do.
 */
package app.reactions.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import Md.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

@Serializable
public final class ReactionSummaryDto {
    public static final ReactionSummaryDtoCompanion Companion = new ReactionSummaryDtoCompanion();
    public static final KSerializer[] childSerializers = {new ArrayListSerializer(SummaryDtoSerializer.INSTANCE, 0)};
    public final List summaries;

    /**
     * When summaries never appeared in the input, seen is 0 and 0 & 1 = 0. The constructor then
     * throws a missing-field exception carrying ReactionSummaryDtoSerializer's descriptor.
     */
    public ReactionSummaryDto(int seen, List summaries) {
        // The only field is required
        if ((seen & 1) != 1) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, ReactionSummaryDtoSerializer.INSTANCE.getDescriptor());
        }
        this.summaries = summaries;
    }

    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof ReactionSummaryDto)) {
            return false;
        }

        final ReactionSummaryDto that = (ReactionSummaryDto) obj;

        if (!Intrinsics.areEqual(this.summaries, that.summaries)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Uses the list's own hash, so an empty list hashes to 1 and two instances with equal
        // lists hash alike.
        return this.summaries.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("ReactionSummaryDto").append("(");

        sb.append("summaries=").append(this.summaries).append(")");

        return sb.toString();
    }
}
