/*
 * Builds the gift flows for one BindingSource and runs each of them on the dispatcher that the
 * constructor fixes. The two search methods capture their arguments in a ContextBindings block,
 * wrap it in a SourceFlow, map that through a Mapper, and pair it with an ArityFunction before
 * passing the pair and the dispatcher to q_2.v. fetchCount and fetchPage delegate to
 * PremiumGiftFlowsKt with the same repository and dispatcher.
 */
package app.search.collect;

import kotlinx.coroutines.flow.Flow;
import Bd.q_2;
import Bd.v_2;

import app.bindings.BindingSource;
import app.bindings.ContextBindings;
import app.bindings.GiftCheckBlock;
import app.bindings.SendGiftEmitLambda;

import app.premium.data.SourceFlow;

import app.sheet.GiftRecipientType;

import app.reaction.ArityFunction;
import app.reaction.Mapper;

import id.k;

import yd.I_2;
import kotlinx.coroutines.CoroutineDispatcher;

public final class SearchFlowRepository implements SylelinRepository {
    public final BindingSource repository;
    public final CoroutineDispatcher dispatcher;

    public SearchFlowRepository(BindingSource bindingSource) {
        Fd.e_2 defaultDispatcher = I_2.a;
        Fd.d_2 ioDispatcher = Fd.d_2.v;
        k.f(ioDispatcher, "dispatcher");
        repository = bindingSource;
        // Every flow this class returns gets this same dispatcher.
        dispatcher = ioDispatcher;
    }

    public final Flow pagedSearchFlow(Long l, Long l2, Long l3, GiftRecipientType type, int page, String str, boolean searchDetails) {
        k.f(type, "type");
        // The cast requires repository to be a ContextBindings. Any other BindingSource throws
        // ClassCastException here, before any flow is built.
        ContextBindings contextBindings = (ContextBindings) repository;
        contextBindings.getClass();
        // Every argument, including ids that may be null, the page and the query string, is
        // captured unchanged in the block.
        SendGiftEmitLambda sendGiftEmitLambda = new SendGiftEmitLambda(contextBindings, l, l2, l3, type, page, str, searchDetails, null);
        SourceFlow flowOf = new SourceFlow(sendGiftEmitLambda);
        // The integer arguments 16 and 20 are the only difference from searchFlow's 17 and 21. The
        // rest of the chain has the same shape.
        Mapper mapper = new Mapper(flowOf, 16);
        ArityFunction arityFunction = new ArityFunction(3, null, 20);
        return q_2.v(new v_2(mapper, arityFunction), dispatcher);
    }

    @Override
    public final kotlinx.coroutines.flow.Flow fetchCount(long packId) {
        // Passes the pack id unchanged, with the stored repository and dispatcher, to
        // giftCheckFlow.
        return app.premium.data.PremiumGiftFlowsKt.giftCheckFlow(repository, packId, dispatcher);
    }

    @Override
    public final kotlinx.coroutines.flow.Flow fetchPage(long packId, int count, String message, boolean anonymous) {
        return app.premium.data.PremiumGiftFlowsKt.sendGiftFlow(repository, packId, count, message, anonymous, dispatcher);
    }

    public final Flow searchFlow(Long l, Long l2, Long l3, GiftRecipientType type) {
        k.f(type, "type");
        ContextBindings contextBindings = (ContextBindings) repository;
        contextBindings.getClass();
        GiftCheckBlock giftCheckBlock = new GiftCheckBlock(contextBindings, l, l2, l3, type, null);
        SourceFlow flowOf = new SourceFlow(giftCheckBlock);
        Mapper mapper = new Mapper(flowOf, 17);
        ArityFunction arityFunction = new ArityFunction(3, null, 21);
        return q_2.v(new v_2(mapper, arityFunction), dispatcher);
    }
}
