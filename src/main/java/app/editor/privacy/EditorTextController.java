/*
 * Manages the editor's EditText content. It inserts emoticon and image spans as whole
 * space-separated tokens and rebuilds spans from saved text, URL list and tag keywords. The
 * constructor attaches an EditorTextWatcher, which reads this object's uris and listeners and
 * writes back linkLength and hasMatch. Every inserted or restored image URI goes into uris, which
 * the watcher uses to weight the text length.
 */
package app.editor.privacy;

import android.content.Context;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.widget.EditText;

import app.common.KeywordEmoticonSearch;
import app.image2.ImageLoadTask;
import app.register.EventRouter;

import com.sylelin.android.R;
import com.sylelin.android.data.emoticon.Emos;
import com.sylelin.android.data.emoticon.EmosImageSpan;
import com.sylelin.android.data.sylelin.UriImageSpan;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import coroutines.BuildersKt;
import scheduling.IoDispatcher;

public final class EditorTextController {


    public String text;
    public ArrayList tags;
    public ArrayList urlList;

    public final EditText editText;
    public final Context context;
    public final int imageSize;


    public int linkLength;
    public boolean hasMatch;
    public int savedSelection;
    public final int[] savedRange;
    public final HashSet<Uri> uris = new HashSet<>();
    public EventRouter lengthListener = null;
    public OnMatchChangedListener matchListener = null;

    /**
     * A value of -1 in savedSelection and savedRange marks that nothing is saved. imageSize is the
     * dimension resource in pixels, truncated to an int.
     */
    public EditorTextController(final EditText editText) {
        this.text = null;
        this.tags = null;
        this.urlList = null;
        this.linkLength = 0;
        this.hasMatch = false;
        this.savedSelection = -1;
        this.savedRange = new int[]{-1, -1};

        final EditorTextWatcher watcher = new EditorTextWatcher(this);
        editText.addTextChangedListener(watcher);
        this.editText = editText;

        this.context = this.editText.getContext();
        this.imageSize = (int) context
                .getResources()
                .getDimension(R.dimen.editor_text_image_span_size);
    }

    /**
     * Inserts the emoticon id at the cursor, covered by the span and padded into its own word.
     * Example: with text "ab|c" and id ":x", a space goes before ":x" because 'b' precedes it, and
     * another goes after because 'c' follows it. The result is "ab :x c", with the cursor after
     * the trailing space.
     */
    public void insertEmos(EmosImageSpan emoji) {
        String id = emoji.getEmosId();

        SpannableStringBuilder sb = new SpannableStringBuilder();
        EditText view = this.editText;

        sb.append(view.getText());
        int s = view.getSelectionStart();
        if (s > 0 && sb.charAt(s - 1) != ' ') {
            sb.insert(s, " ");
            s += 1;
        }

        int e = s + id.length();
        sb.replace(s, s, id);
        // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge stays outside the
        // span.
        sb.setSpan(emoji, s, e, 33);

        if ((e < sb.length() && sb.charAt(e) != ' ') || e == sb.length()) {
            sb.insert(e, " ");
            e += 1;
        }

        view.setText(sb);
        view.setSelection(e);
    }

    /**
     * Inserts each URI string in list order, using the same padding rules as insertEmos. sel moves
     * past each token so the next one follows it. URIs for which createSpan returns null are
     * skipped and not added to uris. An empty list leaves the text and cursor untouched.
     */
    public void insertImages(ArrayList uris) {
        if (uris.isEmpty()) {
            return;
        }

        EditText view = this.editText;
        SpannableStringBuilder sb = new SpannableStringBuilder(view.getText());
        int sel = view.getSelectionStart();
        Iterator i = uris.iterator();

        while (i.hasNext()) {
            Uri next = (Uri) i.next();
            String str = next.toString();
            UriImageSpan span = UriImageSpan.createSpan(context, next, this.imageSize);
            if (span != null) {
                if (sel > 0 && sb.charAt(sel - 1) != ' ') {
                    sb.insert(sel, " ");
                    sel += 1;
                }

                int end = sel + str.length();
                sb.replace(sel, sel, str);
                sb.setSpan(span, sel, end, 33);
                if (end < sb.length() && sb.charAt(end) != ' ' || end == sb.length()) {
                    sb.insert(end, " ");
                    ++end;
                }

                this.uris.add(next);
                sel = end;
            }
        }

        view.setText(sb);
        view.setSelection(sel);
    }

    /**
     * Does nothing while text is null. For each saved URL, the search resumes at the end of each
     * match, the URL's span is set on every occurrence found, and the URI is recorded in uris.
     */
    public void restoreSpans() {
        if (this.text == null) {
            return;
        } else {
            SpannableStringBuilder sb = new SpannableStringBuilder(this.text);
            List images = this.urlList;
            Context context = this.context;
            if (images != null) {

                for (Iterator iterator = images.iterator(); iterator.hasNext(); ) {
                    String url = (String) iterator.next();
                    Uri uri = Uri.parse(url);
                    UriImageSpan span = UriImageSpan.createSpan(context, uri, this.imageSize);
                    int si = 0;

                    for (int end = 0; si != -1; end = si + url.length()) {
                        si = this.text.indexOf(url, end);
                        if (si != -1) {
                            end = si + url.length();
                            sb.setSpan(span, si, end, 33);
                        }
                    }
                    this.uris.add(uri);
                }
            }

            EditText view = this.editText;
            view.setText(sb);
            view.setSelection(this.savedSelection);
            List emosStr = this.tags;

            if (emosStr != null && !emosStr.isEmpty()) {
                ArrayList tagList = this.tags;
                KeywordEmoticonSearch search = new KeywordEmoticonSearch(tagList, null);
                // runBlocking on the IO dispatcher blocks the calling thread until the keyword
                // search returns its emoticon list.
                List emos = (List) BuildersKt.runBlocking(IoDispatcher.INSTANCE, search);
                EmosResponseHandler handler = new EmosResponseHandler(this, context, emos);
                // Queues one ImageLoadTask per emoticon, with urlToKeyword letting each response
                // find its keyword, and then marks the handler as loading.
                if (!handler.loading) {
                    Iterator i = handler.pendingEmos.iterator();

                    while (i.hasNext()) {
                        Emos next = (Emos) i.next();
                        handler.urlToKeyword.put(next.url, next.keyword);
                        ImageLoadTask task = new ImageLoadTask(next.url, handler, 4, new Object());
                        handler.loader.load(task);
                    }

                    handler.loading = true;
                }
            }

        }
    }

}
