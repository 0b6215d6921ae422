/*
 * Abstract row holder around a view, which each subclass fills in from the int passed to bind.
 */
package app.blocklist;

import android.view.View;

import androidx.recyclerview.widget.G0_2;

public abstract class BaseRowHolder extends G0_2 {
    public abstract void bind(int i);

    public BaseRowHolder(View view) {
        super(view);
    }
}
