/*
 * Callbacks that a TimelineCell raises after the user acts on a row; each gets the row's root view
 * plus the plurker or sylelin involved. The cell skips every callback when no listener is set.
 */
package com.sylelin.android.ui.timeline;

import android.view.View;

import com.sylelin.android.data.sylelin.Sylelin;
import com.sylelin.android.data.plurker.Plurker;

public interface TimelineCellListener {
	public void onAvatarClick(View timelineCell, Plurker plurker);
	public void onReplyClick(View timelineCell, Sylelin sylelin);
	public void onLikeClick(View timelineCell, Sylelin sylelin);
	public void onReplurkClick(View timelineCell, Sylelin sylelin);
	public void onMuteClick(View timelineCell, Sylelin sylelin);
	public void onReportClick(View timelineCell, Sylelin sylelin);
	public void onEditClick(View timelineCell, Sylelin sylelin);
	public void onDeleteClick(View timelineCell, Sylelin sylelin);
}
