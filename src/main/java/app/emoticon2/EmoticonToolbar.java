/*
 * Keeps a horizontal strip of group icons in step with the emoticon ViewPager. groups holds one
 * EmoticonImageLoader per tab and items holds one ToolbarItem per tab at the same index, so the
 * two lists must stay aligned. buildItems creates the views from groups, and refreshItems or
 * refreshItem restyles them from currentPosition. When registered as the pager's listener, a page
 * change updates currentPosition and scrolls the strip so the selected icon stays in view.
 */
package app.emoticon2;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import app.editor.input2.ThemeColors2;

import java.util.ArrayList;

public final class EmoticonToolbar implements ViewPager.OnPageChangeListener{
    public final ViewPager viewPager;
    public final Context context;
    /**
     * Width of one tab slot, itemSize plus 6dp; also used as the scroll margin.
     */
    public final int itemStride;
    public final int itemSize;
    /**
     * Inset that shrinks each icon to 20dp, centred in an itemSize slot.
     */
    public final int iconPadding;
    public final HorizontalScrollView scrollView;
    public final LinearLayout itemContainer;
    public ArrayList groups;
    public ArrayList items;
    public final Drawable placeholderIcon;
    public final ColorMatrixColorFilter grayscaleFilter;
    public int currentPosition;
    public int normalTint;
    public int selectedTint;

    public EmoticonToolbar(View view, ViewPager viewPager){
        super();
        currentPosition = 0;
        normalTint = ThemeColors2.theme.getColor("toolbar.item.foreground");
        selectedTint = ThemeColors2.theme.getColor("toolbar.item.selected.foreground");
        context = view.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        itemContainer = view.findViewById(2131297406);
        scrollView = view.findViewById(2131297405);
        this.viewPager = viewPager;
        placeholderIcon = context.getDrawable(2131231151);
        // Unselected, untinted icons are drawn with zero saturation and alpha scaled to 0.8, so
        // they look grey and 80% opaque.
        ColorMatrix grayscaleMatrix = new ColorMatrix();
        grayscaleMatrix.setSaturation(0.0f);
        ColorMatrix alphaMatrix = new ColorMatrix();
        alphaMatrix.setScale(1.0f, 1.0f, 1.0f, 0.8f);
        grayscaleMatrix.postConcat(alphaMatrix);
        grayscaleFilter = new ColorMatrixColorFilter(grayscaleMatrix);
        int padding = (int)(density * 10.0f);
        int dimensionPixelSize = context.getResources()
                .getDimensionPixelSize(2131166419);
        // With itemSize 120px at density 3.0, (120 - 60) / 2 gives 30px of padding per side.
        iconPadding = (int)(((dimensionPixelSize - (int)(20.0f * density)) / 2.0f));
        itemSize = dimensionPixelSize;
        itemStride = itemSize + (int)(6.0f * density);
        itemContainer.setPadding(padding, 0, padding, 0);
        groups = new ArrayList();
        items = new ArrayList();
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels){
    }

    @Override
    public final void onPageScrollStateChanged(int position){
    }

    @Override
    public final void onPageSelected(int position){
        currentPosition = position;
        scrollToItem(position);
    }

    public final void buildItems(){
        items = new ArrayList(groups.size());
        int i = 0;
        do{
            if(i >= groups.size()){
                break;
            }
            ImageView view = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.
                    LayoutParams(itemStride, itemSize);
            // 16 is Gravity.CENTER_VERTICAL.
            params.gravity = 16;
            view.setLayoutParams(params);
            view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            int padding = iconPadding;
            view.setPadding(padding, padding, padding, padding);
            itemContainer.addView(view);
            EmoticonImageLoader loader = (EmoticonImageLoader)groups.get(i);
            // The fadeIn flag of the loader decides whether the item follows pager selection;
            // loadingPlaceholder decides whether the item is colour tinted.
            ToolbarItem item = new ToolbarItem(this, i, loader.fadeIn, view);
            item.tinted = loader.loadingPlaceholder;
            items.add(item);
            i++;
        } while(true);
        refreshItems();
    }

    public final void refreshItems(){
        // groups.get(index) relies on groups having at least as many entries as items.
        for(int index = 0; index < items.size(); index = index + 1){
            ToolbarItem item = (ToolbarItem)items.get(index);
            EmoticonImageLoader emoticonLoader = (EmoticonImageLoader)groups.get(index);
            item.setIcon(emoticonLoader.drawable);
            item.updateSelection(index == currentPosition);
        }
    }

    public final void refreshItem(int index){
        // Indexes past the last item are ignored, for example before buildItems has run.
        if(index <= (items.size() - 1)){
            ToolbarItem toolbarItem = (ToolbarItem)items.get(index);
            if(toolbarItem != null){
                toolbarItem.setIcon(((EmoticonImageLoader)groups.get(index)).drawable);
                toolbarItem.updateSelection(index == currentPosition);
            }
        }
    }

    public final void scrollToItem(int index){
        int toolbarScrollX = scrollView.getScrollX();
        int toolbarWidth = scrollView.getWidth();
        int toolbarRight = toolbarScrollX + toolbarWidth;
        int itemLeft = index * itemStride;
        int itemRight = itemLeft + itemStride;
        // Keeps one slot of margin on either side. With stride 100, scrollX 0 and width 500, index
        // 6 spans 600 to 700, so the strip scrolls to 700 + 100 - 500 = 300. Index 3 (300 to 400)
        // needs no scroll. An item left of the left edge, or within one slot of it, scrolls so
        // that one slot shows before it.
        if((itemLeft - toolbarScrollX) < itemStride){
            scrollView.smoothScrollTo((itemLeft - itemStride), 0);
        } else{
            if((itemRight - toolbarRight) > -itemStride){
                scrollView.smoothScrollTo((itemRight + itemStride - scrollView.getWidth()), 0);
            }
        }
        // Restyles all icons so the new currentPosition shows as selected.
        refreshItems();
    }
}
