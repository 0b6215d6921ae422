/*
 * Grid cell for one emoticon that reports taps on its image to the grid fragment's listener, along
 * with the group, emoticon and drawable.
 */
package app.emoticon2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.G0_2;

import app.emoticon.CenteredImageView;

import com.sylelin.android.data.emoticon.Emos;

public final class EmoticonViewHolder extends G0_2 implements View.OnClickListener {
    public Emos emoticon = null;
    public Drawable drawable;
    public final EmoticonGridFragment fragment;
    public final CenteredImageView imageView;

    public EmoticonViewHolder(EmoticonGridFragment fragment, FrameLayout layout) {
        super(layout);
        this.fragment = fragment;
        // The layout's first child must be a CenteredImageView; only it receives clicks.
        imageView = (CenteredImageView) layout.getChildAt(0);
        this.imageView.setOnClickListener(this);

    }

    @Override
    public final void onClick(View v) {
        // Taps are ignored until a drawable is set.
        if (this.drawable != null) {
            this.fragment.listener.onEmoticonClick(v, fragment.group, this.emoticon, this.drawable);
        }
    }
}
