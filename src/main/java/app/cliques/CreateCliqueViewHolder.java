/*
 * Holder for the fixed create-clique row. Tapping it opens the clique management screen in mode 0
 * with empty names and no default flag.
 */
package app.cliques;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sylelin.android.ui.friend.clique.CliqueInfoManageActivity;

public final class CreateCliqueViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public static final int TYPE_CREATE = 0;

    @Override
    public final void onClick(View view) {
        CliqueInfoManageActivity.launch(view.getContext(), 0, "", "", false);
    }

    public CreateCliqueViewHolder(View view) {
        super(view);
    }
}
