/*
 * Carries the outputs of a sylelin request to the SylelinListener callbacks, with fields for
 * posts, responses, responders, counts and paging values gathered in one class.
 */
package com.sylelin.android.data.sylelin;

import android.util.LongSparseArray;

import com.sylelin.android.data.plurker.Plurker;

import java.util.List;
import java.util.Set;

/**
 * Mutable holder for a sylelin request's output; fields a request doesn't fill keep their defaults.
 */
public class SylelinResult {
	public Sylelin sylelin;
	public Sylelin pinnedSylelin;
	public List<Sylelin> listPlurks;
	public Set<ResponseSylelin> responses;
	public Plurker plurker;
	public LongSparseArray<Plurker> responders;
	public String pasteContent;
	public String errorMessage;
	/**
	 * Starts as Boolean.FALSE rather than null, so unboxing it does not throw even when a request
	 * never sets it.
	 */
	public Boolean result = Boolean.FALSE;
	public int taskId;

	public int offset;

	public String query;
	public String fromDate;

	public int allCount;
	public int myCount;

	public int replurkedCount;
	public int respondedCount;
	public int mentionedCount;
	public int privateCount;

	public int timelineType;
	public int limit;
	public boolean unreadOnly;
	public int favoriteCount;
	public int seen;
}
