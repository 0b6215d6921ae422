/*
 * Click listener for an emoticon pack item: actionId picks what to do with the captured
 * EmoticonPackEntity. The entity is reached through the holder's EmoticonPagingAdapter and the
 * fragment that owns its stateHolder. Id 0 opens EmoticonPackInstallActivity for the pack. Id 1
 * hands the pack author's id to a helper together with the fragment's context. Id 3 shows a dialog
 * with the pack. Id 2 and all other ids launch coroutines in the list view model's scope.
 */
package app.ui.holder;

import emoticon.ui.EmoticonPagingAdapter;

import app.account2.EmoticonPackListViewModel;
import app.account2.PackInfoEmitter;
import app.account2.ShareUrlEmitter;
import app.coroutines.CoroutineLauncher;
import app.dispatch2.MultiTypeHolder;
import app.emoticon.EmoticonPackDialogFragment;
import app.emoticon.EmoticonPacksFactory;
import app.emoticon.EmoticonPacksFragment;
import app.emoticon.OwnerRef;
import kotlin.Lazy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelKt;

import com.sylelin.android.kotlin.emoticon.model.entity.EmoticonPackEntity;
import com.sylelin.android.kotlin.emoticon.view.EmoticonPackInstallActivity;
import com.sylelin.android.ui.plurkertimeline.PlurkerTimelineActivity;

public final class EmoticonPackClickListener implements View.OnClickListener {
    public final int actionId;
    public final MultiTypeHolder owner;
    public final EmoticonPackEntity entity;

    /**
     * entity is fixed for each listener, so a recycled holder needs a new listener to act on a
     * different pack.
     */
    public EmoticonPackClickListener(MultiTypeHolder owner, EmoticonPackEntity entity, int actionId) {
        this.actionId = actionId;
        this.owner = owner;
        this.entity = entity;
    }

    @Override
    public final void onClick(View v) {
        MultiTypeHolder owner = this.owner;
        EmoticonPackEntity entity = this.entity;

        switch (actionId) {
            case 0:
                // In every branch, a null owner makes the click do nothing.
                if (owner != null) {
                    OwnerRef stateHolder = ((EmoticonPagingAdapter) owner.value).stateHolder;
                    int defaultTab = EmoticonPackInstallActivity.DEFAULT_TAB;
                    // requireContext throws IllegalStateException if the fragment is not attached
                    // when the click arrives.
                    Context context = stateHolder.owner.requireContext();
                    Intent intent = new Intent(context, EmoticonPackInstallActivity.class);
                    // The install activity receives the pack's id under the extra key packId.
                    intent.putExtra("packId", entity.id);
                    context.startActivity(intent);
                }
                return;
            case 1:
                if (owner != null) {
                    OwnerRef stateHolder = ((EmoticonPagingAdapter) owner.value).stateHolder;
                    int initMarker = PlurkerTimelineActivity.REQUEST_CODE;
                    Context context = stateHolder.owner.requireContext();
                    com.bumptech.glide.d_2.z(context, entity.author.id);
                }
                return;
            case 2:
                if (owner != null) {
                    OwnerRef stateHolder = ((EmoticonPagingAdapter) owner.value).stateHolder;
                    // viewModel is a Lazy, so getValue creates the view model on first use and
                    // returns the same instance afterwards.
                    EmoticonPackListViewModel viewModel = (EmoticonPackListViewModel) ((Lazy) stateHolder.owner.viewModel).getValue();
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new ShareUrlEmitter(viewModel, entity, null), 3);
                }
                return;
            case 3:
                if (owner != null) {
                    OwnerRef stateHolder = ((EmoticonPagingAdapter) owner.value).stateHolder;
                    EmoticonPacksFactory factory = EmoticonPacksFragment.Companion;
                    Fragment fragment = stateHolder.owner;
                    EmoticonPackDialogFragment dialog = new EmoticonPackDialogFragment();
                    Bundle bundle = new Bundle();
                    // Passing the entity as a Parcelable in the arguments Bundle lets the dialog
                    // get it back after it is recreated.
                    bundle.putParcelable("EXTRA_EMOTICON_PACK", entity);
                    dialog.setArguments(bundle);
                    // Using the child fragment manager ties the dialog to the owning fragment
                    // rather than to the activity.
                    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                    dialog.show(childFragmentManager, dialog.getTag());
                }
                return;
            default:
                if (owner != null) {
                    OwnerRef stateHolder = ((EmoticonPagingAdapter) owner.value).stateHolder;
                    EmoticonPackListViewModel viewModel = (EmoticonPackListViewModel) ((Lazy) stateHolder.owner.viewModel).getValue();
                    // Every id other than 0 to 3 launches PackInfoEmitter; id 2 launches
                    // ShareUrlEmitter with the same arguments.
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new PackInfoEmitter(viewModel, entity, null), 3);
                }
                return;
        }
    }
}
