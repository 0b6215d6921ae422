/*
 * Implements SearchRepository on top of an ItemSource. Each method wraps its arguments in a
 * coroutine object bound to the source, then in SourceFlow, a Mapper with 28, a v_2 with an
 * ArityFunction, and finally q_2.v with the stored dispatcher. The four methods differ only in the
 * coroutine class: LoadItemsCoroutine, LoadBookmarksCoroutine, LoadBookmarkCoroutine and
 * UploadSylelinCoroutine.
 */
package app.flow4;

import kotlinx.coroutines.flow.Flow;
import Bd.q_2;
import Bd.v_2;

import app.reaction.ArityFunction;
import app.context2.ContextHolder;
import app.context2.ItemSource;
import app.context2.LoadBookmarkCoroutine;
import app.context2.LoadBookmarksCoroutine;
import app.context2.LoadItemsCoroutine;
import app.context2.UploadSylelinCoroutine;
import app.premium.data.SourceFlow;
import app.profile.model.SylelinEntity;
import app.reaction.Mapper;

import java.util.ArrayList;

import yd.I_2;
import kotlinx.coroutines.CoroutineDispatcher;

public final class ItemFlowProvider implements SearchRepository {
    /**
     * Accepted as any ItemSource but cast to ContextHolder in every method, so a source of another
     * type fails with ClassCastException when a flow is built, not at construction.
     */
    public final ItemSource source;
    public final CoroutineDispatcher dispatcher;

    public ItemFlowProvider(ItemSource source) {
        Fd.e_2 defaultDispatcher = I_2.a;
        this.source = source;
        // The dispatcher is always Fd.d_2.v; no constructor argument changes it.
        this.dispatcher = Fd.d_2.v;
    }

    @Override
    public Flow buildFlow(long j, ArrayList arrayList) {
        ContextHolder contextHolder = (ContextHolder) this.source;
        LoadItemsCoroutine loadItemsCoroutine = new LoadItemsCoroutine(contextHolder, j, arrayList, null);
        Mapper mapper = new Mapper(new SourceFlow(loadItemsCoroutine), 28);
        return q_2.v(new v_2(mapper, new ArityFunction(3, null, 28)), this.dispatcher);
    }

    /** The page of bookmarks after id with the tags, each answer a Result as buildFlow's. */
    @Override
    public Flow pageFlow(long id, ArrayList tags) {
        LoadBookmarksCoroutine block = new LoadBookmarksCoroutine((ContextHolder) this.source, id, tags);
        return q_2.v(new v_2(new Mapper(new SourceFlow(block), 28), new ArityFunction(3, null, 28)), this.dispatcher);
    }

    /** The bookmark of a sylelin, as a Result like buildFlow's. */
    @Override
    public Flow bookmarkOf(long sylelinId) {
        LoadBookmarkCoroutine block = new LoadBookmarkCoroutine((ContextHolder) this.source, sylelinId);
        return q_2.v(new v_2(new Mapper(new SourceFlow(block), 28), new ArityFunction(3, null, 28)), this.dispatcher);
    }

    @Override
    public Flow bookmarkFlow(SylelinEntity sylelin, boolean bookmarked, ArrayList tags) {
        // The sylelin, the bookmarked flag and the tags are passed to UploadSylelinCoroutine as
        // given.
        UploadSylelinCoroutine block = new UploadSylelinCoroutine((ContextHolder) this.source, sylelin, bookmarked, tags);
        return q_2.v(new v_2(new Mapper(new SourceFlow(block), 28), new ArityFunction(3, null, 28)), this.dispatcher);
    }
}
