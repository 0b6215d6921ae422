package app.ui.compose;

import D0.B_2;

import F0.x_2;

import L.z_2;

import Sc.Unit;

import U.J0_2;
import U.V_2;
import U.c0_2;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;

import app.clicks.CallbackDispatcher;

import emoticon.EmoticonPageUiState;
import emoticon.EmoticonSelectorUiState;

import kotlin.jvm.functions.Function4;

import app.di2.Intrinsics;

/**
 * Pager page content: fills the page and shows either the DismissClickListener block or the page's
 * emoticons.
 */
public final class PagerContent implements Function4 {

    public final CallbackDispatcher onEmoticonClick;
    public final V_2 state;
    public final Context context;

    public PagerContent(CallbackDispatcher onEmoticonClick, V_2 state, Context context) {
        this.onEmoticonClick = onEmoticonClick;
        this.state = state;
        this.context = context;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        z_2 pagerScope = (z_2) p1;
        int page = ((Number) p2).intValue();
        U.k composer = (U.k) p3;
        ((Number) p4).intValue();
        Intrinsics.f(pagerScope, "$this$HorizontalPager");
        FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.b;
        B_2 measurePolicy = G.m_2.d(g0.c_2.t, false);
        U.n_2 composerImpl = (U.n_2) composer;
        int compositeKeyHash = composerImpl.P;
        c0_2 localMap = composerImpl.m();
        g0.p_2 materialized = g0.a_2.c(composer, fillMaxSize);
        F0.e_2.b.getClass();
        x_2 nodeFactory = F0.d_2.b;
        composerImpl.W();
        if (composerImpl.O) {
            composerImpl.l(nodeFactory);
        } else {
            composerImpl.g0();
        }
        U.b_2.m(composer, F0.d_2.e, measurePolicy);
        U.b_2.m(composer, F0.d_2.d, localMap);
        F0.c_2 setCompositeKeyHash = F0.d_2.f;
        if (composerImpl.O || !Intrinsics.a(composerImpl.H(), compositeKeyHash)) {
            A.j_2.r(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
        }
        U.b_2.m(composer, F0.d_2.c, materialized);
        J0_2 state = this.state;
        // The custom-page check needs both isCustom and an unconfirmed email. page indexes pages
        // again on each branch, so it must be a valid index into the current state's list.
        if (((EmoticonPageUiState) ((EmoticonSelectorUiState) state.getValue()).pages.get(page)).isCustom && !((EmoticonSelectorUiState) state.getValue()).isEmailConfirmed) {
            composerImpl.S(941699022);
            android.support.v4.media.session.a_2.c(null, new DismissClickListener(context, 0), composer, 0);
            composerImpl.p(false);
        } else {
            composerImpl.S(942035000);
            com.bumptech.glide.e_2.a(null, ((EmoticonPageUiState) ((EmoticonSelectorUiState) state.getValue()).pages.get(page)).emoticons, onEmoticonClick, composer, 64);
            composerImpl.p(false);
        }
        // Closes the node opened by W above. It must come after the inner group closes on both
        // branches.
        composerImpl.p(true);
        return Unit.a;
    }
}
