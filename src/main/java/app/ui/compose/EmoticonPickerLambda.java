/*
 * Replays a composable with a stored modifier, selection flag, FeedViewModel, CallbackDispatcher
 * and click callback once a composer is supplied.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import app.clicks.CallbackDispatcher;

import app.account2.FeedViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EmoticonPickerLambda implements Function2 {

    public final Modifier modifier;
    /**
     * Passed through unchanged as the second argument of the callee.
     */
    public final boolean isSelected;
    public final FeedViewModel viewModel;
    public final CallbackDispatcher onEmoticonClick;
    public final Function0 onClick;
    /**
     * Flags from the original call, reused on each invoke rather than taken from the second
     * argument.
     */
    public final int changed;

    public EmoticonPickerLambda(Modifier modifier, boolean isSelected, FeedViewModel viewModel, CallbackDispatcher onEmoticonClick, Function0 onClick, int changed) {
        this.modifier = modifier;
        this.isSelected = isSelected;
        this.viewModel = viewModel;
        this.onEmoticonClick = onEmoticonClick;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        CallbackDispatcher onEmoticonClick = this.onEmoticonClick;
        // The stored flags get their lowest bit set and go through updateChangedFlags. No null
        // checks run on the captured values before the call.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        FeedViewModel viewModel = this.viewModel;
        Function0 onClick = this.onClick;
        com.bumptech.glide.d_2.a(modifier, isSelected, viewModel, onEmoticonClick, onClick, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
