/*
 * An image view whose only constructor sets CENTER_INSIDE scaling, so a drawable is shrunk to fit
 * and centred but never enlarged.
 */
package app.emoticon;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

public final class CenteredImageView extends AppCompatImageView {
    public CenteredImageView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    }
}
