/*
 * Lists the user's cliques and opens a clique's member screen when a row is tapped. onCreateView
 * inflates the layout, binds loadingView and list, and attaches the adapter and click listener.
 * d() then calls loadCliques, which shows the loading view and calls Clique.getCliques with a
 * CliqueLoadCallback built on this fragment. The fragment passes itself to c_2.a().register in a()
 * and to c_2.a().a in s().
 */
package com.sylelin.android.ui.timeline.friend;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import a.a.a.c_2;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylelin.android.R;
import com.sylelin.android.broadcast.CliqueEvent;
import com.sylelin.android.data.clique.Clique;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class CliqueFragment extends Fragment implements AdapterView.OnItemClickListener {
    @Bind(R.id.loading)
    GifImageView loadingView;
    @Bind(R.id.list)
    ListView list;

    CliqueAdapter adapter = new CliqueAdapter(this);
    /**
     * onItemClick reads this list by row position, so it must hold the cliques in the same order
     * as the adapter's rows.
     */
    List<Clique> cliques = new ArrayList<>();

    private void loadCliques() {
        loadingView.setVisibility(View.VISIBLE);
        Clique.getCliques(g(), new CliqueLoadCallback(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.friend_clique_clique, container, false);
        ButterKnife.bind(this, view);

        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        return view;
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        c_2.a().register(this);
    }

    @Override
    public void d(Bundle savedInstanceState) {
        super.d(savedInstanceState);
        loadCliques();
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(CliqueEvent e) {
        // Types 0, 1 and 2 each trigger a full reload. Any other type is ignored.
        switch (e.type) {
            case 0:
            case 1:
            case 2:
                loadCliques();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list has no header views, so position indexes cliques directly. Row 0 is
        // cliques.get(0).
        Clique c = cliques.get(position);
        CliqueMembers.start(g(), c.name, c.nameTranslated, c.defaultClique);
    }

    @Override
    public void s() {
        c_2.a().a(this);
        super.s();
    }
}
