package emoticon.ui;

import kotlinx.coroutines.flow.Flow;
import Bd.w0_2;

import Dd.n_2;

import Qd.w_2;

import Y1.C0_2;
import Y1.E_2;
import Y1.G0_2;
import Y1.H0;
import Y1.b1_2;
import Y1.i_2;
import Y1.s_2;

import android.view.ViewGroup;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.internal.Intrinsics;

/**
 * The parts of EmoticonPagingAdapter that were paging-runtime's PagingDataAdapter and
 * AsyncPagingDataDiffer internals inlined by R8 (the differ, its item count and item lookup, the
 * load state listener wiring, the stable-id and restoration policy overrides). EmoticonPagingAdapter
 * now extends androidx.paging.PagingDataAdapter, which does all this; these lines stay out of the
 * build (tools/left-out.txt).
 */
public abstract class EmoticonPagingAdapterInternals extends RecyclerView.Adapter {
    public boolean restorationPolicySet;
    public final i_2 pager;
    public final Flow loadStateFlow;

    @Override
    public final int getItemCount() {
        // When pager.e holds a value the count comes from it. Otherwise it comes from pager.f.d.
        b1_2 pager = (b1_2) this.pager.e.get();
        return (pager == null) ? this.pager.f.d.e() :
                ((C0_2) pager).e();
    }

    public final Object lookUp(int position) {
        // Raise the "reading item" flag while the item is looked up, and always clear it again
        w0_2 inGetItem = pager.c;
        Object result;
        try {
            Object current;
            // The loop retries until n accepts the swap, so the flag is set even if another writer
            // changes it in between.
            do {
                current = inGetItem.getValue();
            } while (!inGetItem.n(current, Boolean.TRUE));
            // The position is recorded while the flag is raised, before the lookup runs.
            pager.d = position;
            b1_2 previous = (b1_2) pager.e.get();
            result = previous != null ? E_2.a(previous, position) : pager.f.b(position);
        } catch (Throwable e) {
            Object current;
            do {
                current = inGetItem.getValue();
            } while (!inGetItem.n(current, Boolean.FALSE));
            throw e;
        }
        Object current;
        do {
            current = inGetItem.getValue();
        } while (!inGetItem.n(current, Boolean.FALSE));

        return result;
    }

    @Override
    public final void setHasStableIds(boolean hasStableIds) {
        // Stable ids are always refused.
        throw new UnsupportedOperationException("Stable ids are unsupported on PagingDataAdapter.");
    }

    @Override
    public final void setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy strategy) {
        Intrinsics.checkNotNullParameter(strategy, "strategy");
        // Records that the caller chose a policy explicitly.
        restorationPolicySet = true;
        super.setStateRestorationPolicy(strategy);
    }

    public EmoticonPagingAdapterInternals(EmoticonPagingAdapter adapter) {
        final zd.d_2 mainDispatcher = n_2.a;
        final Fd.e_2 workerDispatcher = yd.I_2.a;

        this.pager = new i_2(new AdapterListUpdateCallback(this), mainDispatcher, workerDispatcher);
        // Calling super bypasses the override, so this default of PREVENT leaves
        // restorationPolicySet false.
        super.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT);
        this.registerAdapterDataObserver(new G0_2(0, this));
        H0 adapterListener = new H0(this);

        // Attach the pager's own load-state listener only once, replaying the current state to it
        AtomicReference listenerRef = this.pager.i;
        if (listenerRef.get() == null) {
            w_2 listener = this.pager.k;
            listenerRef.set(listener);
            C1.h_2 loadStates = this.pager.f.e;
            ((CopyOnWriteArrayList) loadStates.t).add(listener);
            s_2 state = (s_2) ((w0_2) loadStates.u).getValue();
            if (state != null) {
                // The current state is replayed only when one already exists.
                listener.invoke(state);
            }
        }

        this.pager.j.add(adapterListener);
        this.loadStateFlow = this.pager.h;
    }
}
