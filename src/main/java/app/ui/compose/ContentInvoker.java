/*
 * Calls one of two composables, chosen by kind, with a stored modifier, subject, handler and
 * changed flags. Kind 0 treats the subject as a list of emoticons and the handler as a
 * CallbackDispatcher. Any other kind treats them as a list-item UI state and an EventHandler for
 * UserHeaderRow.
 */
package app.ui.compose;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.article.EventHandler;

import app.clicks.CallbackDispatcher;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import v9.SylelinInfoListItemViewUiState;

import app.text.UserHeaderComposables;

public final class ContentInvoker implements Function2 {

    /**
     * Selects the branch in invoke. Only 0 is matched explicitly; every other value takes the
     * default branch.
     */
    public final int kind;
    public final Modifier modifier;
    public final Object subject;
    public final Function1 handler;
    public final int changed;

    public ContentInvoker(Modifier modifier, Object subject, Function1 handler, int changed, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.subject = subject;
        this.handler = handler;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Each branch casts subject and handler to its own types, so a mismatched kind fails with
        // a ClassCastException before any composable runs. The null check covers only the subject.
        switch (kind) {
            case 0:
                {
                    List emoticons = (List) subject;
                    Intrinsics.checkNotNullParameter(emoticons, "$emoticons");
                    CallbackDispatcher onEmoticonClick = (CallbackDispatcher) handler;
                    // In both branches the stored flags get their lowest bit set and are passed
                    // through updateChangedFlags.
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    com.bumptech.glide.e_2.a(modifier, emoticons, onEmoticonClick, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    SylelinInfoListItemViewUiState uiState = (SylelinInfoListItemViewUiState) subject;
                    Intrinsics.checkNotNullParameter(uiState, "$uiState");
                    EventHandler eventHandler = (EventHandler) handler;
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    UserHeaderComposables.UserHeaderRow(modifier, uiState, eventHandler, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
