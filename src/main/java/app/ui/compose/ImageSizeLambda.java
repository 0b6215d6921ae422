/*
 * One-argument callback with two modes set by action. Mode 0 stores an IntSize into the state; any
 * other mode maps a list index to that item's viewKey.
 */
package app.ui.compose;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.IntSize;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import v9.SylelinInfoListItemViewUiState;
import v9.SylelinInfoListReactionsListViewUiState;

public final class ImageSizeLambda implements Function1 {

    public final int action;
    public final MutableState state;

    public ImageSizeLambda(MutableState state, int action) {
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (action) {
            case 0:
                {
                    IntSize size = (IntSize) p1;
                    MutableState imageSize = this.state;
                    Intrinsics.checkNotNullParameter(imageSize, "$imageSize$delegate");
                    // Each call overwrites the state, so readers see only the latest size.
                    imageSize.setValue(size);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int index = (Integer) p1;
                    // The state must hold a reactions-list UI state whose items cover index, or
                    // the cast or get throws.
                    return ((SylelinInfoListItemViewUiState) ((SylelinInfoListReactionsListViewUiState) this.state.getValue()).items.get(index)).viewKey;
                }
        }
    }
}
