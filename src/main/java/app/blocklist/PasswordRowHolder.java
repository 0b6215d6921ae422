/*
 * Base class for the password form's rows, each filled through bind with its adapter position.
 */
package app.blocklist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class PasswordRowHolder extends RecyclerView.ViewHolder {
    public abstract void bind(int position);

    public PasswordRowHolder(View view) {
        super(view);
    }
}
