package app.ui.compose;

import D0.B_2;

import F0.x_2;

import H2.w_2;

import Sc.Unit;

import U.Q_2;
import U.V_2;
import U.c0_2;

import app.clicks.CallbackDispatcher;

import app.dispatch.DeferredProvider;

import emoticon.EmoticonImageUiState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import app.di2.Intrinsics;

import app.compose.canvas.E_2;

/**
 * Box content: the emoticon image is scaled to fit the box's bounds and made clickable. A disabled
 * emoticon gets an extra overlay box with an icon on top.
 */
public final class BoxConstraintsContent implements Function3 {

    public final float scale;
    public final g0.p_2 modifier;
    public final CallbackDispatcher onEmoticonClick;
    public final EmoticonImageUiState emoticon;
    public final String title;
    public final w_2 textStyle;
    public final V_2 imageSize;

    public BoxConstraintsContent(float scale, g0.p_2 modifier, CallbackDispatcher onEmoticonClick, EmoticonImageUiState emoticon, String title, w_2 textStyle, V_2 imageSize) {
        this.scale = scale;
        this.modifier = modifier;
        this.onEmoticonClick = onEmoticonClick;
        this.emoticon = emoticon;
        this.title = title;
        this.textStyle = textStyle;
        this.imageSize = imageSize;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        G.r_2 scope = (G.r_2) p1;
        U.k composer = (U.k) p2;
        int changed = ((Number) p3).intValue();
        Intrinsics.f(scope, "$this$BoxWithConstraints");
        U.n_2 skippingComposer;
        // If the caller left the scope bits unset, they are filled with 4 or 2 from g(scope). When
        // the masked result equals 18 and x() returns true, the whole body is skipped.
        if ((((changed & 0xe) == 0 ? changed | (((U.n_2) composer).g(scope) ? 4 : 2) : changed) & 0x5b) == 18
                && (skippingComposer = (U.n_2) composer).x()) {
            skippingComposer.N();
        } else {
            long constraints = scope.b;
            boolean hasBoundedWidth = a1.a_2.d(constraints);
            a1.c_2 density = scope.a;
            // An unbounded side becomes positive infinity and stays infinite after scaling, so it
            // never limits the fit factor below.
            float maxWidth = hasBoundedWidth ? density.U(a1.a_2.h(constraints)) : Float.POSITIVE_INFINITY;
            float scale = this.scale;
            float scaledMaxWidth = maxWidth * scale;
            float scaledMaxHeight = (a1.a_2.c(constraints) ? density.U(a1.a_2.g(constraints)) : Float.POSITIVE_INFINITY) * scale;
            U.n_2 composerImpl = (U.n_2) composer;
            composerImpl.S(1622656517);
            Object rememberedState = composerImpl.H();
            Q_2 empty = U.j_2.a;
            V_2 imageSize = this.imageSize;
            // The positioning callback is built once per slot and reused. It writes into
            // imageSize, which this lambda reads back further down.
            if (rememberedState == empty) {
                rememberedState = new ImageSizeLambda(imageSize, 0);
                composerImpl.d0(rememberedState);
            }
            Function1 onPositioned = (Function1) rememberedState;
            composerImpl.p(false);
            g0.p_2 onGloballyPositioned = androidx.compose.ui.layout.a_2.c(modifier, onPositioned);
            // imageSize stays null until the first positioning report, so the first pass draws at
            // the plain modifier with no scaling.
            a1.k measuredSize = (a1.k) imageSize.getValue();
            g0.m_2 emptyModifier = g0.m_2.b;
            g0.p_2 scaleModifier;
            if (measuredSize != null) {
                a1.k widthSize = (a1.k) imageSize.getValue();
                Intrinsics.c(widthSize);
                // The packed size holds width in its upper 32 bits and height in its lower 32. For
                // example, width 200, height 100, scale 2, bounds 100 by unbounded: 200/400 is
                // 0.5, height gives infinity, so the factor is min(0.5, 1) × 2 = 1.0.
                float width = (int) (widthSize.a >> 32);
                a1.k heightSize = (a1.k) imageSize.getValue();
                Intrinsics.c(heightSize);
                // Fit the measured image into the scaled bounds, capped at the base scale.
                float factor = Math.min(scaledMaxWidth / (width * scale), Math.min(scaledMaxHeight / ((int) (0xffffffffL & heightSize.a) * scale), 1.0F)) * scale;
                scaleModifier = androidx.compose.ui.graphics.a_2.b(emptyModifier, factor, factor, 0.0F, null, false, 131068);
            } else {
                scaleModifier = emptyModifier;
            }
            g0.p_2 scaledModifier = onGloballyPositioned.b(scaleModifier);
            composerImpl.S(1622681166);
            CallbackDispatcher onEmoticonClick = this.onEmoticonClick;
            boolean clickChanged = composerImpl.g(onEmoticonClick);
            EmoticonImageUiState emoticon = this.emoticon;
            boolean invalid = clickChanged | composerImpl.g(emoticon);
            Object rememberedState2 = composerImpl.H();
            // The click callback is rebuilt only when the dispatcher or the emoticon differs from
            // the previous composition, or nothing is stored yet.
            if (invalid || rememberedState2 == empty) {
                rememberedState2 = new DeferredProvider(3, onEmoticonClick, emoticon);
                composerImpl.d0(rememberedState2);
            }
            Function0 onClick = (Function0) rememberedState2;
            composerImpl.p(false);
            g0.p_2 clickable = androidx.compose.foundation.a_2.c(scaledModifier, onClick);
            D0.k contentScale = D0.i_2.x;
            String url = emoticon.url;
            w_2 textStyle = this.textStyle;
            I2.l_2.c(url, title, textStyle, clickable, null, null, null, contentScale, 0.0F, null, 0, false, composerImpl, 12583424, 0, 3952);
            // Only disabled emoticons get the overlay. It is added after the image, so it sits on
            // top of it.
            if (!emoticon.isEnabled) {
                g0.p_2 overlay = androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.b_2.a.a(),
                        n0.o_2.b(n0.o_2.b, 0.5F), E_2.a);
                B_2 measurePolicy = G.m_2.d(g0.c_2.x, false);
                int compositeKeyHash = composerImpl.P;
                c0_2 localMap = composerImpl.m();
                g0.p_2 materialized = g0.a_2.c(composerImpl, overlay);
                F0.e_2.b.getClass();
                x_2 nodeFactory = F0.d_2.b;
                // The node setup order (measure policy, locals, key hash, modifier) matches the
                // other layout blocks in this package. Keep it in this order.
                composerImpl.W();
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory);
                } else {
                    composerImpl.g0();
                }
                U.b_2.m(composerImpl, F0.d_2.e, measurePolicy);
                U.b_2.m(composerImpl, F0.d_2.d, localMap);
                F0.c_2 setCompositeKeyHash = F0.d_2.f;
                if (composerImpl.O || !Intrinsics.a(composerImpl.H(), compositeKeyHash)) {
                    A.j_2.r(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
                }
                U.b_2.m(composerImpl, F0.d_2.c, materialized);
                s0.b_2 painter = o5.a_2.N(composerImpl, 2131231004);
                long tint = n0.o_2.d;
                S.x_2.a(painter, androidx.compose.foundation.layout.c_2.c(emptyModifier, 20), tint, composerImpl, 3512);
                // Closes the overlay node opened by W above.
                composerImpl.p(true);
            }
        }
        return Unit.a;
    }
}
