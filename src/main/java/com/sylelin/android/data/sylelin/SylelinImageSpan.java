/*
 * A ReplacementSpan that draws a placeholder until a weakly held UrlImageDrawableCallback returns
 * the real drawable for its source URL, then draws that instead. getSize measures the current
 * drawable and applies any pending scale. draw paints the drawable bottom-aligned to the line and
 * records where it landed, so callers can read its position later.
 */
package com.sylelin.android.data.sylelin;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

import java.lang.ref.WeakReference;

public class SylelinImageSpan extends ReplacementSpan {

    private final Drawable placeHolderDrawable;
    public final String smalSizeUrl;
    private String bigSizeUrl;
    private Drawable urlImageDrawable = null;
    private Rect imageDrawableRect = null;
    /**
     * Set whenever a new drawable arrives or the scale changes, so the next getSize recomputes the
     * bounds once.
     */
    private boolean isSettingInvalidate = true;
    private WeakReference<UrlImageDrawableCallback> drawableCallbackReference = 
        new WeakReference<UrlImageDrawableCallback>(null);
    private Rect drawRect;
    private float scale = 1.0f;

    public static class UrlNullException extends Exception {
        public UrlNullException() {
            super("url can not be null or empty.");
        }
    }

    public SylelinImageSpan(String url, Drawable placeHolder) throws
            UrlNullException {
        drawRect = null;
        if (url == null || url.isEmpty()) {
            throw new UrlNullException();
        }

        smalSizeUrl = url;
        bigSizeUrl = url;
        placeHolderDrawable = placeHolder;
    }

    /**
     * Asks the callback only while no real drawable is cached; the original bounds are copied so
     * every scaling starts from them.
     */
    private Drawable getDrawable() {
        if (urlImageDrawable == null) {
            UrlImageDrawableCallback callback = drawableCallbackReference.get();
            if (callback != null) {
                urlImageDrawable = callback.getDrawable(smalSizeUrl);
                if (urlImageDrawable != null) {
                    imageDrawableRect = new Rect(urlImageDrawable.getBounds());
                    isSettingInvalidate = true;
                }
            }
        }
        return ((urlImageDrawable) == null ? placeHolderDrawable:urlImageDrawable);
    }


    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        // Aligns the drawable's bottom with the line bottom: with bottom 120 and a drawable bottom
        // of 50, it shifts down by 70.
        int transY = bottom - drawable.getBounds().bottom;
        //record drawable rect
        drawRect = drawable.copyBounds();
        drawRect.left += x;
        drawRect.right += x;
        drawRect.top += transY;
        drawRect.bottom += transY;
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }

    public String getBigSizeUrl() {
        return bigSizeUrl;
    }

    public Rect getDrawRect () {
        // drawRect is null until draw has run, so call this only after the span has been drawn.
        return new Rect(drawRect);
    }

    public int getDrawingPositionY() {
        return drawRect != null ? drawRect.top : 0;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        Rect rect = drawable.getBounds();
        if (urlImageDrawable != null && isSettingInvalidate) {
            // Scaling starts from the bounds saved at fetch time, so 200x100 at scale 0.5 becomes
            // 100x50, and setting 0.5 again still gives 100x50, not 50x25.
            drawable.setBounds(rect.left, rect.top, (int)(imageDrawableRect.right * scale), (int)(imageDrawableRect.bottom * scale));
            rect = drawable.getBounds();
            isSettingInvalidate = false;
        }
        if (fm != null) {
            // The full height sits above the baseline with no descent, which makes the line tall
            // enough for the image.
            fm.ascent = -rect.bottom;
            fm.descent = 0;
            fm.top = fm.ascent;
            fm.bottom = 0;
        }
        return rect.right;
    }

    public void reset() {
        // Clearing the cache makes the next measure or draw ask the callback again.
        urlImageDrawable = null;
        isSettingInvalidate = true;
    }

    public void setBigSizeUrl(String bigSizeUrl) throws UrlNullException {
        if (bigSizeUrl == null || bigSizeUrl.isEmpty()) {
            throw new UrlNullException();
        }
        this.bigSizeUrl = bigSizeUrl;
    }

    public void setDrawableCallback(UrlImageDrawableCallback drawableCallback) {
        drawableCallbackReference = new WeakReference<UrlImageDrawableCallback>(drawableCallback);
    }

    public void setScale(float scale) {
        this.scale = scale;
        isSettingInvalidate = true;
    }
}
