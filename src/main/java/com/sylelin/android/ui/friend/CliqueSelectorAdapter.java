/*
 * A list adapter that shows clique names loaded in the background by Clique.getCliques, which the
 * constructor starts. Until the finish callback replaces the list and calls notifyDataSetChanged,
 * the adapter reports zero rows. A failed or cancelled load leaves it empty. Each row reuses the
 * friend_selector_cell layout with a group icon picked at random and the checkbox hidden. The
 * adapter is also the list's click listener: a tap passes that row's clique name to the
 * CliqueSelectorListener.
 */
package com.sylelin.android.ui.friend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylelin.android.R;
import com.sylelin.android.data.clique.Clique;
import com.sylelin.android.data.clique.CliqueListener;
import com.sylelin.android.data.clique.CliqueResult;

import java.util.ArrayList;
import java.util.List;

public class CliqueSelectorAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
    /**
     * Starts as an empty list, so getCount is 0 and getView is never asked for a row before
     * loading finishes.
     */
    private List<String> cliques;
    private LayoutInflater inflater;
    private CliqueSelectorListener listener;
    private Context context;

    public CliqueSelectorAdapter(Context context, CliqueSelectorListener listener) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.cliques = new ArrayList<String>();
        this.context = context;
        this.listener = listener;

        // Loading starts in the constructor, so the adapter can be attached to a ListView at once
        // and fills in when the callback arrives.
        Clique.getCliques(context, new CliqueListener() {
            // The loaded list replaces the field as a reference rather than being copied in, and
            // the redraw makes the new rows appear.
            @Override
            public void onCliqueFinish(CliqueResult result) {
                cliques = result.cliques;
                notifyDataSetChanged();
            }

            // Failure and cancel do nothing, so the list stays at whatever it held before, which
            // is empty on first load.
            @Override
            public void onCliqueFail(CliqueResult result) {
            }

            @Override
            public void onCliqueCancel(CliqueResult result) {
            }
        });
    }

    @Override
    public int getCount() {
        return cliques.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cell = convertView;
        if (cell == null) {
            cell = inflater.inflate(R.layout.friend_selector_cell, null);
        }

        ImageView icon = (ImageView) cell.findViewById(R.id.friend_selector_cell_avatar);

        // Math.random() is in [0,1), so times 7 plus 1 is in [1,8) and the int cast truncates it
        // to 1..7; for example 0.5 gives 4.5, which becomes 4. The icon is re-picked on every
        // bind, so a row can change icon when it is redrawn or scrolled back into view.
        int rand = (int) (Math.random() * 7 + 1);

        switch (rand) {
            case 1:
                icon.setImageResource(R.drawable.group_icon_1);
                break;
            case 2:
                icon.setImageResource(R.drawable.group_icon_2);
                break;
            case 3:
                icon.setImageResource(R.drawable.group_icon_3);
                break;
            case 4:
                icon.setImageResource(R.drawable.group_icon_4);
                break;
            case 5:
                icon.setImageResource(R.drawable.group_icon_5);
                break;
            case 6:
                icon.setImageResource(R.drawable.group_icon_6);
                break;
            case 7:
                icon.setImageResource(R.drawable.group_icon_7);
                break;
            default:
                break;
        }

        String clique = cliques.get(position);

        TextView displayname = (TextView) cell.findViewById(R.id.friend_selector_cell_displayname);
        displayname.setText(clique);

        // The shared cell layout carries a checkbox for multi-selection. Cliques are picked with a
        // single tap, so it is hidden with INVISIBLE, which still keeps its space in the row.
        CheckBox checked = (CheckBox) cell.findViewById(R.id.friend_selector_cell_checkbox);
        checked.setVisibility(View.INVISIBLE);

        return cell;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With no filtering, the click position indexes the cliques list directly, the same list
        // getView draws from.
        String clique = cliques.get(position);

        // The listener may be null, in which case the tap is ignored.
        if (listener != null) {
            listener.onCliqueSelect(clique);
        }
    }

}
