/*
 * Immutable value holding one required error text, built by SendGiftErrorSerializer. When the mask
 * lacks bit 1, the constructor throws a missing-field exception built from the serializer's
 * descriptor, so every instance has a text. equals and hashCode use that text alone.
 */
package app.premium.dto;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.internal.measurement.n2_2;

@Serializable
public final class SendGiftErrorDto {
    public final String errorText;
    public static final SendGiftErrorCompanion Companion = new SendGiftErrorCompanion();

    // errorText is required, so bit 0 of seenMask must be set.
    public SendGiftErrorDto(int seenMask, String errorText) {
        if (1 == (seenMask & 1)) {
            this.errorText = errorText;
        } else {
            // throwMissingFieldException throws in every case. The throw null after it only lets
            // the final field stay unassigned on this path.
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, SendGiftErrorSerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SendGiftErrorDto)) {
            return false;
        }
        return Intrinsics.areEqual(this.errorText, ((SendGiftErrorDto) obj).errorText);
    }

    @Override
    public final int hashCode() {
        return this.errorText.hashCode();
    }

    @Override
    public final String toString() {
        return n2_2.j(new StringBuilder("SendGiftErrorDto(errorText="), this.errorText, ")");
    }
}
