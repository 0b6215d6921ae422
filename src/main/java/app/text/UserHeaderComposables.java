/*
 * Builds one user row by driving the Compose Composer directly. It emits a clickable row node that
 * holds an optional circular avatar, then a box, then a column with the display name and an
 * optional @nick line. Both text colors come from one of two color resources, picked by whether
 * the theme background is light. The click runs a remembered lambda that calls
 * actions.invoke(uiState). When neither input changed, the whole body is skipped, and the restart
 * scope can later re-run the row on its own.
 */
package app.text;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.ContentScale;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;
import app.ui.compose.ContentInvoker;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import images.TextFactory;
import material.TextComposables;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import app.common2.Updater;
import android.content.Context;
import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import app.editor.input2.ThemeColors2;
import app.compose.canvas.ColorConverter;
import androidx.core.content.ContextCompat;
import app.article.EventHandler;
import v9.SylelinInfoListItemViewUiState;

/**
 * The user row of the reaction/info user lists (SylelinInfoListActivity): avatar, display name and
 * @nick name; a click hands the row's state to the list's event handler.
 */
public final class UserHeaderComposables {

    /**
     * Holds only the static composable, so it is never instantiated.
     */
    private UserHeaderComposables() {
    }

    // Clickable row with the avatar, the display name and the @nick name
    public static final void UserHeaderRow(Modifier modifier, SylelinInfoListItemViewUiState uiState, EventHandler actions, Composer composer, int changed) {
        // A null uiState throws here, before any group is opened, so the composer's groups stay
        // balanced.
        Intrinsics.checkNotNullParameter(uiState, "uiState");
        Composer scope = (Composer) composer;
        scope.startRestartGroup(838746101);
        // The low bits, including 2 and 4 from the 6, mark the modifier slot as already settled.
        // Bits 0x70 track uiState and bits 0x380 track actions: the higher value of each pair
        // means changed, the lower means unchanged.
        int dirty = changed | 6;
        if ((changed & 0x70) == 0) {
            dirty |= scope.changed(uiState) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= scope.changedInstance(actions) ? 256 : 128;
        }
        Modifier resultModifier;
        // The mask keeps the modifier and the two argument fields. A result of 146 is 2 + 16 +
        // 128, meaning uiState and actions were both reported unchanged; only then, and only while
        // the composer allows skipping, is the previous output reused.
        if ((dirty & 0x2db) == 146 && scope.getSkipping()) {
            scope.skipToGroupEnd();
            resultModifier = modifier;
        } else {
            Modifier.Companion baseModifier = Modifier.Companion;
            Context context = (Context) scope.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // The name and nick colors use different resource pairs. Each is read from the Context
            // on every composition that runs, so a theme switch is picked up once the row
            // recomposes.
            long nameColor = ColorConverter.fromArgb(ContextCompat.getColor(context, !ThemeColors2.isLightBackground() ? 2131099780 : 2131099781));
            long nickColor = ColorConverter.fromArgb(ContextCompat.getColor(context, !ThemeColors2.isLightBackground() ? 2131099785 : 2131099784));
            Modifier paddedModifier = androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.c_2.a, 24, 12);
            scope.startReplaceGroup(-1777900568);
            // The value is 1 when uiState or actions was flagged as changed. For example, a new
            // uiState sets 32 in the 0x70 bits, which makes the lambda be rebuilt so that it
            // captures the new state.
            int invalid = ((dirty & 0x70) == 32 ? 1 : 0) | ((dirty & 0x380) == 256 ? 1 : 0);
            Object remembered = scope.rememberedValue();
            // A lambda is stored on first composition, when the slot holds the empty marker, and
            // is rebuilt only on a change. This keeps the click handler identity stable across
            // recompositions.
            if (invalid != 0 || remembered == Composer.Companion.getEmpty()) {
                remembered = (Function0) () -> actions.invoke(uiState);
                scope.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            scope.endReplaceGroup();
            Modifier clickableModifier = androidx.compose.foundation.a_2.c(paddedModifier, onClick);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), scope, 0);
            int rowKeyHash = scope.getCompoundKeyHash();
            CompositionLocalMap rowLocals = scope.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(scope, clickableModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // Creates the row node on first insertion and reuses the existing one afterwards; the
            // setters below then update only what differs.
            scope.startReusableNode();
            if (scope.getInserting()) {
                scope.createNode(nodeFactory);
            } else {
                scope.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set(scope, setMeasurePolicy, rowPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set(scope, setLocalMap, rowLocals);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only on insertion or when the stored value no longer
            // matches, which avoids a node update on every pass.
            if (scope.getInserting() || !Intrinsics.areEqual(scope.rememberedValue(), rowKeyHash)) {
                Updater.updateKeyHash(rowKeyHash, scope, rowKeyHash, setKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set(scope, setModifier, rowModifier);
            // The replace group keeps the slot table aligned whether or not the avatar is emitted.
            scope.startReplaceGroup(-1382254520);
            // An empty avatar string emits no image at all, so the name box then starts at the
            // row's leading edge.
            if (uiState.avatar.length() > 0) {
                Modifier avatarModifier = ClipKt.clip(androidx.compose.foundation.layout.c_2.c(baseModifier, 36), RoundedCornerShapeKt.getCircleShape());
                ContentScale crop = ContentScale.Companion.getCrop();
                TextFactory.create(uiState.avatar, null, avatarModifier, crop, scope, 1572912, 1976);
            }
            scope.endReplaceGroup();
            Modifier fillModifier = androidx.compose.foundation.layout.c_2.b;
            Modifier boxModifier = androidx.compose.foundation.layout.a_2.j(fillModifier, 8);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int boxKeyHash = scope.getCompoundKeyHash();
            CompositionLocalMap boxLocals = scope.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = ComposedModifierKt.materializeModifier(scope, boxModifier);
            // The box is a child of the row, and the column below is a child of the box. Each
            // reuses the node factory and setters fetched for the row.
            scope.startReusableNode();
            if (scope.getInserting()) {
                scope.createNode(nodeFactory);
            } else {
                scope.useNode();
            }
            Updater.set(scope, setMeasurePolicy, boxPolicy);
            Updater.set(scope, setLocalMap, boxLocals);
            if (scope.getInserting() || !Intrinsics.areEqual(scope.rememberedValue(), boxKeyHash)) {
                Updater.updateKeyHash(boxKeyHash, scope, boxKeyHash, setKeyHash);
            }
            Updater.set(scope, setModifier, boxMaterialized);
            // Stacks the name above the nick, aligned to the start edge.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.a_2.spacedBy(4), Alignment.Companion.getStart(), scope, 6);
            int columnKeyHash = scope.getCompoundKeyHash();
            CompositionLocalMap columnLocals = scope.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(scope, fillModifier);
            scope.startReusableNode();
            if (scope.getInserting()) {
                scope.createNode(nodeFactory);
            } else {
                scope.useNode();
            }
            Updater.set(scope, setMeasurePolicy, columnPolicy);
            Updater.set(scope, setLocalMap, columnLocals);
            if (scope.getInserting() || !Intrinsics.areEqual(scope.rememberedValue(), columnKeyHash)) {
                Updater.updateKeyHash(columnKeyHash, scope, columnKeyHash, setKeyHash);
            }
            Updater.set(scope, setModifier, columnModifier);
            long nameSize = TextUnitKt.getSp(15);
            // The display name is always emitted, even when it is empty, at 15 sp in the name
            // color.
            TextComposables.text(uiState.displayName, null, nameColor, nameSize, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, scope, 3072,
                    3120, 120818);
            scope.startReplaceGroup(-779934728);
            String nickName = uiState.nickName;
            // The nick line appears only for a non-empty nick name and is prefixed with "@", so
            // "abc" is shown as "@abc" at 12 sp.
            if (nickName.length() > 0) {
                TextComposables.text("@".concat(nickName), null, nickColor, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                        null, scope, 3072, 3120, 120818);
            }
            scope.endReplaceGroup();
            // These three endNode() calls close the column, box and row nodes in the reverse of
            // the order their startReusableNode calls opened them. Adding or removing a node means
            // keeping the start and end calls paired.
            scope.endNode();
            scope.endNode();
            scope.endNode();
            resultModifier = baseModifier;
        }
        // endRestartGroup returns null when nothing read in the group can invalidate it. Otherwise
        // the scope is handed a ContentInvoker built from the same arguments and the caller's
        // changed flags.
        ScopeUpdateScope restartScope = scope.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new ContentInvoker(resultModifier, uiState, actions, changed, 1));
        }
    }}
