/*
 * Applies values from two flows to an EmoticonPackInstallActivity. A pack list goes to the
 * activity's lazily created EmoticonPackListAdapter, and a loading state shows or hides the
 * loading view together with its overlay. The activity's binding field is read on every loading
 * update, so this collector must only receive states after the activity has set it.
 */
package app.emoticon;

import app.account2.LoadingActive;
import app.account2.LoadingIdle;
import app.account2.NavigationCommand;
import app.binding2.EmoticonPackInstallBinding;
import emoticon.ui.EmoticonPackListAdapter;

import android.view.View;

import com.sylelin.android.kotlin.emoticon.view.EmoticonPackInstallActivity;
import com.sylelin.android.kotlin.view.SylelinLoadingView;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

/**
 * Flow collector for the install activity. Variant 0 receives the pack list; any other variant
 * receives the loading state (LoadingIdle or LoadingActive).
 */
public final class EmoticonPackLoadingCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final int variant;
    public final EmoticonPackInstallActivity activity;

    public EmoticonPackLoadingCollector(EmoticonPackInstallActivity emoticonPackInstallActivity, int variant) {
        this.variant = variant;
        this.activity = emoticonPackInstallActivity;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        EmoticonPackInstallActivity emoticonPackInstallActivity = this.activity;
        switch (this.variant) {
            case 0:
                {
                    // The cast relies on variant 0 receiving Lists; any other value fails here
                    // with ClassCastException.
                    List list = (List) obj;
                    int marker = EmoticonPackInstallActivity.DEFAULT_TAB;
                    ((EmoticonPackListAdapter) emoticonPackInstallActivity.adapter.getValue()).submitList(list);
                    return unit;
                }
            default:
                {
                    // Only LoadingIdle and LoadingActive are handled; any other NavigationCommand
                    // throws NoWhenBranchMatchedException.
                    NavigationCommand loadingState = (NavigationCommand) obj;
                    if (id.k.a(loadingState, LoadingIdle.INSTANCE)) {
                        EmoticonPackInstallBinding emoticonPackInstallBinding = emoticonPackInstallActivity.binding;
                        // A null binding ends in id.k.l and throw null, so a state that arrives
                        // before the activity assigns binding throws rather than being ignored.
                        if (emoticonPackInstallBinding == null) {
                            id.k.l("viewBinding");
                            throw null;
                        }
                        ((SylelinLoadingView) emoticonPackInstallBinding.loadingView).setVisibility(8);
                        // Visibility 8 is View.GONE, so while idle both the loading view and the
                        // overlay leave the layout. The binding field is re-read and re-checked
                        // for each view.
                        EmoticonPackInstallBinding emoticonPackInstallBinding2 = emoticonPackInstallActivity.binding;
                        if (emoticonPackInstallBinding2 == null) {
                            id.k.l("viewBinding");
                            throw null;
                        }
                        ((View) emoticonPackInstallBinding2.overlayView).setVisibility(8);
                    } else {
                        if (!id.k.a(loadingState, LoadingActive.INSTANCE)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        // Active sets both views to visibility 0, View.VISIBLE, so the overlay
                        // appears together with the loading view.
                        EmoticonPackInstallBinding emoticonPackInstallBinding3 = emoticonPackInstallActivity.binding;
                        if (emoticonPackInstallBinding3 == null) {
                            id.k.l("viewBinding");
                            throw null;
                        }
                        ((SylelinLoadingView) emoticonPackInstallBinding3.loadingView).setVisibility(0);
                        EmoticonPackInstallBinding emoticonPackInstallBinding4 = emoticonPackInstallActivity.binding;
                        if (emoticonPackInstallBinding4 == null) {
                            id.k.l("viewBinding");
                            throw null;
                        }
                        ((View) emoticonPackInstallBinding4.overlayView).setVisibility(0);
                    }
                    return unit;
                }
        }
    }
}
