/*
 * Builds a vertical popup menu from a BaseMenuAdapter's item views and records the menu's measured
 * size. The constructor links the adapter back to this holder, reads theme colours and tints the
 * inherited container and arrow backgrounds. buildView creates or clears the layout, adds each
 * visible item with an optional divider, removes trailing dividers and measures the result into
 * measuredSize. measureContent reads that size, so buildView has to run first for it to be
 * meaningful. attachAnchor sets a position task for an anchor view and shows the popup.
 */
package app.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.collector.BaseMenuAdapter;
import app.editor.input2.Size;
import app.editor.input2.ThemeColors2;

import com.sylelin.android.R;

public final class MenuPanelHolder extends ContentViewHolder {

    public LinearLayout container;
    public final int dividerColor;
    public final int dividerHeight = 1;
    public final BaseMenuAdapter menuAdapter;
    public final int padding;
    /**
     * Width and height from the last buildView. Both stay 0 until buildView runs.
     */
    public final int[] measuredSize = new int[2];


    public MenuPanelHolder(View view, BaseMenuAdapter baseMenuAdapter) {
        super(view);

        float density = view.getContext().getResources().getDisplayMetrics().density;
        this.menuAdapter = baseMenuAdapter;
        // Gives the adapter a reference back to this holder.
        baseMenuAdapter.holder = this;
        this.dividerColor = ThemeColors2.current.getColor("menu.foreground");

        this.padding = (int)(density * 4.0f);

        int themeColor3 = ThemeColors2.current.getColor("menu.background");

        // super.container is the base holder's view and is not this class's LinearLayout field of
        // the same name. That view and arrowView must already exist once super(view) returns.
        Drawable bkgDrawable = super.container.getBackground();
        // SRC_ATOP keeps each background's shape but paints it in the menu background colour.
        bkgDrawable.setColorFilter(themeColor3, PorterDuff.Mode.SRC_ATOP);

        Drawable rootDrawable = arrowView.getBackground();
        rootDrawable.setColorFilter(themeColor3, PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public final Size measureContent() {
        return new Size(this.measuredSize[0], this.measuredSize[1]);
    }

    @Override
    public final View buildView() {
        LinearLayout menuLayout = this.container;
        final Context ctx = this.context;
        final BaseMenuAdapter menuAdapter = this.menuAdapter;
        // The layout is created once and reused. Later calls remove its children and rebuild them,
        // so each call reflects the adapter's current items and visibility.
        if (menuLayout == null) {
            this.container = new LinearLayout(ctx);

            ViewGroup.LayoutParams containerParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            this.container.setOrientation(LinearLayout.VERTICAL);
            this.container.setPadding(this.padding, this.padding, this.padding, this.padding);
            this.container.setLayoutParams(containerParams);
            this.container.setGravity(menuAdapter.getGravity());
        } else {
            menuLayout.removeAllViews();
        }

        int itemCount = menuAdapter.getItemCount();
        boolean hasDividers = menuAdapter.showDividers();
        int hMargin = menuAdapter.horizontalPadding;
        for (int i = 0; i < itemCount; i++) {
            // An item view is created for every index, but only visible items are added.
            TextView itemView = menuAdapter.createItemView(i);
            if (menuAdapter.isItemVisible(i)) {
                this.container.addView(itemView);
                // Add divider
                if (hasDividers) {
                    View divider = new View(ctx);
                    divider.setBackgroundColor(dividerColor);
                    LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            this.dividerHeight);
                    dividerParams.leftMargin = hMargin;
                    dividerParams.rightMargin = hMargin;
                    divider.setId(R.id.menu_panel_divider);
                    this.container.addView(divider, dividerParams);
                }
            }
        }

        // Drop trailing dividers
        LinearLayout container = this.container;
        // Walks back from the last child, removing children while they carry the divider id, and
        // stops at the first item. With dividers on, this removes only the divider after the last
        // visible item.
        for (int i = container.getChildCount() - 1; i >= 0; i--) {
            if (container.getChildAt(i).getId() != R.id.menu_panel_divider) break;
            container.removeViewAt(i);
        }

        // AT_MOST specs let the menu wrap its content, capped at 4000 by 8000 px, so measuredSize
        // holds its natural size.
        int specWidth = View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST);
        int specHeight = View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST);
        container.measure(specWidth, specHeight);
        int menuWidth = container.getMeasuredWidth();
        int[] menuSize = this.measuredSize;
        menuSize[0] = menuWidth;
        menuSize[1] = container.getMeasuredHeight();
        return container;
    }

    public final void attachAnchor(View anchor) {
        // Replaces any earlier position task with one for this anchor, then shows the popup. The
        // 1, 2 and false arguments go to PopupPositionTask unchanged.
        positionTask = new PopupPositionTask(this, anchor, 1, 2, false);
        super.show();
    }


}
