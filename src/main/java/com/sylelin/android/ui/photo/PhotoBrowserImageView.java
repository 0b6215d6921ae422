/*
 * Image view that catches exceptions thrown while drawing, so a bad image does not crash the view.
 * It reports at most one of them per image URL. The flag set after a report is cleared whenever a
 * different URL is assigned.
 */
package com.sylelin.android.ui.photo;

import crash.CrashReporter;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.gms.internal.measurement.n2_2;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoBrowserImageView extends AppCompatImageView {

    public String imageUrl;
    /**
     * Once true, further draw failures are still swallowed but not reported.
     */
    public boolean hasExceptionTriggeredBefore;

    public PhotoBrowserImageView(Context context) {
        super(context);
    }

    public PhotoBrowserImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final void setImageUrl(String value) {
        // A new image may draw fine, so allow reporting again
        if (!Intrinsics.areEqual((Object)this.imageUrl, (Object)value)) {
            if (this.hasExceptionTriggeredBefore) {
                this.hasExceptionTriggeredBefore = false;
            }
        }

        this.imageUrl = value;
    }

    public final boolean getHasExceptionTriggeredBefore() {
        return this.hasExceptionTriggeredBefore;
    }

    public final void setHasExceptionTriggeredBefore(boolean value) {
        this.hasExceptionTriggeredBefore = value;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        try {
            // Exceptions are swallowed, so the frame draws nothing from super for that pass
            // instead of throwing.
            super.onDraw(canvas);
        } catch (Exception e) {
            if (!this.hasExceptionTriggeredBefore) {
                // The URL goes into the message so the report identifies the image; e is kept as
                // the cause.
                CrashReporter.getInstance().recordException(new Exception(
                        n2_2.w("Image url: ", this.imageUrl), e));
            }

            this.hasExceptionTriggeredBefore = true;
        }

    }
}
