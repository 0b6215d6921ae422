/*
 * Returns the page count of a state's UI model, picking the model type by action. Action 0 reads
 * an emoticon selector state; any other value reads a dialog view state.
 */
package app.ui.compose;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import emoticon.EmoticonSelectorUiState;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import v9.SylelinInfoListDialogViewUiState;

public final class ListSizeProvider implements Function0 {

    public final int action;
    public final MutableState state;

    public ListSizeProvider(MutableState state, int action) {
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (action) {
            case 0:
                {
                    State state = this.state;
                    // Only action 0 checks the state for null before reading it; the other branch
                    // casts directly.
                    Intrinsics.checkNotNullParameter(state, "$state$delegate");
                    return ((EmoticonSelectorUiState) state.getValue()).pages.size();
                }
            default:
                return ((SylelinInfoListDialogViewUiState) this.state.getValue()).pages.size();
        }
    }
}
