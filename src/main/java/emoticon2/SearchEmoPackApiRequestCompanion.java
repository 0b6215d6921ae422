/*
 * Returns SearchEmoPackApiRequestSerializer.INSTANCE as the serializer for search requests.
 */
package emoticon2;

import kotlinx.serialization.KSerializer;

public final class SearchEmoPackApiRequestCompanion {
    public final KSerializer serializer() {
        return SearchEmoPackApiRequestSerializer.INSTANCE;
    }
}
