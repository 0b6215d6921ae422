/*
 * Returns the shared SubscribeReactionsEntity serializer instance.
 */
package app.reactions;

import kotlinx.serialization.KSerializer;

public final class SubscribeReactionsEntityCompanion {
    public final KSerializer serializer() {
        return SubscribeReactionsEntitySerializer.INSTANCE;
    }
}
