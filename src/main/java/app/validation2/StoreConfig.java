/*
 * Bundles the conversation remote source, the API repository and the dispatcher Fd.d_2.v into one
 * object. Only the dispatcher is checked for null; the two constructor arguments are stored as
 * given.
 */
package app.validation2;

import app.conversation.ConversationRemoteSource;

import kotlin.jvm.internal.Intrinsics;

import app.user.refresh.ApiRepository;

import kotlinx.coroutines.CoroutineDispatcher;
import yd.I_2;

public final class StoreConfig {
    public final CoroutineDispatcher dispatcher;
    public final ConversationRemoteSource store;
    public final ApiRepository source;

    public StoreConfig(ConversationRemoteSource conversationRemoteSource, ApiRepository apiRepository) {
        Fd.e_2 defaultDispatcher = I_2.a;
        Fd.d_2 ioDispatcher = Fd.d_2.v;
        Intrinsics.checkNotNullParameter(ioDispatcher, "dispatcher");
        this.store = conversationRemoteSource;
        this.source = apiRepository;
        this.dispatcher = ioDispatcher;
    }
}
