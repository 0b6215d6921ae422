/*
 * Styles one icon in the emoticon toolbar and handles its clicks. Items with usesViewPager show
 * selected or unselected in one of three styles, chosen in this order: the level of a
 * LevelListDrawable, a colour tint for tinted items, or the grayscale filter. Other items keep the
 * selected look that setIcon gives them. A click moves the pager to this item's index and then
 * notifies the group's load listener.
 */
package app.emoticon2;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import app.editor.input2.ThemeColors2;

import java.util.ArrayList;

public final class ToolbarItem implements View.OnClickListener{
    public final ImageView icon;
    public final int selectedBackground;
    public final boolean usesViewPager;
    public final int index;
    public final EmoticonToolbar owner;
    public LevelListDrawable levelDrawable;
    public boolean tinted;

    public ToolbarItem(EmoticonToolbar owner, int index, boolean usesViewPager, ImageView icon) {
        super();
        this.owner = owner;
        this.tinted = false;
        this.levelDrawable = null;
        this.index = index;
        this.usesViewPager = usesViewPager;
        // Keeps the RGB of the foreground colour and sets alpha to 0x33, about 20% opaque:
        // 0xFF112233 becomes 0x33112233.
        this.selectedBackground = ThemeColors2.theme.getColor("toolbar.foreground") & 0xFFFFFF | 0x33000000;
        this.icon = icon;
        icon.setBackgroundColor(Color.TRANSPARENT);
        icon.setOnClickListener(this);
    }

    public final void updateSelection(boolean isSelected) {
        if (!(usesViewPager)) {
            return;
        }
        Drawable drawable = levelDrawable;
        ImageView iconView = icon;
        if (drawable != null) {
            drawable.setLevel(isSelected ? 1 : 0);
        } else if (tinted) {
            iconView.setColorFilter(isSelected ? owner.selectedTint : owner.normalTint, PorterDuff.Mode.SRC_ATOP);
        } else {
            iconView.setColorFilter(isSelected ? null : owner.grayscaleFilter);
        }
        iconView.setBackgroundColor(isSelected ? selectedBackground : 0);
    }

    public final void setIcon(Drawable drawable) {
        if (drawable instanceof LevelListDrawable) {
            levelDrawable = (LevelListDrawable) drawable;
            icon.setImageDrawable(levelDrawable);
        } else {
            Drawable placeholder = drawable;
            ImageView iconView = icon;
            // A null drawable falls back to the placeholder icon of the toolbar.
            if (placeholder == null) {
                placeholder = owner.placeholderIcon;
            }
            iconView.setImageDrawable(placeholder);
        }
        if(!(usesViewPager)){
            if(levelDrawable != null){
                levelDrawable.setLevel(1);
            } else if(tinted){
                icon.setColorFilter(owner.selectedTint, PorterDuff.Mode.SRC_ATOP);
            } else{
                icon.setColorFilter(null);
            }
        }
    }

    @Override
    public final void onClick(View view){
        ViewPager viewPager;
        if(usesViewPager){
            viewPager = owner.viewPager;
            // With a pager, the toolbar's onPageSelected applies the change once the toolbar is
            // registered; without one, the position and scroll are set here.
            if(viewPager != null){
                viewPager.setCurrentItem(index, true);
            } else if(index != owner.currentPosition){
                owner.currentPosition = index;
                owner.scrollToItem(index);
            }
        }
        ArrayList imageLoaders = owner.groups;
        OnEmoticonLoadListener loadListener = ((EmoticonImageLoader) imageLoaders.get(index)).listener;
        if (loadListener != null) {
            // Every click, whatever usesViewPager is, calls the group's listener with this index.
            loadListener.onLoadFailed(index);
        }
    }
}
