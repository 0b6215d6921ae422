/*
 * RecyclerView adapter that lists a BonesListPanel's items, one row each with an icon and a label.
 * onCreateViewHolder builds the row views in code, with sizes scaled by the screen density read at
 * construction. onBindViewHolder fills a row from the ItemObject at its position, using the
 * panel's current colours.
 */
package app.sheet;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.editor.input2.TextIconDrawable;

import kotlin.jvm.internal.Intrinsics;

public final class MenuItemAdapter extends RecyclerView.Adapter {
    public final float density;

    public final BonesListPanel owner;

    public MenuItemAdapter(BonesListPanel owner) {
        super();
        this.owner = owner;
        this.density = owner.context.getResources().getDisplayMetrics().density;
    }

    @Override
    public final int getItemCount() {
        // The count is read live from owner.items, so changes to that list show only after the
        // adapter is notified.
        return this.owner.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecyclerView.ViewHolder viewHolder = holder;
        BonesOptionHolder holder2 = (BonesOptionHolder)viewHolder;
        Intrinsics.checkNotNullParameter(holder2, "holder");
        Object item = this.owner.items.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        ItemObject itemObject = (ItemObject)item;
        // The holder keeps the item it shows, so it refers to the row's latest binding.
        holder2.item = itemObject;
        String icon = (itemObject).icon;
        // A new TextIconDrawable is made from the icon string on every bind.
        TextIconDrawable drawable = new TextIconDrawable(icon);
        holder2.iconView.setImageDrawable(drawable);
        BonesListPanel panel = holder2.owner;
        ImageView iconView = holder2.iconView;
        iconView.setColorFilter(panel.iconColor);
        String title = (itemObject).title;
        TextView labelView = holder2.labelView;
        labelView.setText(title);
        BonesListPanel labelOwner = holder2.owner;
        labelView.setTextColor(labelOwner.textColor);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int notUsed) {
        ViewGroup parentView = parent;
        Intrinsics.checkNotNullParameter(parentView, "parent");
        LinearLayout root = new LinearLayout(parent.getContext());
        // -1 is MATCH_PARENT; pixel sizes are dp times density, truncated: at density 2.0 the row
        // is 100 px tall, the icon 36 px and the label margin 20 px.
        ViewGroup.LayoutParams rootParams = new ViewGroup.LayoutParams(-1, (int) (50 * this.density));
        root.setLayoutParams(rootParams);
        // 16 is CENTER_VERTICAL and orientation 0 is HORIZONTAL.
        root.setGravity(16);
        root.setOrientation(0);
        float iconSize = 18 * this.density;
        ImageView icon = new ImageView(parent.getContext());
        ViewGroup.LayoutParams iconParams = new ViewGroup.LayoutParams((int) iconSize, (int) iconSize);
        icon.setLayoutParams(iconParams);
        icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        root.addView(icon);
        TextView label = new TextView(parent.getContext());
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(-1, -2);
        float scale = 10 * this.density;
        labelParams.setMarginStart((int) scale);
        label.setLayoutParams(labelParams);
        label.setGravity(16);
        // Unit 1 is dip, so the label size follows density but not the user's font scale.
        label.setTextSize(1, 15.0f);
        root.addView(label);
        return new BonesOptionHolder(this.owner, root);
    }
}
