/*
 * Wraps a picture grid. The constructor finds picture_selector_grid in the supplied view and makes
 * one PictureSelectorAdapter both the grid's adapter and its item click handler, and the public
 * methods forward to that adapter. Callers place the grid with getView and pass the camera result
 * back through onTakePicture.
 */
package com.sylelin.android.ui.picture;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.sylelin.android.R;

import java.util.HashSet;
import java.util.Set;

public class PictureSelector {
	
	private PictureSelectorAdapter adapter;
	
	private View view;
	
	public static PictureSelector getNewPictureSelector(
    		Context context, View view, PictureSelectorListener listener) {
		PictureSelector pictureSelector =
				new PictureSelector(context, view, listener);
		
		return pictureSelector;
		
    }
	
	public void selectPicture(String selectedPicture) {
		adapter.selectPicture(selectedPicture);
	}
	
	public void takePicture() {
		adapter.takePicture();
	}
	
	public void clearSelectedPictures() {
		adapter.clearSelectedPictures();
	}
	
	public void onTakePicture(Intent pictureIntent) {
		adapter.onTakePicture(pictureIntent);
	}
	
	public View getView() {
		return view;
	}
	
	/**
	 * Returns a copy, so callers can keep or change the set without affecting the adapter's live
	 * selection.
	 */
	public Set<String> getSelectedPictures() {
		return new HashSet<String>(adapter.getSelectedPictures());
	}
	
	public PictureSelector(Context context, View view, 
			PictureSelectorListener listener) {
		this.view = view;
		
		adapter = new PictureSelectorAdapter(context, listener);
		
		GridView gridView = (GridView) view.findViewById(
				R.id.picture_selector_grid);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(adapter);
	}
	
}
