/*
 * Shows the friends in one clique, with a custom action bar for back, edit and delete. start packs
 * the clique name, the translated name and the default flag into intent extras. onCreate reads
 * them back, builds the action bar, attaches the adapter and calls loadMembers, which fetches
 * members through Clique.getClique using cliqueName. Editing hands the current member ids to
 * NewClique, and a CliqueEvent of type 1 renames the clique here and reloads it. The activity
 * passes itself to c_2.a().register in onCreate and to c_2.a().a in onDestroy.
 */
package com.sylelin.android.ui.timeline.friend;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import a.a.a.c_2;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylelin.android.PlurkerTimeline;
import com.sylelin.android.R;
import com.sylelin.android.broadcast.CliqueEvent;
import com.sylelin.android.data.clique.Clique;
import com.sylelin.android.data.friend.Friend;
import com.sylelin.android.ui.util.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import pl.droidsonroids.gif.GifImageView;

public class CliqueMembers extends Activity implements AdapterView.OnItemClickListener {
    @Bind(R.id.list)
    ListView list;
    @Bind(R.id.loading)
    GifImageView loadingView;

    CliqueMembersAdapter adapter;
    /**
     * Read by position in onItemClick and in list order by editClique.
     */
    List<Friend> members = new ArrayList<>();
    /**
     * getClique and deleteClique are keyed by cliqueName, while cliqueNameTranslated is only
     * displayed.
     */
    String cliqueName;
    private String cliqueNameTranslated;
    private boolean defaultClique;

    private void loadMembers() {
        loadingView.setVisibility(View.VISIBLE);
        Clique.getClique(this, cliqueName, new MembersLoadCallback(this));
    }

    /**
     * context must be an Activity, because it is cast after startActivity to apply the slide
     * transition. Any other Context throws ClassCastException.
     */
    public static void start(Context context, String name, String nameTranslated, boolean isDefault) {
        Intent intent = new Intent();
        Bundle b = new Bundle();
        b.putString("clique_name_translated", nameTranslated);
        b.putString("clique_name", name);
        b.putBoolean("default_clique", isDefault);
        intent.putExtras(b);
        intent.setClass(context, CliqueMembers.class);
        context.startActivity(intent);
        ((Activity)context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    private void setupActionBar() {
        ActionBar bar = getActionBar();
        bar.setCustomView(R.layout.actionbar_clique_members);
        bar.setDisplayHomeAsUpEnabled(false);

        ActionBarClickListener listener = new ActionBarClickListener(this);
        View view = bar.getCustomView();
        ((TextView) view.findViewById(R.id.clique_name)).setText(cliqueNameTranslated);
        ((ImageButton) view.findViewById(R.id.back)).setOnClickListener(listener);
        ((ImageButton) view.findViewById(R.id.edit)).setOnClickListener(listener);

        ImageButton delete = ((ImageButton) view.findViewById(R.id.delete));
        delete.setOnClickListener(listener);
        // The delete button is made invisible but still takes its space, so the default clique
        // shows no delete button.
        if (defaultClique) {
            delete.setVisibility(View.INVISIBLE);
        }
    }

    final void confirmDelete() {
        // Both the title and the message format the translated name into string resources.
        // DeleteConfirmListener is attached to the sure button.
        DialogUtils.showConfirmDialog(this, String.format(getResources().getString(R.string.delete_this_clique), cliqueNameTranslated), String.format(getResources().getString(R.string.are_you_sure_to_delete_this_clique),cliqueNameTranslated), getString(R.string.sure), new DeleteConfirmListener(this), getString(R.string.cancel), null);
    }

    final void deleteClique() {
        loadingView.setVisibility(View.VISIBLE);
        Clique.deleteClique(this, cliqueName, new DeleteResultCallback(this));
    }

    /**
     * Puts member ids into a JSON array in list order and passes its string form to NewClique.
     * With two members, the string holds those two ids in order.
     */
    final void editClique() {
        JSONArray array = new JSONArray();
        int count = members.size();
        for (int i = 0; i < count; i++) {
            array.put(members.get(i).id);
        }
        NewClique.launch(this, cliqueNameTranslated, array.toString(), defaultClique);
    }

    final void closeActivity() {
        finish();
        // Uses the reverse of the slide animations used in start.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clique_members);
        ButterKnife.bind(this);
        adapter = new CliqueMembersAdapter(this, this);
        c_2.a().register(this);

        // Every call to start puts this bundle, and the fields below are read from it before
        // setupActionBar, which needs the translated name and the default flag.
        Bundle b = getIntent().getExtras();
        cliqueName = b.getString("clique_name");
        cliqueNameTranslated = b.getString("clique_name_translated");
        defaultClique = b.getBoolean("default_clique");

        setupActionBar();
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);

        loadMembers();
    }

    @Override
    public void onDestroy() {
        c_2.a().a(this);
        super.onDestroy();
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(CliqueEvent e) {
        switch (e.type) {
            case 1:
                cliqueName = e.name;
                // The event's name replaces both names, so from here on the title shows the raw
                // name, not a translation.
                cliqueNameTranslated = cliqueName;
                ActionBar bar = getActionBar();
                View view = bar.getCustomView();
                ((TextView) view.findViewById(R.id.clique_name)).setText(cliqueName);
                loadMembers();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // No header is added, so position indexes members directly.
        PlurkerTimeline.start(this, members.get(position).id);
    }
}
