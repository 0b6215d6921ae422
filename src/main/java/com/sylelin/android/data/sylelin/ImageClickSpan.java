/*
 * Reports a click on an inline photo link as the index of its URL in the handler's photos list, so
 * the listener can open that photo among all photos of the content.
 */
package com.sylelin.android.data.sylelin;

import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

class ImageClickSpan extends ClickableSpan {
    private final String url;
    final SylelinUrlHandler handler;

    ImageClickSpan(SylelinUrlHandler handler, String url) {
        this.handler = handler;
        this.url = url;
    }

    @Override
    public void onClick(View widget) {
        if (null != handler.urlListener) {
            List<String> pu = new ArrayList<String>(handler.photos);
            int position = pu.indexOf(url);

            // A URL no longer in the list opens the first photo.
            if (-1 == position) {
                position = 0;
            }

            handler.urlListener.onSylelinPhotoUrlClick(position);
        }
    }
}
