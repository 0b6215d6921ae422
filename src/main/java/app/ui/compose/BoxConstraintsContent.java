/*
 * Draws one emoticon image scaled to fit the space the enclosing scope allows, makes it clickable,
 * and adds an extra node after it when the emoticon is disabled. Invoke reads the scope's
 * constraints and turns them into scaled width and height limits. It compares these with the last
 * measured image size, held in the shared imageSize state. A size-change callback remembered in
 * the composition writes that state, so the first pass draws unscaled and a later pass applies the
 * fit factor. The click handler is remembered per onEmoticonClick and emoticon pair, and both are
 * handed to a DeferredProvider.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.IntSize;
import app.common2.Updater;
import kotlin.jvm.functions.Function2;

import com.bumptech.glide.RequestManager;

import kotlin.Unit;


import app.clicks.CallbackDispatcher;

import app.dispatch.DeferredProvider;

import emoticon.EmoticonImageUiState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.OnRemeasuredModifierKt;
import images.TextFactory;

public final class BoxConstraintsContent implements Function3 {

    /**
     * Multiplier applied to both limits and to the measured size. It also caps the final factor,
     * because the fit ratio is limited to 1 before it is multiplied by scale.
     */
    public final float scale;
    public final Modifier modifier;
    public final CallbackDispatcher onEmoticonClick;
    public final EmoticonImageUiState emoticon;
    public final String title;
    public final RequestManager textStyle;
    /**
     * Holds the last size reported by the size-change callback, or null before the first report.
     * It is read on every pass to decide whether to scale.
     */
    public final MutableState imageSize;

    public BoxConstraintsContent(float scale, Modifier modifier, CallbackDispatcher onEmoticonClick, EmoticonImageUiState emoticon, String title, RequestManager textStyle, MutableState imageSize) {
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
        Composer composer = (Composer) p2;
        int changed = ((Number) p3).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$BoxWithConstraints");
        Composer skippingComposer;
        // If the caller left the scope bits unset, they are filled with 4 or 2 from changed(scope). When
        // the masked result equals 18 and getSkipping() returns true, the whole body is skipped.
        if ((((changed & 0xe) == 0 ? changed | (composer.changed(scope) ? 4 : 2) : changed) & 0x5b) == 18
                && (skippingComposer = composer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            long constraints = scope.b;
            boolean hasBoundedWidth = a1.a_2.d(constraints);
            a1.c_2 density = scope.a;
            // An axis without a bound yields positive infinity, so its ratio below is infinite and
            // drops out of the min.
            float maxWidth = hasBoundedWidth ? density.U(a1.a_2.h(constraints)) : Float.POSITIVE_INFINITY;
            float scale = this.scale;
            float scaledMaxWidth = maxWidth * scale;
            float scaledMaxHeight = (a1.a_2.c(constraints) ? density.U(a1.a_2.g(constraints)) : Float.POSITIVE_INFINITY) * scale;
            Composer composerImpl = (Composer) composer;
            composerImpl.startReplaceGroup(1622656517);
            Object rememberedState = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            MutableState imageSize = this.imageSize;
            // The callback is created only when the slot is empty. It therefore keeps writing to
            // the imageSize state seen on the first pass, even if a later instance carries a
            // different one.
            if (rememberedState == empty) {
                rememberedState = new ImageSizeLambda(imageSize, 0);
                composerImpl.updateRememberedValue(rememberedState);
            }
            Function1 onPositioned = (Function1) rememberedState;
            composerImpl.endReplaceGroup();
            // The size callback is attached to the caller's modifier, and the scale modifier is
            // appended after it with then.
            Modifier onGloballyPositioned = OnRemeasuredModifierKt.onSizeChanged(modifier, onPositioned);
            IntSize measuredSize = (IntSize) imageSize.getValue();
            Modifier.Companion emptyModifier = Modifier.Companion;
            Modifier scaleModifier;
            // Until a size has been reported, the image is drawn with no scale modifier.
            if (measuredSize != null) {
                IntSize widthSize = (IntSize) imageSize.getValue();
                Intrinsics.checkNotNull(widthSize);
                // The width comes from the upper 32 bits of the packed size, and the height,
                // below, from the lower 32 bits.
                float width = (int) (a1.a_2.packed(widthSize) >> 32);
                IntSize heightSize = (IntSize) imageSize.getValue();
                Intrinsics.checkNotNull(heightSize);
                // Fit the measured image into the scaled bounds, capped at the base scale.
                float factor = Math.min(scaledMaxWidth / (width * scale), Math.min(scaledMaxHeight / ((int) (0xffffffffL & a1.a_2.packed(heightSize)) * scale), 1.0F)) * scale;
                // Example: scale 2 with bounds of 100 by 100 gives limits of 200 by 200. A
                // measured 200 by 100 gives min(200/400, min(200/200, 1)) = 0.5, which times 2 is
                // 1.0. With both axes unbounded, both ratios are infinite, so the factor equals
                // scale.
                scaleModifier = androidx.compose.ui.graphics.a_2.b(emptyModifier, factor, factor, 0.0F, null, false, 131068);
            } else {
                scaleModifier = emptyModifier;
            }
            Modifier scaledModifier = onGloballyPositioned.then(scaleModifier);
            composerImpl.startReplaceGroup(1622681166);
            CallbackDispatcher onEmoticonClick = this.onEmoticonClick;
            boolean clickChanged = composerImpl.changed(onEmoticonClick);
            EmoticonImageUiState emoticon = this.emoticon;
            // Both changed() calls run on every pass because the non-short-circuit | is used. Each
            // value is compared and recorded even when the first already differs.
            boolean invalid = clickChanged | composerImpl.changed(emoticon);
            Object rememberedState2 = composerImpl.rememberedValue();
            // A new DeferredProvider is built when either captured value changed or nothing is
            // stored yet. Otherwise the stored one is reused.
            if (invalid || rememberedState2 == empty) {
                rememberedState2 = new DeferredProvider(3, onEmoticonClick, emoticon);
                composerImpl.updateRememberedValue(rememberedState2);
            }
            Function0 onClick = (Function0) rememberedState2;
            composerImpl.endReplaceGroup();
            Modifier clickable = androidx.compose.foundation.a_2.c(scaledModifier, onClick);
            ContentScale contentScale = ContentScale.Companion.getInside();
            String url = emoticon.url;
            // The image comes through TextFactory, which takes its own Glide request manager from the
            // composition's context; textStyle is the cell's, for the same context.
            RequestManager textStyle = this.textStyle;
            TextFactory.create(url, title, clickable, contentScale, composerImpl, 0, 0);
            // A disabled emoticon adds a second node after the image in the same scope. It holds a
            // painter resource drawn with a fixed tint.
            if (!emoticon.isEnabled) {
                Modifier overlay = androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.b_2.a.a(),
                        n0.o_2.b(n0.o_2.b, 0.5F), RectangleShapeKt.getRectangleShape());
                MeasurePolicy measurePolicy = G.m_2.d(Alignment.Companion.getCenter(), false);
                int compositeKeyHash = composerImpl.getCompoundKeyHash();
                CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, overlay);
                ComposeUiNode.Companion.getClass();
                Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                // On first composition a new node is created from the factory; otherwise the
                // existing one is reused. Its measure policy, composition locals, key hash and
                // modifier are then set, and the key hash is rewritten only when inserting or when
                // the remembered value differs.
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                Updater.set(composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
                Updater.set(composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
                Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), compositeKeyHash)) {
                    Updater.updateKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
                }
                Updater.set(composerImpl, ComposeUiNode.Companion.getSetModifier(), materialized);
                Painter painter = PainterResources_androidKt.painterResource(2131231004, composerImpl, 0);
                long tint = n0.o_2.d;
                S.x_2.a(painter, androidx.compose.foundation.layout.c_2.c(emptyModifier, 20), tint, composerImpl, 3512);
                // Closes the overlay node opened by startReusableNode() above.
                composerImpl.endNode();
            }
        }
        return Unit.INSTANCE;
    }
}
