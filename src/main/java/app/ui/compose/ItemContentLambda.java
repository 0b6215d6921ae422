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

import app.article.EventHandler;

import app.clicks.CallbackDispatcher;

import app.text.UserHeaderComposables;

import emoticon.EmoticonImageUiState;

import v9.SylelinInfoListItemViewUiState;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function4;

/**
 * Item-content lambda shared by three lists. kind picks the branch and fixes which types captured
 * and content must hold, so a mismatched pair fails with ClassCastException on the first call.
 * Kinds 0 and 1 (built only by SwitchActionLambdaInternals) are in ItemContentLambdaInternals.
 */
public final class ItemContentLambda implements Function4<Object, Object, Object, Object, Object> {
    public final int kind;
    public final Object captured;
    public final Object content;

    public ItemContentLambda(int kind, Object captured, Object content) {
        this.kind = kind;
        this.captured = captured;
        this.content = content;
    }

    @Override
    public final Object invoke(Object scope, Object indexArg, Object composerArg, Object changedArg) {
        switch (kind) {
            // Any other kind: captured is an ArrayList of user rows and content is the EventHandler
            // their clicks go to.
            default:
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
                        UserHeaderComposables.UserHeaderRow(null, (SylelinInfoListItemViewUiState) ((ArrayList) captured).get(index), (EventHandler) content,
                                composer, 0);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
