/*
 * Clickable link text drawn underlined in ColorPalette.linkColor; a click passes the URI, parsed
 * once at construction, to SylelinUrlHandler.onUrlClick, which routes it to the listener.
 */
package com.sylelin.android.data.sylelin;

import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.sylelin.android.util.ColorPalette;

class UrlClickSpan extends ClickableSpan {
    private final Uri clickUri;
    final SylelinUrlHandler handler;

    UrlClickSpan(SylelinUrlHandler linkHandler, String url) {
        handler = linkHandler;
        clickUri = Uri.parse(url);
    }

    @Override
    public void onClick(View view) {
        handler.onUrlClick(clickUri);
    }

    @Override
    public void updateDrawState(TextPaint ds)
    {
        ds.setColor(ColorPalette.linkColor);
        ds.setUnderlineText(true);
    }
}
