package itembinding;

import android.view.View;
import android.widget.LinearLayout;

import com.sylelin.android.R;
import com.sylelin.android.util.view.SylelinTextButton;

/**
 * The views of the response input bar (layout poster_input_bar) that its screens keep: the bar
 * itself, the part holding the input, and the send button. PosterInputView finds the rest.
 */
public final class PosterInputBarBinding {
    public final LinearLayout root;
    /** The same view as root, under the name the response screens read it by. */
    public final LinearLayout rootLayout;
    public final LinearLayout contentLayout;
    public final SylelinTextButton sendButton;
    /** The same views as root and sendButton, under the names the forum response page reads. */
    public final LinearLayout container;
    public final SylelinTextButton actionButton;

    public PosterInputBarBinding(LinearLayout root, LinearLayout contentLayout, SylelinTextButton sendButton) {
        this.root = root;
        this.rootLayout = root;
        this.contentLayout = contentLayout;
        this.sendButton = sendButton;
        this.container = root;
        this.actionButton = sendButton;
    }

    /** Binds an inflated poster_input_bar; a missing view is named in the exception. */
    public static PosterInputBarBinding bind(View view) {
        LinearLayout contentLayout = view.findViewById(R.id.poster_content);
        if (contentLayout == null) {
            throw missing(view, R.id.poster_content);
        }
        SylelinTextButton sendButton = view.findViewById(R.id.poster_send);
        if (sendButton == null) {
            throw missing(view, R.id.poster_send);
        }
        return new PosterInputBarBinding((LinearLayout) view, contentLayout, sendButton);
    }

    static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
