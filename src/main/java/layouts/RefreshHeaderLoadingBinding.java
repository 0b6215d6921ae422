package layouts;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sylelin.android.kotlin.view.SylelinLoadingView;

/**
 * View binding of the pull-to-refresh header layout: its root and the loading indicator inside
 * it. The constructor only stores the references.
 */
public final class RefreshHeaderLoadingBinding {
    public final ConstraintLayout root;
    public final SylelinLoadingView loadingView;

    public RefreshHeaderLoadingBinding(ConstraintLayout root, SylelinLoadingView loadingView) {
        this.root = root;
        this.loadingView = loadingView;
    }
}
