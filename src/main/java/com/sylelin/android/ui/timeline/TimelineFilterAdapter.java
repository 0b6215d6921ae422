/*
 * Backs the timeline filter spinner: the closed spinner shows the selected title, and the dropdown
 * shows every title with its unread count and an indicator. Counts live in a five-slot array that
 * getUnreadCounts fills from Sylelin.getUnreadCount in the order all, my, responded, private,
 * favorite. The titles must follow that order and hold at most five entries, because each dropdown
 * row indexes the array by its position.
 */
package com.sylelin.android.ui.timeline;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylelin.android.R;
import com.sylelin.android.data.sylelin.Sylelin;
import com.sylelin.android.data.sylelin.SylelinListener;
import com.sylelin.android.data.sylelin.SylelinResult;

public class TimelineFilterAdapter extends ArrayAdapter<String> {
	
	private Context context;
	private String[] titles;
	private int[] unreadCounts;
	
	public TimelineFilterAdapter(Context context, int textViewResourceId, String[] objects) {
		super(context, textViewResourceId, objects);
		this.context = context;
		this.titles = objects;
		// All counts start at zero, so no indicator shows until the first fetch succeeds.
		this.unreadCounts = new int[]{0, 0, 0, 0, 0};
	}
	
	@Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );

        // A row is inflated only when no recycled one is given; a recycled row has its title,
        // count and indicator overwritten below.
        if(convertView == null)
            convertView = inflater.inflate(R.layout.main_timeline_spinner_cell, parent, false);

        AutoResizeTextView title = (AutoResizeTextView) convertView.findViewById( R.id.main_timeline_spinner_cell_title );
        title.setText(titles[position]);
        
        TextView unreadCount = (TextView) convertView.findViewById( R.id.main_timeline_spinner_cell_count );
        ImageView indicator = (ImageView) convertView.findViewById( R.id.main_timeline_spinner_cell_indicator );
        int count = unreadCounts[position];
        // A zero count hides the indicator and clears the text. Otherwise a count of 3 is shown as
        // "(3)".
        if (count != 0) {
        	indicator.setVisibility(View.VISIBLE);
        	unreadCount.setText("(" + String.valueOf(unreadCounts[position]) + ")");
        } else {
        	indicator.setVisibility(View.INVISIBLE);
        	unreadCount.setText("");
        }
        
        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	LayoutInflater inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );

        if(convertView == null)
            convertView = inflater.inflate(R.layout.main_timeline_spinner, parent, false);

        // The closed spinner shows only the title, never the count.
        AutoResizeTextView title = (AutoResizeTextView) convertView.findViewById( R.id.main_timeline_spinner_title );
        title.setText(titles[position]);
        
        return convertView;
    }
    
    public void clearUnreadCount(int position) {
    	// Only the array changes here; the dropdown shows zero the next time its rows are drawn.
    	unreadCounts[position] = 0;
    }
    
    /**
     * On success the slots are overwritten, the spinner is redrawn, and the listener receives this
     * adapter's own array rather than a copy. Failure and cancel leave the counts unchanged and
     * never call the listener, so listener must not be null when a success arrives.
     */
    public void getUnreadCounts(final TimelineFilterListener listener) {
    	Sylelin.getUnreadCount(context, new SylelinListener() {
			@Override
			public void onSylelinFinish(SylelinResult result) {
				unreadCounts[0] = result.allCount;
				unreadCounts[1] = result.myCount;
				unreadCounts[2] = result.respondedCount;
				unreadCounts[3] = result.privateCount;
				unreadCounts[4] = result.favoriteCount;
				notifyDataSetChanged();
				listener.onUnreadCountsGet(unreadCounts);
			}

			@Override
			public void onSylelinFail(SylelinResult result) {}

			@Override
			public void onSylelinCancel(SylelinResult result) {}
		});
    }
    
    public int getUnreadCount(int position) {
    	return unreadCounts[position];
    }
}
