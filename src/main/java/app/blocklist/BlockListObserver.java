/*
 * Passes each emitted list on as it is, with no filtering or sorting here.
 */
package app.blocklist;

import androidx.lifecycle.Observer;

import com.sylelin.android.kotlin.new_data_layer.common.model.entity.BlockUserEntity;
import com.sylelin.android.ui.setting.IgnoreListActivity;

import java.util.List;

/** Shows each list of blocked users that RepositoryViewModel.data gives in IgnoreListActivity's list. */
public final class BlockListObserver implements Observer<List<BlockUserEntity>> {
    private final IgnoreListActivity activity;

    public BlockListObserver(IgnoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<BlockUserEntity> users) {
        // blockUserAdapter is read again on every change, so it must be set before the first list
        // arrives.
        activity.blockUserAdapter.submitList(users);
    }
}
