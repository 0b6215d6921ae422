/*
 * Gives callers the single shared ReactionsRevokeApiRequestSerializer instance through
 * serializer().
 */
package reactions.request;

import kotlinx.serialization.KSerializer;

public final class ReactionsRevokeApiRequestCompanion {
    public final KSerializer serializer() {
        return ReactionsRevokeApiRequestSerializer.INSTANCE;
    }
}
