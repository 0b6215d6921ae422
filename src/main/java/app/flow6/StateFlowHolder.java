/*
 * Holds a ContextOwner, a coroutine dispatcher taken from d_2.v, a w0_2 value made by q_2.c, and a
 * read-only StateFlow view of that value.
 */
package app.flow6;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import Bd.q_2;
import Bd.w0_2;

import Tc.w_2;

import app.context3.ContextOwner;

import kotlin.jvm.internal.Intrinsics;

import Fd.d_2;
import Fd.e_2;

import yd.I_2;
import kotlinx.coroutines.CoroutineDispatcher;

public final class StateFlowHolder implements SylelinRepositoryHelper {
    public final ContextOwner repository;
    public final CoroutineDispatcher dispatcher;

    public final w0_2 scope;

    public final StateFlow stateFlow;

    public StateFlowHolder(ContextOwner repo) {
        e_2 defaultScheduler = I_2.a;
        CoroutineDispatcher disp = d_2.v;
        // Throws if d_2.v is null, before any field is set.
        Intrinsics.checkNotNullParameter(disp, "dispatcher");
        this.repository = repo;
        this.dispatcher = disp;
        this.scope = q_2.c(w_2.t);
        // stateFlow is a read-only view built from scope, so readers see what scope holds but
        // cannot write through it.
        this.stateFlow = FlowKt.asStateFlow(this.scope);
    }
}
