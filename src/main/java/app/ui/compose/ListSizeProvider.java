package app.ui.compose;

import U.J0_2;
import U.V_2;

import emoticon.EmoticonSelectorUiState;

import kotlin.jvm.functions.Function0;

import app.di2.Intrinsics;

import v9.SylelinInfoListDialogViewUiState;

/**
 * action 0 counts the emoticon selector's pages. Any other action counts the info-list dialog's
 * pages. Both read state at call time, so the count follows state changes.
 */
public final class ListSizeProvider implements Function0 {

    public final int action;
    public final V_2 state;

    public ListSizeProvider(V_2 state, int action) {
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (action) {
            case 0:
                {
                    J0_2 state = this.state;
                    Intrinsics.f(state, "$state$delegate");
                    return ((EmoticonSelectorUiState) state.getValue()).pages.size();
                }
            default:
                return ((SylelinInfoListDialogViewUiState) this.state.getValue()).pages.size();
        }
    }
}
