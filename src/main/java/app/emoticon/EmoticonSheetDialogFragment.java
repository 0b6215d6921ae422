/*
 * A bottom sheet dialog fragment whose view is a ComposeView showing EmoticonSheetContent. An
 * optional listener is told when the sheet is shown and when it is dismissed. onCreateDialog
 * builds the BottomSheetDialog with the same theme that getTheme returns and attaches a
 * SheetShowListener, which calls onSheetShown. onDismiss calls the listener's onDismiss after the
 * superclass has handled the dismissal. With the no-argument constructor the listener is null, and
 * both callbacks are skipped.
 */
package app.emoticon;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import androidx.compose.ui.platform.ViewCompositionStrategy;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.platform.ComposeView;

public final class EmoticonSheetDialogFragment extends BottomSheetDialogFragment {
    public final EmoticonSheetListener listener;

    /**
     * Fragments that the framework re-creates come through this constructor, so they have no
     * listener and notify nobody.
     */
    public EmoticonSheetDialogFragment() {
        this(null);
    }

    public EmoticonSheetDialogFragment(EmoticonSheetListener listener) {
        this.listener = listener;
    }

    @Override
    public final int getTheme() {
        return 2131951912;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new BottomSheetDialog(this.requireContext(), 2131951912);
        dialog.setOnShowListener(new SheetShowListener(this));
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        ComposeView composeView = new ComposeView(context);
        // The composition is disposed when the view tree's lifecycle is destroyed, which ties it
        // to the fragment's view rather than to window detachment.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        EmoticonSheetContent content = new EmoticonSheetContent(this);
        // The content holds this fragment as its owner, which gives the button and the box access
        // to it.
        composeView.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-114377720, true, content));
        return composeView;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        EmoticonSheetListener listener = this.listener;
        if (listener != null) {
            listener.onDismiss();
        }

    }
}
