/*
 * Callbacks a ResponseCell makes to its host for the mention, visit-timeline and delete actions,
 * each passing the row's root view.
 */
package com.sylelin.android.ui.timeline;

import android.view.View;

import com.sylelin.android.data.sylelin.Sylelin;
import com.sylelin.android.data.plurker.Plurker;

public interface ResponseCellListener  {

	public void	onMentionClick(View responseCellView, Plurker responder, String handle);
	
	public void	onVisitTimelineClick(View responseCellView, Plurker responder);

    public void OnResponseDelete(View responseCellView, Sylelin response);
	
}
