package app.blocklist;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sylelin.android.ui.setting.PersonalPage;

/**
 * The profile editor's name colour row (view type 4): its label, set when the row is built, and a
 * round swatch of the chosen colour; a tap opens the colour palette (PersonalPage.colorPicker) at
 * the swatch.
 */
public final class UnitValue extends BaseRowHolder implements View.OnClickListener {
    public final PersonalPageAdapter adapter;
    public final ImageView swatch;

    public UnitValue(PersonalPageAdapter adapter, RelativeLayout row) {
        super(row);
        this.adapter = adapter;
        // The row holds the label first, then the image.
        this.swatch = (ImageView) row.getChildAt(1);
        row.setOnClickListener(this);
    }

    @Override
    public final void bind(int i) {
        PersonalPage page = this.adapter.page;
        Integer color = page.colorName != null ? (Integer) page.colorMap.get(page.colorName) : null;
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        // The palette stores colours without alpha; the swatch is drawn opaque.
        circle.setColor((color != null ? color.intValue() : 0) | 0xFF000000);
        this.swatch.setImageDrawable(circle);
    }

    @Override
    public final void onClick(View v) {
        this.adapter.page.colorPicker.show(this.swatch);
    }
}
