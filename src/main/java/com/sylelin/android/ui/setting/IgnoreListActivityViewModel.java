/*
 * Holds the ignore list state. The list LiveData starts as an empty list and the loading LiveData
 * starts as true, each also exposed under a second name. The constructor then passes a
 * LoadIgnoreList built on this view model, with the view model's scope, to C_2.m.
 */
package com.sylelin.android.ui.setting;

import ignorelist.LoadIgnoreList;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.sylelin.android.kotlin.new_data_layer.common.repository.CommonRepository;

import java.util.ArrayList;

import kotlinx.coroutines.C_2;

import collections.CollectionHelpers;
import kotlin.collections.CollectionsKt;

/**
 * 這個類別是用來儲存 忽略黑名單 的資料與狀態
 */
public final class IgnoreListActivityViewModel extends ViewModel {
    public final CommonRepository commonRepository;
    public final MutableLiveData mutableIgnoreList;
    public final MutableLiveData ignoreList;
    public final MutableLiveData mutableLoading;
    public final MutableLiveData loading;
    public final ArrayList pendingIds;

    public IgnoreListActivityViewModel(CommonRepository commonRepository) {
        this.commonRepository = commonRepository;
        this.mutableIgnoreList = new MutableLiveData(CollectionsKt.emptyList());
        this.ignoreList = mutableIgnoreList;
        this.mutableLoading = new MutableLiveData(true);
        this.loading = mutableLoading;
        // Built from a one-element array whose only entry is null.
        this.pendingIds = CollectionHelpers.arrayListOf(new String[]{null});
        // Last step, so commonRepository and every LiveData field are set before LoadIgnoreList
        // receives this.
        C_2.m(ViewModelKt.getViewModelScope(this), null, 0, new LoadIgnoreList(this, null), 3);
    }
}
