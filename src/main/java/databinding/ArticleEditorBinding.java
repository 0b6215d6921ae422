package databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;
import com.sylelin.android.kotlin.editor.view.custom.CustomRootLayout;
import com.sylelin.android.kotlin.view.SylelinLoadingView;

/**
 * The views of the forum article editor that NewArticleEditorFragment keeps after it has checked
 * the whole layout: the root, the header with title, close and rules buttons, the send button, the
 * settings list and the loading view.
 */
public final class ArticleEditorBinding {
    public final CustomRootLayout rootLayout;
    public final TextView closeButton;
    public final ObservableRecyclerView recyclerView;
    public final SylelinLoadingView loadingView;
    public final TextView actionButton;
    public final TextView titleView;
    public final RelativeLayout headerLayout;
    public final TextView rulesButton;

    public ArticleEditorBinding(CustomRootLayout rootLayout, TextView closeButton,
            ObservableRecyclerView recyclerView, SylelinLoadingView loadingView, TextView actionButton,
            TextView titleView, RelativeLayout headerLayout, TextView rulesButton) {
        this.rootLayout = rootLayout;
        this.closeButton = closeButton;
        this.recyclerView = recyclerView;
        this.loadingView = loadingView;
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.headerLayout = headerLayout;
        this.rulesButton = rulesButton;
    }
}
