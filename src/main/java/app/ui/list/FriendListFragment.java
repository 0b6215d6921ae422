package app.ui.list;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.sylelin.android.ui.friend.FriendListActivity;

import app.cliques.CliqueListAdapter;
import app.editor.input2.ThemeColors2;
import app.glide.DispatchScrollListener;

/**
 * The plurkers of a FriendListActivity (its friends, fans, followings or blocks), one row each. The
 * activity loads them page by page into its friends list and calls notifyDataChanged; scrolling
 * near the end asks it for the next page (DispatchScrollListener kind 1) until initialized tells
 * that no page is left.
 */
public final class FriendListFragment extends Fragment {
    public FriendListActivity activity;
    /** Set once the activity has the whole list, so scrolling asks for no more pages. */
    public boolean initialized;
    public final CliqueListAdapter adapter = new CliqueListAdapter(1);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (FriendListActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setBackgroundColor(ThemeColors2.theme.getColor("table.background"));
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(this.adapter);
        recyclerView.addOnScrollListener(new DispatchScrollListener(1, this));
        notifyDataChanged();
        return recyclerView;
    }

    /** Shows the activity's list as it now stands. */
    public void notifyDataChanged() {
        if (this.activity == null) {
            return;
        }
        this.adapter.items.clear();
        this.adapter.items.addAll(this.activity.friends);
        this.adapter.notifyDataSetChanged();
    }
}
