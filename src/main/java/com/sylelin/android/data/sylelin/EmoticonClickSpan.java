package com.sylelin.android.data.sylelin;

import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;

/**
 * Reports the emoticon URL to the listener; start and end keep the character range it covered when
 * it was created.
 */
class EmoticonClickSpan extends ClickableSpan {
    private final String url;
    private final int start;
    private final int end;
    final SylelinEmoticonHandler handler;

    EmoticonClickSpan(SylelinEmoticonHandler handler, String url, int start, int end) {
        this.handler = handler;
        this.url = url;
        // start and end are fixed at creation. Later edits to the text do not update them.
        this.start = start;
        this.end = end;
    }

    @Override
    public void onClick(View view) {
        Log.d("test", "url:" + url + " on click");
        handler.urlListener.onSylelinEmoticonUrlClick(url);
    }
}
