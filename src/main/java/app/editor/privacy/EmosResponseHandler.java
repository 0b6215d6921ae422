/*
 * Collects image responses for a batch of emoticons. Once responses have arrived for all pending
 * emoticons, it sets emoticon spans over every occurrence of each id in the editor text.
 * EditorTextController.restoreSpans fills urlToKeyword, queues the loads and sets loading; the
 * final response applies the spans, keeps the cursor and clears loading.
 */
package app.editor.privacy;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.widget.EditText;

import app.image2.ImageItem;
import app.image2.ImageLoader;
import app.image2.ResponseListener;

import com.sylelin.android.data.emoticon.EmosImageSpan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class EmosResponseHandler implements ResponseListener {
    public final ArrayList pendingEmos;
    public final EditorTextController owner;
    public final ImageLoader loader;

    public final HashMap urlToKeyword;
    public final LinkedList emosSpans;
    private final LinkedList emosItems = new LinkedList();

    public int loadedCount = 0;
    public boolean loading = false;

    public EmosResponseHandler(EditorTextController owner, Context context, List emos) {
        super();

        this.pendingEmos = new ArrayList();
        this.urlToKeyword = new HashMap();
        this.emosSpans = new LinkedList();
        this.loader = ImageLoader.getInstance(context);

        this.owner = owner;
        this.pendingEmos.addAll(emos);
    }

    @Override
    public final void onResponse(ImageItem item, String url) {
        // A response whose URL has no keyword still counts toward completion but adds no span.
        String keyword = (String) this.urlToKeyword.get(url);

        if (keyword != null) {
            this.emosSpans.add(new EmosImageSpan(keyword, item.createDrawable(owner.context)));
            this.emosItems.add(item);
        }

        this.loadedCount += 1;
        // Nothing is applied until the number of responses reaches the number of pending
        // emoticons.
        if (this.loadedCount < this.pendingEmos.size()) return;

        int ss = this.owner.editText.getSelectionStart();
        EditText view = this.owner.editText;
        String text = view.getText().toString();
        SpannableStringBuilder sb = new SpannableStringBuilder(view.getText());

        Iterator items = this.emosItems.iterator();
        // emosSpans and emosItems are appended together, so both iterators stay aligned. The first
        // occurrence of an id reuses the built span; each later one gets a new span with a fresh
        // drawable, since one span object covers only one range.
        for (Iterator iterator = this.emosSpans.iterator(); iterator.hasNext(); ) {
            EmosImageSpan span = (EmosImageSpan) iterator.next();
            ImageItem spanItem = (ImageItem) items.next();
            String id = span.getEmosId();
            for (int s = text.indexOf(id); s != -1; s = text.indexOf(id, s + id.length())) {
                int e = s + id.length();
                sb.setSpan(s == text.indexOf(id) ? span
                        : new EmosImageSpan(id, spanItem.createDrawable(owner.context)), s, e, 33);
            }
        }

        view.setText(sb);
        view.setSelection(ss);
        loading = false;
    }
}
