/*
 * Callback that receives the file path of each picture the selector selects.
 */
package com.sylelin.android.ui.picture;

public interface PictureSelectorListener {
	
	public void onPictureSelect(String imagePath);
	
}
