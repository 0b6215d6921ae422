package com.sylelin.android.kotlin.ui.forum.search;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import id.k;

import qd.l_2;

/**
 * ViewModel that manages communication between search parent fragment and child fragments.
 *
 * Provides access to search state such as keywords and events triggered by user interactions.
 */
public final class SearchFragmentViewModel extends ViewModel {
    public static final int $stable = 8;
    private final MutableLiveData _currentKeyword;
    private final LiveData currentKeyword;
    private final MutableLiveData _viewEvent;
    private final LiveData viewEvent;

    /**
     * Both LiveData start without a value, so observers receive nothing until the first set.
     */
    public SearchFragmentViewModel() {
        MutableLiveData keywordData;
        MutableLiveData eventData;
        keywordData = new MutableLiveData();
        this._currentKeyword = keywordData;
        this.currentKeyword = keywordData;
        eventData = new MutableLiveData();
        this._viewEvent = eventData;
        this.viewEvent = eventData;
    }

    public final LiveData<String> getCurrentKeyword() {
        return this.currentKeyword;
    }

    public final LiveData<SearchFragmentViewEvent> getViewEvent() {
        return this.viewEvent;
    }

    public final void setCurrentKeyword(String keyword) {
        // A null keyword is dropped, and so is any keyword for which l_2.m0 is true.
        if (keyword != null && !l_2.m0((CharSequence)keyword)) {
            this._currentKeyword.setValue( keyword );
        }
    }

    public final void updateKeywordButtonClickEvent(String text) {
        k.f(text, "text");
        // Each click publishes a new event object, so tapping the same entry twice emits two
        // distinct events.
        this._viewEvent.setValue( new SearchFragmentViewEvent.OnKeywordButtonClick( text));
    }

	/**
	 * View events emitted by this ViewModel.
	 */
	public static abstract class SearchFragmentViewEvent {
		public static final int $stable = 0;

		private SearchFragmentViewEvent() {
		}

		public SearchFragmentViewEvent(Object marker) {
			this();
		}

		/**
		 * Notifies that the user clicked a search history keyword button in [DefaultSearchChildFragment].
		 */
		public static final class OnKeywordButtonClick extends SearchFragmentViewEvent {
			public static final int $stable = 0;
			private final String text;

			public OnKeywordButtonClick(String text) {
				super(null);
				k.f(text, "text");
				this.text = text;
			}

			public final String getText() {
				return this.text;
			}
		}
	}
}
