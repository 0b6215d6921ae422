/*
 * Renders a link that carries a preview image as a full-width card: a filled, bordered box with
 * the thumbnail on the left and the wrapped link text beside it. getSize must run before draw,
 * since it loads the drawable from the cell controller, scales it into imageSize and computes
 * contentHeight, which draw reads. Sizes and colors come from SylelinUrlHandler's static fields
 * and its shared backgroundPaint, so a handler must have been constructed first.
 */
package com.sylelin.android.data.sylelin;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

import app.editor.input2.Size;
import com.sylelin.android.util.ColorPalette;

class PlaceHoldSpan extends ReplacementSpan {
    /**
     * Thumbnail size in pixels, rewritten by imageSize() on every getSize call; it stays
     * externalImageSize square while no drawable is loaded.
     */
    private final Size imageSize;
    public String imageUrl;
    private final Rect contentRect;
    /**
     * Box height without margins: the taller of the thumbnail and the wrapped text, each with top
     * and bottom padding.
     */
    private int contentHeight;
    private Drawable imageDrawable = null;
    final SylelinUrlHandler handler;

    PlaceHoldSpan(SylelinUrlHandler handler, String url) {
        this.handler = handler;
        imageUrl = url;
        imageSize = new Size(SylelinUrlHandler.externalImageSize, SylelinUrlHandler.externalImageSize);
        contentRect = new Rect();
    }

    /**
     * Caches the drawable once the controller returns one; while it returns null the lookup is
     * repeated on the next layout.
     */
    private void getDrawable() {
        if (imageDrawable == null) {
            imageDrawable = handler.cellController.getDrawable(imageUrl);
        }
    }

