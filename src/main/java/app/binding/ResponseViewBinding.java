package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sylelin.android.R;
import com.sylelin.android.kotlin.editor.view.custom.CustomRootLayout;
import com.sylelin.android.kotlin.view.SylelinLoadingView;
import com.sylelin.android.util.view.SylelinTextButton;

import itembinding.PosterInputBarBinding;

/**
 * The views of the response screen (layout activity_response) that ResponseActivity and its
 * listeners keep. ResponseActivity looks the views up and passes them in; the few it does not look
 * up are found here.
 */
public final class ResponseViewBinding {
    public final CustomRootLayout root;
    public final ImageView avatarView;
    public final TextView nameView;
    public final FloatingActionButton fabButton;
    /** The screen's background: the same view as root. */
    public final CustomRootLayout contentRoot;
    /** The email card shown under the list while the email is unverified. */
    public final CardInfoBinding compactInfo;
    public final SylelinLoadingView loadingView;
    /** loadingView, as the response senders and loaders show it. */
    public final View progressView;
    /** loadingView, as the response-count toggle shows it while it fetches. */
    public final View progressBar;
    /** Covers the list while an adult plurk is masked. */
    public final TextView maskView;
    public final TextView messageTextView;
    public final TextView pornIcon;
    public final LinearLayout messageLayout;
    public final SylelinTextButton qualifierButton;
    /** The top bar, which slides out while the list scrolls down. */
    public final LinearLayout headerView;
    public final TextView iconsText;
    public final SylelinTextButton posterButton;
    public final PosterInputBarBinding inputLayoutBinding;
    public final ObservableRecyclerView recyclerView;
    /** Asks to verify the email; shown in place of the input. */
    public final TextView verifyView;
    public final RelativeLayout emptyLayout;
    public final TextView arrowText;
    public final TextView toolbarButton;
    public final View loadMoreView;

    public ResponseViewBinding(CustomRootLayout root, ImageView avatarView, TextView nameView,
            FloatingActionButton fabButton, CustomRootLayout contentRoot, CardInfoBinding compactInfo,
            SylelinLoadingView loadingView, TextView maskView, TextView messageTextView, TextView pornIcon,
            LinearLayout messageLayout, SylelinTextButton qualifierButton, LinearLayout headerView,
            TextView iconsText, SylelinTextButton posterButton, PosterInputBarBinding inputLayoutBinding,
            ObservableRecyclerView recyclerView, TextView verifyView, RelativeLayout emptyLayout) {
        this.root = root;
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.fabButton = fabButton;
        this.contentRoot = contentRoot;
        this.compactInfo = compactInfo;
        this.loadingView = loadingView;
        this.progressView = loadingView;
        this.progressBar = loadingView;
        this.maskView = maskView;
        this.messageTextView = messageTextView;
        this.pornIcon = pornIcon;
        this.messageLayout = messageLayout;
        this.qualifierButton = qualifierButton;
        this.headerView = headerView;
        this.iconsText = iconsText;
        this.posterButton = posterButton;
        this.inputLayoutBinding = inputLayoutBinding;
        this.recyclerView = recyclerView;
        this.verifyView = verifyView;
        this.emptyLayout = emptyLayout;
        this.arrowText = root.findViewById(R.id.response_arrow);
        this.toolbarButton = root.findViewById(R.id.top_back_text);
        this.loadMoreView = root.findViewById(R.id.response_load_more_view);
    }
}
