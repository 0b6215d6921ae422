package com.sylelin.android.ui.timeline;

import com.sylelin.android.data.notification.SylelinNotification;

/**
 * Callbacks from SylelinNotiList for popup shown, popup dismissed, and a cell tapped.
 */
public interface SylelinNotiListListener {
	
	public void onShow();
	public void onDismiss();
	public void onNotiClick(SylelinNotification notification);
	
}
