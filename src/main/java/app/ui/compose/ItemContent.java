package app.ui.compose;

import D0.B_2;

import F0.x_2;

import G0.T_2;

import Sc.Unit;

import U.K0_2;
import U.c0_2;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;

import kotlin.jvm.functions.Function3;

import app.di2.Intrinsics;

import app.compose.canvas.E_2;

/**
 * The trailing item of the tab row: a 40 by 34 box, clickable through DismissClickListener kind 1,
 * with a size-20 icon centred inside.
 */
public final class ItemContent implements Function3 {

    public final Context context;

    public ItemContent(Context context) {
        this.context = context;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        I.d_2 itemScope = (I.d_2) p1;
        U.k composer = (U.k) p2;
        int changed = ((Number) p3).intValue();
        Intrinsics.f(itemScope, "$this$item");
        U.n_2 skippingComposer;
        // When the masked flags equal 16 and x() returns true, the body is skipped. Any other flag
        // pattern draws it.
        if ((changed & 0x51) == 16 && (skippingComposer = (U.n_2) composer).x()) {
            skippingComposer.N();
        } else {
            g0.m_2 emptyModifier = g0.m_2.b;
            g0.p_2 boxModifier = androidx.compose.foundation.a_2.c(androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.c_2.d(40,
                    34), n0.o_2.d, E_2.a), new DismissClickListener(context, 1));
            B_2 measurePolicy = G.m_2.d(g0.c_2.x, false);
            U.n_2 composerImpl = (U.n_2) composer;
            int compositeKeyHash = composerImpl.P;
            c0_2 localMap = composerImpl.m();
            g0.p_2 materialized = g0.a_2.c(composer, boxModifier);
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
            g0.p_2 iconModifier = androidx.compose.foundation.layout.c_2.c(emptyModifier, 20);
            s0.b_2 painter = o5.a_2.N(composer, 2131231187);
            K0_2 localContext = T_2.b;
            // The theme is taken from the composition's current context, and the resources are
            // read through that same local.
            Context currentContext = (Context) composerImpl.k(localContext);
            composerImpl.k(T_2.a);
            Resources resources = ((Context) composerImpl.k(localContext)).getResources();
            Resources.Theme theme = currentContext.getTheme();
            ThreadLocal typedValueCache = r1.l_2.a;
            // On API 23 and above the colour is resolved together with the theme. Older versions
            // read the resource colour through getColor without a theme.
            S.x_2.a(painter, iconModifier,
                    E_2.b(Build.VERSION.SDK_INT >= 23 ? r1.h_2.a(resources, theme) : resources.getColor(2131100469)),
                    composer, 440);
            composerImpl.p(true);
        }
        return Unit.a;
    }
}
