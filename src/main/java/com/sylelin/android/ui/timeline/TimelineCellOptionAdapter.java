/*
 * Supplies the rows of a timeline cell's more-options popup. The factory decides whether the
 * current user owns the sylelin and picks one of two string arrays. TimelineCell's item handler
 * repeats that test and maps positions to actions, so both arrays and both switches must keep the
 * same order. getView draws each label and turns the first row of the non-owner menu into unmute
 * while the sylelin is muted.
 */
package com.sylelin.android.ui.timeline;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.sylelin.android.R;
import com.sylelin.android.data.sylelin.Sylelin;
import com.sylelin.android.data.user.User;

public class TimelineCellOptionAdapter extends ArrayAdapter<String> {
	
	private Context context;
	private int viewResourceId;
	private boolean mySylelin = false;
	private String[] options;
	private Sylelin sylelin;
	
	public static TimelineCellOptionAdapter getNewTimelineCellOptionAdapter(Context context, Sylelin sylelin) {
		String userId = User.getInstance(context).getUser().id;
		boolean mySylelin = userId.equalsIgnoreCase(sylelin.ownerId) || (sylelin.ownerId.equalsIgnoreCase("99999") && sylelin.userId.equalsIgnoreCase(userId));
		
		String[] options;
		if (mySylelin) {
			options = context.getResources().getStringArray(R.array.my_sylelin_cell_options);
		} else {
			options = context.getResources().getStringArray(R.array.sylelin_cell_options);
		}
		TimelineCellOptionAdapter adapter = new TimelineCellOptionAdapter(context, 
				R.layout.sylelin_cell_moreoptions_cell, mySylelin, options, sylelin);
		return adapter;
	}
	
	private TimelineCellOptionAdapter(Context context, int viewResourceId, boolean mySylelin, 
			String[] options, Sylelin sylelin) {
		// Passing options to super makes the row count equal to that array's length.
		super(context, viewResourceId, options);
		this.context = context;
		this.viewResourceId = viewResourceId;
		this.mySylelin = mySylelin;
		this.options = options;
		this.sylelin = sylelin;
	}
	
	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        // A recycled row view is reused, and only its text is reset.
        if (v == null) {
            LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(viewResourceId, null);
        }
        TextView textView = (TextView) v.findViewById(R.id.sylelin_cell_moreoptions_cell_text);
        if (!mySylelin && position==0) {
        	// The label is chosen when the row is drawn, so it follows isUnread as it is at that
        	// moment.
        	if (2 == sylelin.isUnread) {
        		textView.setText(context.getResources().getString(R.string.unmute));
        	} else {
        		textView.setText(options[position]);
        	}
        } else {
        	textView.setText(options[position]);
        }
        return v;
    }
}
