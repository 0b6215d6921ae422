/*
 * Lays out one row per entry of packs, each row holding that pack's emoticon image, a spacer and
 * its count as text, inside a modifier chain that carries a click handler, a clip and a border.
 * The rows share pagerState with the pager. The row whose index equals getCurrentPage() takes
 * activeColor for its border and its text. A click on any row hands that row's fixed index to a
 * PagerScrollLambda of kind 0. Each row is a layout node opened with startReusableNode, given its
 * measure policy, locals, key hash and modifier, filled with its children, and closed with
 * endNode.
 */
package app.emoticon.ui;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import app.common2.Updater;
import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import images.TextFactory;
import material.ShapeModifiers;
import material.TextComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KFunction;
import kotlinx.coroutines.CoroutineScope;
import v9.SylelinInfoListReactionsTabViewUiState;

import java.util.List;

public final class EmoticonListContent implements Function2 {
    /**
     * Each element is cast to SylelinInfoListReactionsTabViewUiState, so any other element type
     * fails with ClassCastException partway through the layout.
     */
    public final List packs;
    public final long packId;
    public final PagerState pagerState;
    /**
     * Shared by the selected row's border and its count text.
     */
    public final long activeColor;
    /**
     * Used only for the borders of rows that are not the current page.
     */
    public final long inactiveColor;
    public final CoroutineScope scope;
    public final KFunction colors;
    /**
     * Used only as the count's text color on rows that are not the current page.
     */
    public final long flags;

    public EmoticonListContent(List list, long j10, PagerState pagerState, long j11, long j12, CoroutineScope coroutineScope, KFunction colors, long j13) {
        this.packs = list;
        this.packId = j10;
        this.pagerState = pagerState;
        this.activeColor = j11;
        this.inactiveColor = j12;
        this.scope = coroutineScope;
        this.colors = colors;
        this.flags = j13;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composeScope = (Composer) obj;
        // When skipToGroupEnd() runs, the whole list is left out of this pass, not just one row.
        if ((((Number) obj2).intValue() & 11) == 2) {
            Composer skipComposer = (Composer) composeScope;
            if (skipComposer.getSkipping()) {
                skipComposer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // One bordered row per pack; the selected page uses the active colors
        int i10 = 0;
        for (Object obj3 : this.packs) {
            // i11 holds the next index and is written back at the end of the body, so i10 is each
            // row's zero-based position.
            int i11 = i10 + 1;
            // A negative index arises only if the counter overflows, and that path ends in a
            // throw.
            if (i10 < 0) {
                Tc.n_2.S();
                throw null;
            }
            SylelinInfoListReactionsTabViewUiState pack = (SylelinInfoListReactionsTabViewUiState) obj3;
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The click handler captures this row's index when the row is built, so a click always
            // refers to this row, whatever page is current at that moment.
            Modifier clickableModifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.a_2.c(modifierCompanion,
                    new PagerScrollLambda(this.scope, this.pagerState, i10, this.colors, 0)).then(androidx.compose.foundation.layout.c_2.a), 4, 0.0F, 2);
            // The same value 8 feeds the clip and border shapes, the h call and the spacer, so
            // changing it moves all four together.
            float cornerSize = 8;
            Modifier clippedModifier = ClipKt.clip(clickableModifier, ShapeModifiers.roundedCornerShape(cornerSize));
            Shape backgroundShape = RectangleShapeKt.getRectangleShape();
            Modifier backgroundModifier = androidx.compose.foundation.a_2.a(clippedModifier, this.packId, backgroundShape);
            float borderWidth = 1;
            // Example: with getCurrentPage() returning 2, row 2 gets activeColor and rows 0 and 1
            // get inactiveColor.
            long borderColor = this.pagerState.getCurrentPage() == i10 ? this.activeColor : this.inactiveColor;
            Shape borderShape = ShapeModifiers.roundedCornerShape(cornerSize);
            long borderBrush = borderColor;
            Modifier rowModifier = androidx.compose.foundation.layout.a_2.h(ShapeModifiers.border(backgroundModifier, borderWidth, borderBrush, borderShape),
                    12, cornerSize);
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composeScope, 54);
            Composer composer = (Composer) composeScope;
            // The key hash and locals are read before startReusableNode and written into the node
            // after it.
            int compositeKey = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composeScope, rowModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            // Exactly one of createNode(nodeFactory) and useNode() runs for each row, chosen by getInserting().
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // The measure policy, locals and modifier are set on every pass, unlike the key hash
            // below.
            Updater.set(composeScope, ComposeUiNode.Companion.getSetMeasurePolicy(), rowMeasurePolicy);
            Updater.set(composeScope, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The hash is set only when inserting or rememberedValue() differs from compositeKey.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                Updater.updateKeyHash(compositeKey, composer, compositeKey, setCompositeKey);
            }
            Updater.set(composeScope, ComposeUiNode.Companion.getSetModifier(), materializedModifier);
            Modifier iconModifier = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 16);
            TextFactory.create(pack.emoticonUrl, "", iconModifier, ContentScale.Companion.getFit(), composeScope, 432, 0);
            SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.e(modifierCompanion, cornerSize), composeScope, 0);
            // The count is shown as its decimal string, e.g. 42 becomes "42".
            String valueOf = String.valueOf(pack.count);
            long fontSize = Tc.C_2.u(13);
            // Unlike the border, unselected rows take their text color from flags, not from
            // inactiveColor.
            long textColor = this.pagerState.getCurrentPage() == i10 ? this.activeColor : this.flags;
            TextComposables.text(valueOf, null, textColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composeScope, 3072, 0,
                    131058);
            // endNode() runs once per iteration and pairs with the startReusableNode() call above.
            composer.endNode();
            i10 = i11;
        }
        return Unit.INSTANCE;
    }
}
