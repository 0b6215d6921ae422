/*
 * Holds one error text decoded by ErrorTextDtoSerializer, which passes a presence mask so the
 * constructor can fall back to an empty string; equality, hashing and the string form all depend
 * on that single field.
 */
package app.user;

import com.google.android.gms.internal.measurement.n2_2;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class ErrorTextDto {
    public static final ErrorTextDtoCompanion Companion = new ErrorTextDtoCompanion();
    public final String errorText;

    /**
     * Bit 1 of seen is set only when error_text was read; with seen 0 the field becomes "" and the
     * null str is ignored.
     */
    public ErrorTextDto(int seen, String str) {
        if ((seen & 1) == 0) {
            this.errorText = "";
        } else {
            this.errorText = str;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorTextDto)) {
            return false;
        }
        return Intrinsics.areEqual(this.errorText, ((ErrorTextDto) obj).errorText);
    }

    @Override
    public final int hashCode() {
        return this.errorText.hashCode();
    }

    @Override
    public final String toString() {
        return n2_2.j(new StringBuilder("ErrorTextDto(errorText="), this.errorText, ")");
    }
}
