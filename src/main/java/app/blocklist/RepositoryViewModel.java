/*
 * ViewModel for the block list. It exposes the list of blocked users and a loading flag as
 * LiveData, and starts loading the first page as soon as it is constructed. The load runs as a
 * coroutine in viewModelScope, so it is cancelled when the ViewModel is cleared.
 */
package app.blocklist;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.sylelin.android.kotlin.new_data_layer.common.model.entity.BlockUserEntity;
import com.sylelin.android.kotlin.new_data_layer.common.repository.CommonRepository;

import coroutines.BuildersKt;
import app.util3.EmptyList;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class RepositoryViewModel extends ViewModel {
    public final CommonRepository repository;
    public final MutableLiveData<List<BlockUserEntity>> mutableData;
    public final MutableLiveData<List<BlockUserEntity>> data;
    public final MutableLiveData<Boolean> mutableLoading;
    public final MutableLiveData<Boolean> loading;
    public final ArrayList<String> names;

    public RepositoryViewModel(CommonRepository commonRepository) {
        this.repository = commonRepository;
        this.mutableData = new MutableLiveData(EmptyList.INSTANCE);
        // data is the same object as mutableData, so observers of data see every value posted to
        // mutableData.
        this.data = this.mutableData;
        // Loading starts as true so the screen shows its loading state before the first page
        // arrives.
        this.mutableLoading = new MutableLiveData(Boolean.TRUE);
        this.loading = this.mutableLoading;
        // The list starts with one null entry rather than empty.
        this.names = CollectionsKt.arrayListOf(new String[]{null});
        // The load starts from the constructor, so every new instance fetches again.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), null, null, new LoadBlockListPage(this, null), 3);
    }
}