    /**
     * Shrinks the thumbnail only when it exceeds metaMaxSize. The side with the larger ratio to its
     * limit decides the scale. For example, 400x200 against 128x96 gives a scale of 0.32, so
     * 128x64.
     */
    private void imageSize() {
        if (imageDrawable != null) {
            imageSize.width = imageDrawable.getIntrinsicWidth();
            imageSize.height = imageDrawable.getIntrinsicHeight();

            int ws = imageSize.width - handler.metaMaxSize.width;
            int hs = imageSize.height - handler.metaMaxSize.height;
            float scale = 0f;

            // Images within both limits keep their intrinsic size; scale is only used inside this
            // branch.
            if (ws > 0 || hs > 0) {
                // Compares width/maxWidth with height/maxHeight by cross-multiplying, with long
                // products so large dimensions cannot overflow int.
                if ((long) imageSize.width * handler.metaMaxSize.height > (long) imageSize.height * handler.metaMaxSize.width) {
                    scale = (float) handler.metaMaxSize.width / imageSize.width;
                } else {
                    scale = (float) handler.metaMaxSize.height / imageSize.height;
                }

                imageSize.width = (int) (scale * imageSize.width);
                imageSize.height = (int) (scale * imageSize.height);
            }
        } else {
            imageSize.width = SylelinUrlHandler.externalImageSize;
            imageSize.height = SylelinUrlHandler.externalImageSize;
        }
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int hv, width;

        // Nothing is drawn while the text view has no width yet, matching getSize, which then
        // returns 0.
        width = handler.contentTextView.getWidth();

        if (width > 0) {
            canvas.save();

            // The box spans the view's full width and starts one margin below the line top, so the
            // margins added in getSize surround it.
            contentRect.set(0, top + SylelinUrlHandler.contentMarginSize, width, top + SylelinUrlHandler.contentMarginSize + contentHeight);

            // backgroundPaint is shared by all spans of the handler, so color, stroke width and
            // style are reset for both the fill and the 2-pixel border.
            handler.backgroundPaint.setColor(SylelinUrlHandler.metaLinkBackgroundColor);
            handler.backgroundPaint.setStrokeWidth(0);
            handler.backgroundPaint.setStyle(Paint.Style.FILL);
            canvas.drawRect(contentRect, handler.backgroundPaint);

            handler.backgroundPaint.setColor(SylelinUrlHandler.metaLinkBackgroundSideColor);
            handler.backgroundPaint.setStrokeWidth(2);
            handler.backgroundPaint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(contentRect, handler.backgroundPaint);

            hv = contentRect.top + SylelinUrlHandler.contentPaddingSize;
            CharSequence subSequences = text.toString().substring(start + 1, end);

            // Row layout is padding, thumbnail, padding, text, padding. For example, with width
            // 1000, padding 8 and a 128-pixel thumbnail, the text wraps at 1000 - 8 - 8 - 128 - 8
            // = 848.
            int spareWidth = width - SylelinUrlHandler.contentPaddingSize - SylelinUrlHandler.contentPaddingSize - imageSize.width - SylelinUrlHandler.contentPaddingSize;

            TextPaint textPaint = new TextPaint(paint);
            textPaint.setColor(ColorPalette.linkColor);
            Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
            fontMetricsInt.ascent = fontMetricsInt.top;

            // Must use the same text, paint and width as the layout in getSize so the measured
            // height matches what is drawn.
            StaticLayout staticLayout = new StaticLayout(subSequences, textPaint, spareWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
            int textX = (int) x + SylelinUrlHandler.contentPaddingSize + imageSize.width + SylelinUrlHandler.contentPaddingSize;

            canvas.save();
            canvas.translate(textX, hv);
            staticLayout.draw(canvas);
            canvas.restore();

            hv = contentRect.top + SylelinUrlHandler.contentPaddingSize;
            // This translate is undone by the restore that pairs with the save made before the box
            // was drawn.
            canvas.translate(SylelinUrlHandler.contentPaddingSize + x, hv);

            if (null != imageDrawable) {
                imageDrawable.setBounds(0, 0, imageSize.width, imageSize.height);
                imageDrawable.draw(canvas);
            } else {
                // The placeholder's bounds were set to externalImageSize square in the handler's
                // constructor, the same size imageSize() falls back to.
                handler.externalImagePlaceholder.draw(canvas);
            }

            canvas.restore();
        }
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        int width;

        // Loads and scales the image before measuring, since both contentHeight and the text width
        // depend on the thumbnail size.
        getDrawable();
        imageSize();

        contentHeight = imageSize.height + SylelinUrlHandler.contentPaddingSize + SylelinUrlHandler.contentPaddingSize;
        width = handler.contentTextView.getWidth();

        if (width > 0) {
            int spareWidth = width - SylelinUrlHandler.contentPaddingSize - SylelinUrlHandler.contentPaddingSize - imageSize.width - SylelinUrlHandler.contentPaddingSize;
            CharSequence subSequences = text.toString().substring(start + 1, end);

            int hv;
            TextPaint textPaint = new TextPaint(paint);
            textPaint.setColor(ColorPalette.linkColor);
            StaticLayout staticLayout = new StaticLayout(subSequences, textPaint, spareWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
            // Text taller than the thumbnail enlarges the box. For example, a 96-pixel thumbnail
            // with padding 8 gives 112, but 150 pixels of text give 166, and with two margins of 8
            // the line becomes 182.
            hv = staticLayout.getHeight() + SylelinUrlHandler.contentPaddingSize + SylelinUrlHandler.contentPaddingSize;

            if (hv > contentHeight) {
                contentHeight = hv;
            }
        }

        int totalHeight = contentHeight + SylelinUrlHandler.contentMarginSize + SylelinUrlHandler.contentMarginSize; // top + bottom margin

        if (fm != null) {
            // The whole card sits above the baseline, so the line's height equals the card plus
            // its margins.
            fm.ascent = -totalHeight;
            fm.descent = 0;

            fm.top = fm.ascent;
            fm.bottom = 0;
        }

        // Claims the full view width so the card takes a line of its own.
        return width;
    }
}
