/*
 * Holds the response editor's views, built in one pass by inflate: the layout is inflated detached
 * from parent, its direct views are found by id, and the card and input bar subtrees are wrapped
 * in their own bindings before all are passed to the constructor, whose fields never change
 * afterwards.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylelin.android.R;
import com.sylelin.android.kotlin.editor.view.custom.CustomRootLayout;
import com.sylelin.android.kotlin.view.SylelinLoadingView;

import app.binding.CardInfoBinding;
import itembinding.PosterInputBarBinding;

/**
 * The views of the plurk response editor (layout response_editor) that ResponseEditorActivity
 * keeps: the author's avatar and name, the qualifier chip (contentText), the text as it was
 * (countText), the email card, the input bar (userInfo) and the loading view (progress).
 */
public final class ActivityResponseEditorBinding {
    public final CustomRootLayout root;
    public final LinearLayout rootLayout;
    public final ImageView avatarImage;
    public final TextView nameText;
    public final TextView contentText;
    public final TextView countText;
    public final CardInfoBinding cardInfo;
    public final PosterInputBarBinding userInfo;
    public final SylelinLoadingView progress;

    public ActivityResponseEditorBinding(CustomRootLayout root, LinearLayout rootLayout, ImageView avatarImage,
            TextView nameText, TextView contentText, TextView countText, CardInfoBinding cardInfo,
            PosterInputBarBinding userInfo, SylelinLoadingView progress) {
        this.root = root;
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.contentText = contentText;
        this.countText = countText;
        this.cardInfo = cardInfo;
        this.userInfo = userInfo;
        this.progress = progress;
    }

    /** Inflates response_editor without attaching it to parent. */
    public static ActivityResponseEditorBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // parent only supplies layout params here; the caller still has to attach root, for
        // example by setting it as the activity's content. With a null parent the root's own
        // layout_ attributes are ignored.
        CustomRootLayout root = (CustomRootLayout) inflater.inflate(R.layout.response_editor, parent, false);
        // CardInfoBinding and PosterInputBarBinding are bound to the included views found under
        // root, so their fields point into this same tree; a missing id would be passed to bind as
        // null, and the plain lookups store null unchecked.
        return new ActivityResponseEditorBinding(root, root.findViewById(R.id.response_editor_content),
                root.findViewById(R.id.response_editor_avatar), root.findViewById(R.id.response_editor_name),
                root.findViewById(R.id.response_editor_qualifier), root.findViewById(R.id.response_editor_text),
                CardInfoBinding.bind(root.findViewById(R.id.response_editor_card_info)),
                PosterInputBarBinding.bind(root.findViewById(R.id.poster_input)),
                root.findViewById(R.id.response_editor_loading));
    }
}
