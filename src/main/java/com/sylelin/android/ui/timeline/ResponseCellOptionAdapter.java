/*
 * Supplies the rows of a response cell's more-options popup, one text row per option string.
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

public class ResponseCellOptionAdapter extends ArrayAdapter<String> {

	private Context context;
	
	private int viewResourceId;
	private String[] options;

	private boolean deletable = false;
	private Sylelin response;
	
	public static ResponseCellOptionAdapter getNewResponseCellOptionAdapter(Context context, Sylelin response, boolean deletable) {
	
		String[] options;
		// deletable decides which string array becomes the list, and the order of that array is
		// what ResponseCell's click switch reads by position.
		if (deletable) {
			options = context.getResources().getStringArray(R.array.deletable_response_cell_options);
		} else {
			options = context.getResources().getStringArray(R.array.response_cell_options);
		}
        ResponseCellOptionAdapter adapter = new ResponseCellOptionAdapter(
				context, R.layout.sylelin_cell_moreoptions_cell, options, response, deletable);
		
		return adapter;
	}

	public ResponseCellOptionAdapter(Context context, int viewResourceId, 
			String[] objects, Sylelin response, boolean deletable) {
	
		super(context, viewResourceId, objects);

		this.context = context;
		this.viewResourceId = viewResourceId;
		this.options = objects;

		this.deletable = deletable;
		this.response = response;
	}
	
	@Override
	public View getView(int position, View viewCell, ViewGroup parent) {
	
		// A recycled row is kept and only its text is rewritten, so the row layout must contain
		// the sylelin_cell_moreoptions_cell_text view.
		if (viewCell == null) {
			LayoutInflater vi = (LayoutInflater)context.getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
			viewCell = vi.inflate(viewResourceId, null);
		}

		TextView text = (TextView)viewCell.findViewById(R.id.sylelin_cell_moreoptions_cell_text);
		text.setText(options[position]);
		
		return viewCell;		
	}
}
