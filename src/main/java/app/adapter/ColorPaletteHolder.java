/*
 * Shows a palette of round colour swatches in two rows and applies a tapped colour to a personal
 * settings page. The constructor derives swatch sizes from the screen density and fixes the
 * content size in advance. buildView creates the rows on its first call and caches them. A tap
 * stores the swatch index and calls update. applySelection then consumes that index: it either
 * writes the colour name to the page or shows a membership error.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.editor.input2.Size;

import com.sylelin.android.R;
import com.sylelin.android.ui.setting.PersonalPage;

import palette.ColorMap;

public final class ColorPaletteHolder extends ContentViewHolder implements View.OnClickListener {

    /**
     * Colour names in display order. Index i is both a swatch's position here and the view id that
     * swatch gets.
     */
    public final String[] colorNames;
    public final ColorMap colors;
    public final Size contentSize;
    public LinearLayout layout;
    public final PersonalPage page;
    /**
     * When true, any swatch can be applied. When false, only indices 0 to 3 can be.
     */
    public boolean locked = false;
    public final int swatchGap;
    public final int swatchPadding;
    /**
     * -1 means no tap is pending. onClick sets it and applySelection resets it.
     */
    public int selectedIndex = -1;
    public final int swatchSize;

    public ColorPaletteHolder(View view, String[] colorNames, ColorMap colorPalette, PersonalPage page) {
        super(view);

        // density comes from the base holder, so super(view) must have set it before these sizes
        // are derived. For example, at density 2.0 a swatch is 60 px, a gap is 12 px and the
        // padding is 4 px.
        float density = this.density;
        this.swatchSize = (int)(density * 30.0f);
        this.swatchGap = (int)(density * 6.0f);
        this.swatchPadding = (int)(density * 2.0f);

        this.colorNames = colorNames;
        this.colors = colorPalette;
        // The width assumes the palette's column count minus 4 swatches, but never fewer than 4.
        // With 10 columns the count is 6, and at density 2.0 the width is 6*60 + 5*12 = 420 px and
        // the height is 2*60 + 12 = 132 px. This count does not depend on colorNames.length, which
        // sets how many swatches row two really gets.
        int count = Math.max(colorPalette.columns - 4, 4);
        this.contentSize = new Size(
                swatchSize * count + (count - 1) * swatchGap,
                swatchSize * 2 + swatchGap);
        this.page = page;
    }

    @Override
    public final Size measureContent() {
        // Returns a new Size, so changes to the returned object leave contentSize as it was.
        return new Size(this.contentSize.width, this.contentSize.height);
    }

    @Override
    public final View buildView() {
        // The layout is built on the first call only. Later calls return the cached view, so
        // swatch colours stay as the palette was at that first call.
        if (layout == null) {
            Context ctx = this.context;

            LinearLayout ll = new LinearLayout(ctx);
            ViewGroup.LayoutParams containerParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            ll.setLayoutParams(containerParams);
            ll.setOrientation(LinearLayout.VERTICAL);

            // Row1
            LinearLayout row1 = new LinearLayout(ctx);
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    swatchSize
            );
            rowParams.bottomMargin = swatchGap;
            row1.setLayoutParams(rowParams);
            row1.setOrientation(LinearLayout.HORIZONTAL);
            // Row one always holds four swatches, indices 0 to 3, so colorNames needs at least
            // four entries.
            for (int i = 0; i < 4; i++) {
                ImageView swatch = new ImageView(ctx);
                LinearLayout.LayoutParams swatchParams = new LinearLayout.LayoutParams(swatchSize, swatchSize);
                // Only the last swatch in a row has no right margin, so gaps fall between swatches
                // and not after them.
                if (i < 3)
                    swatchParams.rightMargin = swatchGap;
                swatch.setLayoutParams(swatchParams);
                swatch.setPadding(swatchPadding, swatchPadding, swatchPadding, swatchPadding);

                // Add color
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                // The alpha byte is forced to 0xFF, so an entry stored without alpha still draws
                // opaque. The map value is unboxed, so a name missing from the map throws here.
                circle.setColor(((Integer) this.colors.get(this.colorNames[i])).intValue() | 0xFF000000);
                swatch.setImageDrawable(circle);
                // The id is the colour's index; onClick reads it back to learn which swatch was
                // tapped.
                swatch.setId(i);
                swatch.setOnClickListener(this);
                row1.addView(swatch);
            }

            // Row2
            LinearLayout row2 = new LinearLayout(ctx);
            row2.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    swatchSize
            ));
            row2.setOrientation(LinearLayout.HORIZONTAL);
            // Row two holds every name from index 4 onward, and stays empty when there are exactly
            // four names.
            for (int i = 4; i < this.colorNames.length; i++) {
                ImageView swatch = new ImageView(ctx);
                LinearLayout.LayoutParams swatchParams = new LinearLayout.LayoutParams(swatchSize, swatchSize);
                if (i < (this.colorNames.length - 1))
                    swatchParams.rightMargin = swatchGap;
                swatch.setLayoutParams(swatchParams);
                swatch.setPadding(swatchPadding, swatchPadding, swatchPadding, swatchPadding);

                // Add color
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                circle.setColor(((Integer) this.colors.get(this.colorNames[i])).intValue() | 0xFF000000);
                swatch.setImageDrawable(circle);
                swatch.setId(i);
                swatch.setOnClickListener(this);
                row2.addView(swatch);
            }
            ll.addView(row1);
            ll.addView(row2);
            this.layout = ll;
        }

        return this.layout;
    }

    @Override
    public final void applySelection() {
        int index = this.selectedIndex;
        // Does nothing when no tap is pending.
        if (index == -1)
            return;

        // The first four colours always apply. Later ones apply only when locked is true;
        // otherwise a membership error dialog appears and the page stays unchanged.
        if (this.locked || index <= 3) {
            String personalName = this.colorNames[index];
            PersonalPage page = this.page;
            // Stores the name on the page, refreshes the page's list through its adapter, then
            // calls updateSaveVisibility.
            page.colorName = personalName;
            page.adapter.notifyDataSetChanged();
            page.updateSaveVisibility();
        } else {
            DialogUtils.showErrorDialog(this.context, context.getString(R.string.context_membership_error_dialog_content));
        }
        // The index is cleared on both paths, so a single tap is applied at most once.
        this.selectedIndex = -1;
    }

    @Override
    public final void onClick(View v) {
        // The view id is the swatch index that buildView set.
        this.selectedIndex = v.getId();
        update();
    }
}
