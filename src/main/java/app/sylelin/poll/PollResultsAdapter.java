/*
 * Feeds an expandable list with one group per poll option and one child per participant who chose
 * it. Groups come from the question's options and the response's counts. getGroupView shows a
 * formatted count line, using one string resource for totals above 1 and another for 1 or less. A
 * child is found by looking up the responses with group + 1, taking the user id at the child
 * position, and resolving that id through participants to a Plurker. getChildView clears its views
 * when that lookup yields null.
 */
package app.sylelin.poll;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylelin.android.data.sylelin.SylelinCellContentController;
import com.sylelin.android.data.sylelin.SylelinContent;
import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.poll.PollQuestion;
import com.sylelin.android.data.poll.PollResponse;

import java.util.List;

import app.editor.input2.ImageLoader;
import app.editor.input2.ThemeColors2;

/**
 * Adapter for displaying poll results.
 */
public final class PollResultsAdapter extends BaseExpandableListAdapter {
    public final Context context;
    public final PollQuestion pollQuestion;
    public final PollResponse pollResponse;

    public PollResultsAdapter(Context context, PollQuestion question, PollResponse response) {
        this.context = context;
        this.pollQuestion = question;
        this.pollResponse = response;
    }

    public final Plurker getChild(int group, int child) {
        List<Long> idList = this.pollResponse.responses.get(group + 1);
        // A missing id list, or a child index past its end, yields null rather than an exception.
        if (idList == null || child >= idList.size()) return null;
        Long uid = idList.get(child);
        return this.pollResponse.participants.get(uid);
    }

    public final long getChildId(int group, int child) {
        Plurker player = this.getChild(group, child);
        // -1 is returned when getChild finds no participant.
        return player != null ? player.id : -1;
    }

    public final int getChildrenCount(int group) {
        return this.pollResponse.counts.get(group);
    }

    public final Object getGroup(int group) {
        return this.pollQuestion.options.get(group);
    }

    public final int getGroupCount() {
        return this.pollQuestion.options.size();
    }

    public final long getGroupId(int group) {
        // Group ids start at 1, so group 0 has id 1, which is the same group + 1 key that getChild
        // uses.
        return group + 1;
    }

    public final boolean hasStableIds() {
        // Ids are reported as unstable, so the list cannot rely on them across data changes.
        return false;
    }

    public final boolean isChildSelectable(int group, int child) {
        return true;
    }

    public final View getGroupView(int position, boolean isExpanded, View convertView, ViewGroup parent) {
        String option_str = (String) this.pollQuestion.options.get(position);
        int total_vote = ((Integer) this.pollResponse.counts.get(position)).intValue();

        Context context = this.context;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // A row is inflated only when no recycled view is offered; a reused view keeps its
            // layout and is refilled below.
            convertView = inflater.inflate(2131493163, null);
        }

        TextView countLabel = (TextView) convertView.findViewById(2131297167);
        // A new content controller wraps the count label on every call, whether or not the row is
        // reused.
        SylelinCellContentController cellController = new SylelinCellContentController(countLabel, null);

        // For example, 3 votes selects the first resource and 1 or 0 selects the second; either is
        // formatted with the count and the option text.
        int count_str_id = total_vote > 1 ? 2131887028 : 2131887029;
        String msg = context.getString(count_str_id, total_vote, option_str);
        SylelinContent content = new SylelinContent(msg, context, null);
        cellController.setContentObject(content);

        countLabel.setTextColor(ThemeColors2.theme.getThemeColor("timeline.action.foreground"));
        return convertView;
    }

    public final View getChildView(int group, int child, boolean lastChild, View convertView, ViewGroup parent) {
        Plurker player = this.getChild(group, child);
        ImageView v;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(2131493162, null);

            v = convertView.findViewById(2131297164);
        } else {
            v = convertView.findViewById(2131297164);
        }

        TextView textView = convertView.findViewById(2131297165);
        TextView textView2 = convertView.findViewById(2131297166);
        // Clearing the avatar and both texts when there is no participant keeps a recycled row
        // from showing the previous voter.
        if (player != null) {
            new ImageLoader(v).load(player.getAvatarUrl(), true);
            textView.setText(player.getDisplayName());
            textView2.setText(player.getNickName());
        } else {
            v.setImageDrawable(null);
            textView.setText("");
            textView2.setText("");
        }

        return convertView;
    }
}
