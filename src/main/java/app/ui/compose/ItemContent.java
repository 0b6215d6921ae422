/*
 * Emits one layout node for a lazy list item and draws a painter resource inside it, in a colour
 * read from resources. The node's modifier chain ends in a click listener built from the stored
 * context. The body creates the node on first composition or reuses it afterwards, sets its
 * measure policy, composition locals, key hash and modifier, draws the painter, then closes the
 * node.
 */
package app.ui.compose;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import app.common2.Updater;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.graphics.RectangleShapeKt;
import app.compose.canvas.ColorConverter;

public final class ItemContent implements Function3 {

    /**
     * Used only to build the click listener; the colour and theme are read from the composition's
     * local context instead.
     */
    public final Context context;

    public ItemContent(Context context) {
        this.context = context;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        LazyItemScope itemScope = (LazyItemScope) p1;
        Composer composer = (Composer) p2;
        int changed = ((Number) p3).intValue();
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        Composer skippingComposer;
        // When the masked flags equal 16 and getSkipping() returns true, the body is skipped. Any other flag
        // pattern draws it.
        if ((changed & 0x51) == 16 && (skippingComposer = composer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            Modifier.Companion emptyModifier = Modifier.Companion;
            // The listener is a new DismissClickListener with mode 1 on each pass; it is not
            // remembered.
            Modifier boxModifier = androidx.compose.foundation.a_2.c(androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.c_2.d(40,
                    34), n0.o_2.d, RectangleShapeKt.getRectangleShape()), new DismissClickListener(context, 1));
            MeasurePolicy measurePolicy = G.m_2.d(Alignment.Companion.getCenter(), false);
            Composer composerImpl = (Composer) composer;
            int compositeKeyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // A new node is created from the factory while inserting; otherwise the existing one
            // is reused. The setters below then update it.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            Updater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is rewritten only when inserting or when the remembered value differs
            // from the current compound key hash.
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), compositeKeyHash)) {
                Updater.updateKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
            }
            Updater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
            Modifier iconModifier = androidx.compose.foundation.layout.c_2.c(emptyModifier, 20);
            Painter painter = PainterResources_androidKt.painterResource(2131231187, composer, 0);
            ProvidableCompositionLocal localContext = AndroidCompositionLocals_androidKt.getLocalContext();
            // The local context is consumed twice, once for its theme and once for its resources.
            Context currentContext = (Context) composerImpl.consume(localContext);
            composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
            Resources resources = ((Context) composerImpl.consume(localContext)).getResources();
            Resources.Theme theme = currentContext.getTheme();
            ThreadLocal typedValueCache = r1.l_2.a;
            // On API 23 and later, the tint comes from a call given both the resources and the
            // theme. Older versions fall back to Resources.getColor without a theme. Either int is
            // converted with ColorConverter.fromArgb.
            S.x_2.a(painter, iconModifier,
                    ColorConverter.fromArgb(Build.VERSION.SDK_INT >= 23 ? r1.h_2.a(resources, theme) : resources.getColor(2131100469)),
                    composer, 440);
            // Closes the node opened by startReusableNode(); everything in between configures it
            // or draws inside it.
            composerImpl.endNode();
        }
        return Unit.INSTANCE;
    }
}
