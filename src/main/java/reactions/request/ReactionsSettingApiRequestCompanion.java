/*
 * Gives callers the single shared ReactionsSettingApiRequestSerializer instance through
 * serializer().
 */
package reactions.request;

import kotlinx.serialization.KSerializer;

public final class ReactionsSettingApiRequestCompanion {
    public final KSerializer serializer() {
        return ReactionsSettingApiRequestSerializer.INSTANCE;
    }
}
