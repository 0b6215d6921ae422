package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylelin.android.R;
import com.sylelin.android.kotlin.editor.view.custom.CustomRootLayout;
import com.sylelin.android.kotlin.view.SylelinLoadingView;

import app.holder.HeaderBarBinding;
import itembinding.PosterInputBarBinding;

/**
 * The views of the forum response editor (layout response_editor) that ResponseEditorFragment
 * keeps: the top bar, the author's avatar and name, the qualifier chip (subtitle), the text as it
 * was, the email card, the input bar and the loading view.
 */
public final class ResponseEditorBinding {
    public final CustomRootLayout root;
    public final HeaderBarBinding toolbar;
    public final ImageView avatar;
    public final TextView displayName;
    public final TextView subtitle;
    public final TextView contentText;
    public final CardInfoBinding cardInfo;
    public final PosterInputBarBinding inputBar;
    public final SylelinLoadingView loadingView;

    public ResponseEditorBinding(CustomRootLayout root, HeaderBarBinding toolbar, ImageView avatar,
            TextView displayName, TextView subtitle, TextView contentText, CardInfoBinding cardInfo,
            PosterInputBarBinding inputBar, SylelinLoadingView loadingView) {
        this.root = root;
        this.toolbar = toolbar;
        this.avatar = avatar;
        this.displayName = displayName;
        this.subtitle = subtitle;
        this.contentText = contentText;
        this.cardInfo = cardInfo;
        this.inputBar = inputBar;
        this.loadingView = loadingView;
    }

    /** Inflates response_editor without attaching it to parent. */
    public static ResponseEditorBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        CustomRootLayout root = (CustomRootLayout) inflater.inflate(R.layout.response_editor, parent, false);
        return new ResponseEditorBinding(root, HeaderBarBinding.bind(root),
                root.findViewById(R.id.response_editor_avatar), root.findViewById(R.id.response_editor_name),
                root.findViewById(R.id.response_editor_qualifier), root.findViewById(R.id.response_editor_text),
                CardInfoBinding.bind(root.findViewById(R.id.response_editor_card_info)),
                PosterInputBarBinding.bind(root.findViewById(R.id.poster_input)),
                root.findViewById(R.id.response_editor_loading));
    }
}
