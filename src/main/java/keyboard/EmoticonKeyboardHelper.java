package keyboard;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.internal.play_billing.y_2;
import com.sylelin.android.R;
import com.sylelin.android.data.emoticon.EmosImageSpan;
import com.sylelin.android.kotlin.editor.view.custom.CustomRootLayout;

import app.ads.ClickDispatcher;
import app.dispatch2.TaggedCallback;
import app.editor.privacy.EditorTextController;
import app.emoticon2.EmoticonPickListener;
import app.emoticon2.EmoticonPicker;

/**
 * The soft keyboard and the emoticon panel of a one-field editor (PollTextEditorActivity), of
 * which at most one is open. mode 1 hides both, 2 shows the keyboard, 3 the emoticon panel. The
 * activity's layout holds the panel (compose_emoticon_layout) and, as its root, a CustomRootLayout
 * (editor_base) that reports the keyboard height; a picked emoticon goes into the text.
 */
public final class EmoticonKeyboardHelper implements EmoticonPickListener {
    public final FragmentActivity host;
    public final EditText input;
    public final EditorTextController textController;
    public final EmoticonPicker picker;
    /** The last keyboard height seen, which the emoticon panel takes as its own. */
    public int savedHeight;
    public int mode = 1;

    public EmoticonKeyboardHelper(FragmentActivity activity, EditText editText) {
        this.host = activity;
        this.input = editText;
        this.textController = new EditorTextController(editText);
        ViewGroup panel = (ViewGroup) activity.findViewById(R.id.compose_emoticon_layout);
        this.picker = new EmoticonPicker(activity, panel, false, null);
        this.picker.listener = this;

        // The text field and the backspace key share one click listener; focus alone opens no
        // keyboard, setMode decides.
        ClickDispatcher clickListener = new ClickDispatcher(23, this);
        editText.setShowSoftInputOnFocus(false);
        editText.setOnClickListener(clickListener);
        panel.findViewById(R.id.compose_backspace).setOnClickListener(clickListener);

        CustomRootLayout root = (CustomRootLayout) activity.findViewById(R.id.editor_base);
        if (root != null) {
            root.setKeyboardStatusController(new TaggedCallback(16, this, root));
        }
    }

    /** Does nothing when the mode is unchanged; the keyboard closes before the panel opens. */
    public final void setMode(int newMode) {
        if (newMode == mode) {
            return;
        }
        switch (newMode) {
            case 2:
                picker.hide();
                y_2.O(host, input);
                break;
            case 3:
                y_2.D(host, input);
                picker.show();
                break;
            default:
                picker.hide();
                y_2.D(host, input);
                break;
        }
        mode = newMode;
    }

    @Override
    public void onEmoticonPicked(String keyword, Drawable drawable) {
        textController.insertEmos(new EmosImageSpan(keyword, drawable));
    }
}
