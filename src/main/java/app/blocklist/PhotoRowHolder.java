/*
 * Shows the page's background image in the photo row and calls the page's pickPhoto when the row
 * is tapped.
 */
package app.blocklist;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public final class PhotoRowHolder extends BaseRowHolder implements View.OnClickListener {
    public final PersonalPageAdapter adapter;
    public final ImageView icon;
    public final Drawable placeholder;

    public PhotoRowHolder(PersonalPageAdapter personalPageAdapter, LinearLayout linearLayout) {
        super(linearLayout);
        this.adapter = personalPageAdapter;
        this.icon = (ImageView) linearLayout.getChildAt(0);
        linearLayout.setOnClickListener(this);
        // Loaded once per holder and reused whenever the page has no background image.
        this.placeholder = linearLayout.getContext().getDrawable(2131230995);
    }

    @Override
    public final void bind(int i) {
        BitmapDrawable bitmapDrawable = this.adapter.page.backgroundImage;
        // Both branches set the image, so a reused holder never keeps an older picture.
        if (bitmapDrawable == null) {
            this.icon.setImageDrawable(this.placeholder);
        } else {
            this.icon.setImageDrawable(bitmapDrawable);
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.adapter.page.pickPhoto();
    }
}
