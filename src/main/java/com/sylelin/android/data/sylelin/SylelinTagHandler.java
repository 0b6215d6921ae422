package com.sylelin.android.data.sylelin;

import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.text.style.TypefaceSpan;

import org.xml.sax.XMLReader;

/**
 * The tags of sylelin content that Html leaves to the caller: code in a monospace face, and
 * struck-through text (s, strike, del). Other tags are left as plain text.
 */
public final class SylelinTagHandler implements Html.TagHandler {
    private static final SylelinTagHandler instance = new SylelinTagHandler();

    private SylelinTagHandler() {
    }

    public static SylelinTagHandler getInstance() {
        return instance;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        Object span;
        if (tag.equalsIgnoreCase("code")) {
            span = new TypefaceSpan("monospace");
        } else if (tag.equalsIgnoreCase("s") || tag.equalsIgnoreCase("strike") || tag.equalsIgnoreCase("del")) {
            span = new StrikethroughSpan();
        } else {
            return;
        }
        if (opening) {
            // A zero-length marker at the opening tag; the closing tag turns it into the real span.
            output.setSpan(new Marker(span), output.length(), output.length(), Spannable.SPAN_MARK_MARK);
            return;
        }
        Marker[] markers = output.getSpans(0, output.length(), Marker.class);
        for (int i = markers.length - 1; i >= 0; i--) {
            Marker marker = markers[i];
            if (marker.span.getClass() == span.getClass()) {
                int start = output.getSpanStart(marker);
                output.removeSpan(marker);
                if (start < output.length()) {
                    output.setSpan(marker.span, start, output.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                return;
            }
        }
    }

    /** Where an open tag started, holding the span it will get. */
    private static final class Marker {
        final Object span;

        Marker(Object span) {
            this.span = span;
        }
    }
}
