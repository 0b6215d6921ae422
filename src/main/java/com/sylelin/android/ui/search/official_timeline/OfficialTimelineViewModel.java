/*
 * Holds the official timeline's item list, cache, page counter and LiveData. load starts
 * LoadOfficialTimeline with the given bundle and this view model when it is allowed.
 */
package com.sylelin.android.ui.search.official_timeline;

import officialtimeline.LoadOfficialTimeline;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import dagger.hilt.android.internal.managers.i_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlinx.coroutines.C_2;

/**
 * 這個類別是用來儲存 官方數據 的資料與狀態
 */
public final class OfficialTimelineViewModel extends ViewModel {
    public final ArrayList itemList = new ArrayList<>();
    public final LinkedHashMap cache = new LinkedHashMap<>();
    public final MutableLiveData mutableItems = new MutableLiveData();
    /**
     * Same object as mutableItems, exposed under a second name.
     */
    public final MutableLiveData itemsLiveData = mutableItems;
    public int page = 0;
    public boolean loading;
    public boolean hasMore = true;
    public final void load(i_2 bundle) {
        // While a load is running, or once no pages are left, calls do nothing. loading is set
        // before the start, so a second call right after is ignored too.
        if (loading || !hasMore) return;
        loading = true;
        C_2.m(ViewModelKt.getViewModelScope(this), null, 0, new LoadOfficialTimeline(bundle, this, null), 3);
    }
}
