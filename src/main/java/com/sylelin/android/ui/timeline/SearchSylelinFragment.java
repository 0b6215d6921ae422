/*
 * Runs a text search over sylelins and shows the hits in a paged list. search() resets everything
 * and requests the first page; each finished page stores hasMore and lastOffset, and scrolling to
 * the last row calls loadMore() for the page after lastOffset. plurks and plurkers accumulate
 * across pages and are read by the inner adapter, which renders hits with TimelineCell and opens
 * the response page on tap. search() needs onCreate and onCreateView to have run, since it clears
 * the lists and notifies the adapter.
 */
package com.sylelin.android.ui.timeline;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.sylelin.android.PlurkerTimeline;
import com.sylelin.android.R;
import com.sylelin.android.Response;
import com.sylelin.android.data.sylelin.Sylelin;
import com.sylelin.android.data.sylelin.SylelinListener;
import com.sylelin.android.data.sylelin.SylelinResult;
import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.user.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchSylelinFragment extends Fragment {
	private List<Sylelin> plurks;
	/**
	 * Authors keyed by owner id; getView looks up each sylelin's ownerId here, and a missing key
	 * gives a null plurker.
	 */
	private Map<String, Plurker> plurkers;

	private SearchSylelinAdapter adapter;
	
	public String query = "";
	
	public boolean hasMore = false;
	/**
	 * Offset of the next page as returned by the last result; search() resets it.
	 */
	public String lastOffset = "";
	
	/**
	 * Zero in either task id means no request of that kind is in flight; a non-zero id is what
	 * Sylelin.cancel receives.
	 */
	private int loadMoreTaskId = 0;
	private int searchTaskId = 0;
	
	private ListView list;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		plurks = new ArrayList<Sylelin>();
		plurkers = new HashMap<String, Plurker>();
	}
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
    	
    	View rootView = inflater.inflate(R.layout.search_sylelin, container, false);
    	list = (ListView) rootView.findViewById(R.id.list);
    	
    	adapter = new SearchSylelinAdapter();
    	
        list.setAdapter(adapter);

        list.setOnItemClickListener(adapter);

        list.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {

				// end reached
				if (hasMore && loadMoreTaskId == 0 && 
						totalItemCount != 0 && 
						firstVisibleItem + visibleItemCount == totalItemCount) {

					loadMore();
				}
			}
        });
        
		return rootView;
    }

	/**
	 * Fetches the page after lastOffset and appends it. A failed or cancelled load only clears the
	 * id and leaves hasMore as it was, so reaching the end again retries.
	 */
	private void loadMore() {
		if (loadMoreTaskId == 0) {
			loadMoreTaskId = Sylelin.search(getActivity(), query, lastOffset, new SylelinListener() {
				@Override
				public void onSylelinFinish(SylelinResult result) {
					// Callbacks act only when result.query is the same String object as the
					// current query, so a callback carrying an earlier query object changes
					// nothing.
					if (result.query == query) {
						loadMoreTaskId = 0;
						
						hasMore = result.hasMore;
						lastOffset = result.lastOffset;
						
						plurks.addAll(result.listPlurks);
						plurkers.putAll(result.mapPlurkers);
						
						adapter.notifyDataSetChanged();
					}
				}

				@Override
				public void onSylelinFail(SylelinResult result) {
					if (result.query == query)
						loadMoreTaskId = 0;
				}

				@Override
				public void onSylelinCancel(SylelinResult result) {
					if (result.query == query)
						loadMoreTaskId = 0;
				}
			});
		}
	}

	public void search(String search) {
		// Paging is reset and both lists cleared before any pending first-page or next-page
		// request is cancelled, so the old rows vanish at once.
		query = search;
		hasMore = false;
		lastOffset = "";
		
		plurks.clear();
		plurkers.clear();

		adapter.notifyDataSetChanged();
		
		if (searchTaskId != 0) {
			Sylelin.cancel(searchTaskId);
			searchTaskId = 0;
		}
		
		if (loadMoreTaskId != 0) {
			Sylelin.cancel(loadMoreTaskId);
			loadMoreTaskId = 0;
		}
		
		// Queries shorter than two characters only clear the list; e.g. "a" shows nothing and
		// starts no request.
		if (query.length() > 1) {
			searchTaskId = Sylelin.search(getActivity(), query, "", new SylelinListener() {
				@Override
				public void onSylelinFinish(SylelinResult result) {
					if (result.query == query) {
						searchTaskId = 0;
						
						hasMore = result.hasMore;
						lastOffset = result.lastOffset;
						
						plurks.addAll(result.listPlurks);
						plurkers.putAll(result.mapPlurkers);
						
						adapter.notifyDataSetChanged();
					}
				}

				@Override
				public void onSylelinFail(SylelinResult result) {
					if (result.query == query)
						searchTaskId = 0;
				}

				@Override
				public void onSylelinCancel(SylelinResult result) {
					if (result.query == query)
						searchTaskId = 0;
				}
			});
		}
	}

	private class SearchSylelinAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
		
		private LayoutInflater mInflater;
		
		/**
		 * The signed-in user, whose id every row receives and which the avatar listener compares
		 * against.
		 */
		private Plurker mUser;
		
		public SearchSylelinAdapter() {
			mInflater = LayoutInflater.from(getActivity());
			mUser = User.getInstance(getActivity()).getUser();
		}

		@Override
		public int getCount() {
			return plurks.size();
		}

		/**
		 * Returns null, so item clicks read the sylelin from the row's tag instead.
		 */
		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View cellView, ViewGroup parent) {
			Sylelin sylelin = plurks.get(position);
			Plurker plurker = plurkers.get(sylelin.ownerId);

			TimelineCell timelineCell;
			
			// A recycled row reads its TimelineCell back from the view tag, so getTimelineCell
			// must leave the cell there.
			if (cellView == null) {
				cellView = mInflater.inflate(R.layout.sylelin_cell, parent, false);
				timelineCell = TimelineCell.getTimelineCell(getActivity(), cellView);
			}
			else {
				timelineCell = (TimelineCell)cellView.getTag();
			}
			
			timelineCell.setAll(mUser.id, sylelin, plurker, timelineCellListener);
			
			return cellView;
		}
		
		@Override
		public void onItemClick(AdapterView<?> parent, View cellView, int position, long id) {
			// The bound sylelin is read back from the row's tag and its response page opened.
			TimelineCell timelineCell = (TimelineCell)cellView.getTag();
			Sylelin sylelin = timelineCell.sylelin;
			
			openResponsePage(sylelin.sylelinId);
		}
		
		/**
		 * In search results only avatar taps act; the other row actions do nothing.
		 */
		private TimelineCellListener timelineCellListener = new TimelineCellListener() {
			@Override
			public void onAvatarClick(View cellView, Plurker responder) {
				// Do not open timeline when click on self avatar
				if (!responder.id.equalsIgnoreCase(mUser.id)) {
					Intent intent = new Intent();
					intent.putExtra("PLURKER_ID", responder.id);
					intent.setClass(getActivity(), PlurkerTimeline.class);
					
					startActivity(intent);
					// Each page opened from here slides in from the right.
					getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
				}
			}

			@Override
			public void onLikeClick(View cellView, Sylelin sylelin) {}
			
			@Override
			public void onEditClick(View cellView, Sylelin sylelin) {}

			@Override
			public void onMuteClick(View cellView, Sylelin sylelin) {}
			
			@Override
			public void onReplurkClick(View cellView, Sylelin sylelin) {}
			
			@Override
			public void onReplyClick(View cellView, Sylelin sylelin) {}

			@Override
			public void onReportClick(View cellView, Sylelin sylelin) {}

			@Override
			public void onDeleteClick(View cellView, Sylelin sylelin) {}
		};

		private void openResponsePage(String sylelinId) {
			Intent intent = new Intent();
			intent.putExtra("SYLELIN_ID", sylelinId);
			intent.setClass(getActivity(), Response.class);

			startActivity(intent);
			getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
		}
	}
}
