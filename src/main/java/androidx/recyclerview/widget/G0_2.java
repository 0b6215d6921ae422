package androidx.recyclerview.widget;

import android.view.View;

/** RecyclerView.ViewHolder under its minified name: the app's holders extend it and its adapters bind it. */
public abstract class G0_2 extends RecyclerView.ViewHolder {
    public G0_2(View itemView) {
        super(itemView);
    }
}
