/*
 * Holder that takes its root ConstraintLayout from the binding and records the display's width and
 * height in pixels when it is constructed.
 */
package app.photopicker;

import android.util.DisplayMetrics;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.e1_2;

public final class ViewportViewHolder extends RecyclerView.ViewHolder {
    public final e1_2 binding;
    public final int screenHeight;
    public final int screenWidth;

    public ViewportViewHolder(e1_2 viewportBinding) {
        super((ConstraintLayout) viewportBinding.u);
        this.binding = viewportBinding;
        ConstraintLayout constraintLayout = (ConstraintLayout) viewportBinding.u;
        // Read once here; later changes to the display metrics are not reflected in these fields.
        DisplayMetrics displayMetrics = constraintLayout.getResources().getDisplayMetrics();
        this.screenWidth = displayMetrics.widthPixels;
        this.screenHeight = displayMetrics.heightPixels;
    }
}
