package app.editor;

import androidx.recyclerview.widget.f0_2;

public abstract class ItemViewHolder extends f0_2 {
    /**
     * Each subclass fills its views here. The call carries no position or data argument.
     */
    public abstract void onBind();
}
