/*
 * Holds one required boolean, showReaction, which ReactionsSettingApiRequestSerializer reads and
 * writes under the name show_reaction. Equality, hash and text form depend on that flag only.
 */
package reactions.request;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class ReactionsSettingApiRequest {
    public static final ReactionsSettingApiRequestCompanion Companion = new ReactionsSettingApiRequestCompanion();
    public final boolean showReaction;

    // Used by the serializer; seen holds one bit per decoded field
    public ReactionsSettingApiRequest(int seen, boolean showReaction) {
        // Only bit 0 is defined. seen 1 stores the flag, while seen 0 raises a missing-field error
        // for show_reaction, and throw null ends construction if that call returns.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, ReactionsSettingApiRequestSerializer.INSTANCE.d());
            throw null;
        }
        this.showReaction = showReaction;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReactionsSettingApiRequest)) {
            return false;
        }
        ReactionsSettingApiRequest reactionsSettingApiRequest = (ReactionsSettingApiRequest) obj;
        // A primitive compare, so two requests with the same flag are equal.
        return this.showReaction == reactionsSettingApiRequest.showReaction;
    }

    public final int hashCode() {
        // 1231 for true and 1237 for false, the same values Boolean.hashCode gives.
        return this.showReaction ? 1231 : 1237;
    }

    public final String toString() {
        return "ReactionsSettingApiRequest(showReaction=" + this.showReaction + ")";
    }

    /**
     * No null check is needed for a primitive field.
     */
    public ReactionsSettingApiRequest(boolean showReaction) {
        this.showReaction = showReaction;
    }
}
