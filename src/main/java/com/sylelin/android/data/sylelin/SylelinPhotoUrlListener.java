package com.sylelin.android.data.sylelin;

/**
 * Gets the sylelin's id and the index of the tapped photo.
 */
public interface SylelinPhotoUrlListener {
	void onSylelinPhotoUrlClick(long sylelinId, int photoIndex);
}
