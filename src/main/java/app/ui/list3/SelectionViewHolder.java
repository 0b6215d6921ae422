/*
 * Keeps an EmoticonPackInstallBinding whose root, cast to LinearLayout, is the item view. It also
 * keeps the selected position captured when the holder was made; that field is final and may be
 * null.
 */
package app.ui.list3;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.G0_2;

import viewbinding.EmoticonPackInstallBinding;

public final class SelectionViewHolder extends G0_2 {

    public final EmoticonPackInstallBinding binding;

    public final Integer selectedPosition;

    public SelectionViewHolder(EmoticonPackInstallBinding emoticonPackInstallBinding, Integer num) {
        super((LinearLayout) emoticonPackInstallBinding.root);
        this.binding = emoticonPackInstallBinding;
        this.selectedPosition = num;
    }
}
