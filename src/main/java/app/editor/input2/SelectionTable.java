/*
 * Builds a themed single-choice list of titled rows, each with an indicator, and tracks which row
 * is selected. The constructor only reads density and theme colours; getTable creates the views on
 * its first call and reuses them after that. updateSelection redraws every indicator from
 * selectedIndex, and getTable calls it each time, so a change to selectedIndex shows once either
 * method runs. Row clicks go to itemClickListener, which is built around this table.
 */
package app.editor.input2;

import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads.ClickDispatcher;

import app.blocklist.SlideTransitionActivity;

import app.drawable.SelectionIndicatorDrawable;

public final class SelectionTable {
    public final SlideTransitionActivity hostActivity;
    /**
     * Index into items; a value outside 0 to items.length-1 leaves every indicator unselected.
     */
    public int selectedIndex = 0;
    public SelectionListener selectionListener = null;
    public final float density;
    public final int tableBackground;
    public final String[] items;
    public final int itemBackground;
    public final int itemForeground;
    public final ClickDispatcher itemClickListener;
    public LinearLayout table;
    /**
     * Kept because dividers sit between the rows in table: with n titles the table has 2n-1
     * children and row i is child 2i, so this array gives direct access by index.
     */
    public final ViewGroup[] itemViews;

    public SelectionTable(SlideTransitionActivity activity, String[] selections) {
        // An empty title array is refused here, before any view exists.
        if (selections.length < 1) {
            throw new RuntimeException("there is one item at least in selections title string array");
        }
        this.hostActivity = activity;
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();

        this.density = displayMetrics.density;
        this.items = selections;
        this.itemViews = new ViewGroup[selections.length];

        this.itemBackground = ThemeColors2.current.getColor("table.item.background");
        this.itemForeground = ThemeColors2.current.getColor("table.item.foreground");
        this.itemClickListener = new ClickDispatcher(25, this);
        this.tableBackground = ThemeColors2.current.getColor("table.background");
    }

    public final LinearLayout getTable() {
        // Built once; later calls skip straight to updateSelection.
        if (this.table == null) {
            SlideTransitionActivity activity = this.hostActivity;
            this.table = new LinearLayout(activity);
            float density = this.density;

            this.table.setOrientation(LinearLayout.VERTICAL);

            ViewGroup.LayoutParams tableParams = new ViewGroup.LayoutParams(-1, -2);
            this.table.setLayoutParams(tableParams);
            // The table itself takes the item colour, so only the dividers below show
            // tableBackground.
            this.table.setBackgroundColor(this.itemBackground);

            int i2 = 0;
            while (true) {
                String[] items = this.items;
                if (i2 >= items.length) {
                    break;
                }

                LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(-1, -2);
                LinearLayout row = new LinearLayout(activity);
                row.setGravity(16);
                row.setOrientation(LinearLayout.HORIZONTAL);
                // Sizes are dp times density; at density 2.0 the row padding is 32 px, the
                // indicator 40 px square, the label padding 28 px, and a divider 2 px high with a
                // 94 px left margin.
                int paddingH = (int) (16.0f * density);
                row.setPadding(paddingH, 0, paddingH, 0);
                row.setLayoutParams(rowParams);
                // Ids here are plain indices from 0 to n-1, not resource ids.
                row.setId(i2);
                row.setOnClickListener(this.itemClickListener);

                int indicatorSize = (int) (20.0f * density);
                LinearLayout.LayoutParams indicatorParams = new LinearLayout.LayoutParams(indicatorSize, indicatorSize);
                View indicator = new View(activity);
                indicator.setLayoutParams(indicatorParams);
                indicator.setBackground(new SelectionIndicatorDrawable(ThemeColors2.current.getColor("tint"), ThemeColors2.current.getColor("toolbar.item.foreground")));
                row.addView(indicator);

                LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(-2, -2);
                labelParams.leftMargin = paddingH;
                TextView label = new TextView(activity);
                // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the text is 15 dp.
                label.setTextSize(1, 15.0f);
                int paddingV = (int) (14.0f * density);
                label.setPadding(0, paddingV, 0, paddingV);
                label.setGravity(8388627);
                label.setLayoutParams(labelParams);
                label.setText(items[i2]);
                label.setTextColor(this.itemForeground);
                row.addView(label);

                this.table.addView(row);
                this.itemViews[i2] = row;

                // Every row except the last gets a divider. A single-title table gets none.
                if (i2 < items.length - 1) {
                    LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(-1, (int) (1.0f * density));
                    dividerParams.leftMargin = (int) (47.0f * density);
                    View divider = new View(activity);
                    divider.setLayoutParams(dividerParams);
                    divider.setBackgroundColor(this.tableBackground);
                    this.table.addView(divider);
                }
                i2++;
            }
        }
        this.updateSelection();
        return this.table;
    }

    public final void updateSelection() {
        // Before getTable has run there are no rows to update, so this returns at once.
        if (this.table == null) {
            return;
        }
        int i = 0;
        while (true) {
            String[] items = this.items;
            if (i >= items.length) {
                return;
            }
            // Child 0 of each row is the indicator view that getTable adds first, and its
            // background is the SelectionIndicatorDrawable whose flag is set here.
            View row = this.itemViews[i].getChildAt(0);
            Drawable background = row.getBackground();
            SelectionIndicatorDrawable indicator = (SelectionIndicatorDrawable) background;
            indicator.selected = i == this.selectedIndex;
            indicator.invalidateSelf();
            i++;
        }
    }
}
