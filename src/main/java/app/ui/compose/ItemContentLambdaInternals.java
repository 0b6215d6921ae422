/*
 * Emits one item of a lazy list or grid, chosen by kind. Kind 0 builds a top-start Box layout node
 * and places inside it the emoticon at the item's index in the captured list, passing along the
 * click dispatcher held in content. Kind 1 reads the current ListUiState out of the MutableState
 * in content and draws the row at that index with the captured ItemActions. Both kinds skip their
 * work when the item's index is unchanged and the composer can skip, and any other kind throws.
 */
package app.ui.compose;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import app.common2.Updater;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import actions.ItemActions;

import app.clicks.CallbackDispatcher;

import composables.ListComposables;

import emoticon.EmoticonImageUiState;

import listing.ListItem;
import listing.ListUiState;

import java.util.List;
import kotlin.jvm.functions.Function4;

/**
 * The kinds of ItemContentLambda that nothing in the build constructs (only the emoticon grid and
 * list kinds of SwitchActionLambdaInternals build them): kind 0, an emoticon cell of a lazy grid,
 * and kind 1, a row of a list read from a state holder. Moved here unchanged; they stay out of the
 * build.
 */
public final class ItemContentLambdaInternals implements Function4<Object, Object, Object, Object, Object> {
    /**
     * Picks the branch of invoke; only 0 and 1 are handled.
     */
    public final int kind;
    /**
     * In kind 0, the List of EmoticonImageUiState indexed by the item index; in kind 1, the
     * ItemActions handed to each row.
     */
    public final Object captured;
    /**
     * In kind 0, the CallbackDispatcher for emoticon taps; in kind 1, the MutableState whose
     * ListUiState supplies the rows.
     */
    public final Object content;

    public ItemContentLambdaInternals(int kind, Object captured, Object content) {
        this.kind = kind;
        this.captured = captured;
        this.content = content;
    }

    @Override
    public final Object invoke(Object scope, Object indexArg, Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    LazyGridItemScope itemScope = (LazyGridItemScope) scope;
                    int index = ((Number) indexArg).intValue();
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    id.k.f(itemScope, "$this$items");
                    Composer composerImpl;
                    // Skip when the index is unchanged and the composer allows skipping.
                    if ((((changed & 0x70) == 0 ? changed | (composer.changed(index) ? 32 : 16) : changed)
                            & 0x2d1) == 144 && (composerImpl = composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        // Box layout node wrapping the emoticon item.
                        Modifier modifier = androidx.compose.foundation.layout.a_2.a();
                        MeasurePolicy measurePolicy = G.m_2.d(Alignment.Companion.getTopStart(), false);
                        Composer boxComposer = (Composer) composer;
                        int compositeKeyHash = boxComposer.getCompoundKeyHash();
                        CompositionLocalMap localMap = boxComposer.getCurrentCompositionLocalMap();
                        // Composed modifiers must be resolved against this composer before they
                        // are set on the node.
                        Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                        ComposeUiNode.Companion.getClass();
                        Function0 factory = ComposeUiNode.Companion.getConstructor();
                        // The node is created through the factory only on first insertion and
                        // reused on recomposition. Everything emitted before endNode at 326
                        // becomes its child, so the two calls must stay paired.
                        boxComposer.startReusableNode();
                        if (boxComposer.getInserting()) {
                            boxComposer.createNode(factory);
                        } else {
                            boxComposer.useNode();
                        }
                        Updater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
                        Updater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
                        Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        // The hash is written only when boxComposer.getInserting() is set or the stored value
                        // differs from compositeKeyHash.
                        if (boxComposer.getInserting() || !id.k.a(boxComposer.rememberedValue(), compositeKeyHash)) {
                            // Writing only on insert or change keeps recomposition from rewriting
                            // an equal hash.
                            Updater.updateKeyHash(compositeKeyHash, boxComposer, compositeKeyHash, setCompositeKeyHash);
                        }
                        Updater.set(composer, ComposeUiNode.Companion.getSetModifier(), materializedModifier);
                        // The index must lie inside the captured list, or get throws; the cell is
                        // emitted within the open Box node.
                        com.bumptech.glide.c_2.b(null, (EmoticonImageUiState) ((List) captured).get(index), null,
                                (CallbackDispatcher) content, composer, 0);
                        boxComposer.endNode();
                    }
                    // Every path returns Unit.INSTANCE, whether the item was skipped or emitted.
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    LazyItemScope itemScope = (LazyItemScope) scope;
                    int index = ((Number) indexArg).intValue();
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    id.k.f(itemScope, "$this$items");
                    Composer composerImpl;
                    if ((((changed & 0x70) == 0 ? changed | (composer.changed(index) ? 32 : 16) : changed)
                            & 0x2d1) == 144 && (composerImpl = composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        // The state is read on each composition, so a new ListUiState redraws
                        // rows. The index must be below its item count.
                        ListComposables.ListItemRow(null, (ListItem) ((ListUiState) ((MutableState) content).getValue()).items.get(index),
                                (ItemActions) captured, composer, 0);
                    }
                    return Unit.INSTANCE;
                }
        }
        throw new IllegalStateException("no item content of kind " + kind);
    }
}
