/*
 * Watches the editor text. When one deleted character falls inside an image span, the whole
 * spanned token is removed. After every change it recomputes the controller's weighted length and
 * mature-content match. beforeTextChanged collects the affected spans, and afterTextChanged
 * deletes their ranges and then notifies the controller's match and length listeners.
 */
package app.editor.privacy;

import android.net.Uri;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.widget.EditText;

import app.editor.input2.EditorInputHost;
import app.editor.input2.UrlPatterns;
import app.register.EventRouter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class EditorTextWatcher implements TextWatcher {
    public final EditorTextController owner;
    public final ArrayList<ImageSpan> spans = new ArrayList<>();

    public EditorTextWatcher(EditorTextController owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence chars, int start, int count, int after) {
        // Only a single-character deletion counts (count 1, after 0). The spans overlapping that
        // character are remembered for afterTextChanged.
        if (count == 1 && after == 0) {
            int end = start + count;
            Spanned sb = (Spanned) owner.editText.getEditableText();
            ImageSpan[] spans = sb.getSpans(start, end, ImageSpan.class);
            for(ImageSpan span : spans) {
                int si = sb.getSpanStart(span);
                int ei = sb.getSpanEnd(span);
                if (si < end && ei > start) {
                    this.spans.add(span);
                }
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence chars, int start, int before, int count) {
        // nothing to do while the text is changing
    }

    @Override
    public void afterTextChanged(Editable editable) {
        boolean changed = false;
        // Works on a copy and clears the field first, because the delete and setText calls below
        // re-enter this watcher.
        ArrayList<ImageSpan> pending = new ArrayList<>(spans);
        spans.clear();
        for(ImageSpan span : pending) {
            int st = editable.getSpanStart(span);
            int ed = editable.getSpanEnd(span);

            editable.removeSpan(span);
            // Span bounds are read before removeSpan; an already empty span is only dropped.
            if (st != ed) {
                editable.delete(st, ed);
                changed = true;
            }
        }
        spans.clear();

        if (changed) {
            int ss = owner.editText.getSelectionStart();
            EditText editText = owner.editText;
            editText.setText(editable);
            editText.setSelection(ss);
        }

        // Each occurrence of a tracked image URI counts 30 and is then stripped. Each remaining
        // http(s) link longer than 30 characters counts 30 and is stripped. Every other character
        // counts 1. Example: "ab", an image URI and a 40-char link separated by single spaces give
        // 30 + 30 + 4 = 64.
        String text = owner.editText.getText().toString();
        int count = 0;

        HashSet<Uri> uris = owner.uris;
        Pattern pattern = Pattern.compile("https?://\\S*");

        for(Uri uri : uris) {
            String s = uri.toString();
            int index = 0;

            while (index != -1) {
                index = text.indexOf(s, index);
                if (index != -1) {
                    count += 1;
                    index += s.length();
                }
            }

            if (text.contains(s)) {
                text = text.replace(s, "");
            }
        }

        Matcher matcher = pattern.matcher(text);
        StringBuffer sb = new StringBuffer(text.length());
        int offset = 0;
        while (matcher.find()) {
            String s = matcher.group(0);
            if (s.length() > 30) {
                matcher.appendReplacement(sb, "");
                offset += 1;
            }
        }

        matcher.appendTail(sb);
        owner.linkLength = count * 30 + offset * 30 + sb.toString().length();

        // The listener hears only changes in the match state; hasMatch is updated either way.
        boolean matched = UrlPatterns.matureContentPattern.matcher(editable).find();
        OnMatchChangedListener listener = this.owner.matchListener;
        if (listener != null) {
            if(owner.hasMatch != matched) {
                listener.onMatchChanged(matched);
            }
        }

        owner.hasMatch = matched;
        EventRouter lengthListener = owner.lengthListener;
        // The router's receiver must be an EditorInputHost. The host is marked visible only at
        // length 0, then receives the length.
        if (lengthListener != null) {
            int length = owner.linkLength;
            EditorInputHost host = (EditorInputHost) lengthListener.receiver;
            host.isVisible = length == 0;
            host.onEditorHeightChanged(length);
        }
    }
}
