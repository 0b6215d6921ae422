/*
 * Full-screen pager for browsing photos one at a time and marking them selected. onCreateView
 * inflates the layout and wires three controls to PhotoPickerClickListener indexes 0 (pop back
 * stack), 1 (toggle selection) and 2 (finish the activity). It also gives the ViewPager2 an empty
 * MultiTypeAdapter and a PhotoPageCallback, then stores the views in binding. onViewCreated
 * observes the view model's state for the view's lifetime. updateSelectionIcon combines the
 * current page and that state to show whether the shown photo is selected, so it may only run
 * after onCreateView has set binding.
 */
package app.photopicker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;

import app.adapter.MultiTypeAdapter;
import app.binding.ItemUserBinding;
import loader.BitmapLoader;
import app.clicks.CallbackDispatcher;
import app.clicks.FunctionObserver;
import app.util3.CollectionUtils;
import app.util3.EmptyList;
import app.drawable.CircleLevelDrawable;
import app.flow9.DependencyProvider;
import lazy.LazyHolder;
import kotlin.LazyThreadSafetyMode;
import prefs.AppPreferences;
import kotlin.jvm.internal.Intrinsics;
import theme.ThemeColors;
import app.timeline5.ViewModelFactoryLambda;

public final class PhotoPickerFragment extends Fragment {
    /**
     * Set at the end of onCreateView; reading it earlier throws. Here rootView holds a TextView,
     * iconView the selection ImageView and contentView the ViewPager2.
     */
    public ItemUserBinding binding;
    public MultiTypeAdapter photoAdapter;
    /**
     * Holder from BitmapLoader.lazy with LazyThreadSafetyMode.NONE, typed Object and cast to
     * LazyHolder at each use; NONE does no locking, so it should only be read from the main
     * thread, where all of its shown uses occur.
     */
    public final Object viewModel;

    public PhotoPickerFragment() {
        DependencyProvider dependencyProvider = new DependencyProvider(3, this);
        this.viewModel = BitmapLoader.lazy(LazyThreadSafetyMode.NONE, new ViewModelFactoryLambda(this, dependencyProvider, 28));
    }

    /**
     * Syncs the selection badge with the page now shown. It resolves the album as the entry for
     * selectedAlbumId or else defaultAlbum, then takes the photo at the current page. It sets
     * level 1 if that photo's URI is in selectedPhotos and 0 otherwise. It returns without change
     * when there is no state or getOrNull yields null, and throws if binding is unset.
     */
    public final void updateSelectionIcon() {
        ItemUserBinding itemUserBinding = this.binding;
        if (itemUserBinding != null) {
            int currentItem = ((ViewPager2) itemUserBinding.contentView).getCurrentItem();
            PhotoSelectorState photoSelectorState = (PhotoSelectorState) ((PhotoPickerViewModel) ((LazyHolder) this.viewModel).getValue()).state.getValue();
            PhotoSelectorUiModel model = photoSelectorState != null ? photoSelectorState.getModel() : null;
            if (model != null) {
                AlbumInfo albumInfo = (AlbumInfo) model.albums.get(model.selectedAlbumId);
                if (albumInfo == null) {
                    albumInfo = model.defaultAlbum;
                }
                PhotoInfo photoInfo = (PhotoInfo) CollectionUtils.getOrNull(currentItem, albumInfo.photos);
                if (photoInfo != null) {
                    ItemUserBinding itemUserBinding2 = this.binding;
                    if (itemUserBinding2 != null) {
                        boolean contains = model.selectedPhotos.contains(photoInfo.uri);
                        ImageView imageView = (ImageView) itemUserBinding2.iconView;
                        imageView.setImageLevel(contains ? 1 : 0);
                        // Requests a redraw of the badge after the level change.
                        imageView.invalidate();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflates through getLayoutInflater() rather than the layoutInflater parameter, without
        // attaching to the container.
        View inflate = getLayoutInflater().inflate(2131493138, viewGroup, false);
        // id tracks the lookup in progress, so the exception at the end names the first missing
        // view.
        int id = 2131296393;
        TextView textView = (TextView) AppPreferences.findChildView(inflate, 2131296393);
        if (textView != null) {
            id = 2131296419;
            // Both RelativeLayouts are only checked for presence and are not kept.
            if (((RelativeLayout) AppPreferences.findChildView(inflate, 2131296419)) != null) {
                id = 2131296467;
                ImageView imageView = (ImageView) AppPreferences.findChildView(inflate, 2131296467);
                if (imageView != null) {
                    id = 2131296664;
                    TextView textView2 = (TextView) AppPreferences.findChildView(inflate, 2131296664);
                    if (textView2 != null) {
                        id = 2131297070;
                        ViewPager2 viewPager2 = (ViewPager2) AppPreferences.findChildView(inflate, 2131297070);
                        if (viewPager2 != null) {
                            id = 2131297502;
                            if (((RelativeLayout) AppPreferences.findChildView(inflate, 2131297502)) != null) {
                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                ItemUserBinding itemUserBinding = new ItemUserBinding();
                                // This is the same binding type as the grid cell, filled field by
                                // field here, so rootView holds a TextView rather than the root
                                // layout.
                                itemUserBinding.rootView = textView;
                                itemUserBinding.iconView = imageView;
                                itemUserBinding.contentView = viewPager2;
                                textView.setOnClickListener(new PhotoPickerClickListener(this, 0));
                                // Uses the same CircleLevelDrawable and tint as the grid badge, so
                                // levels 0 and 1 carry the same meaning here.
                                imageView.setImageDrawable(new CircleLevelDrawable(requireContext(), ThemeColors.current.getColor("tint")));
                                imageView.setOnClickListener(new PhotoPickerClickListener(this, 1));
                                MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(7);
                                multiTypeAdapter.data = EmptyList.INSTANCE;
                                this.photoAdapter = multiTypeAdapter;
                                viewPager2.setAdapter(multiTypeAdapter);
                                PhotoPageCallback pageCallback = new PhotoPageCallback(this);
                                viewPager2.registerOnPageChangeCallback(pageCallback);
                                textView2.setOnClickListener(new PhotoPickerClickListener(this, 2));
                                // Assigned only after every listener and the adapter are wired,
                                // just before the root is returned.
                                this.binding = itemUserBinding;
                                Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                                return constraintLayout;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Observing with getViewLifecycleOwner ties the subscription to the view, so it is removed
        // when the view is destroyed and added again if onViewCreated runs again.
        Intrinsics.checkNotNullParameter(view, "view");
        ((PhotoPickerViewModel) ((LazyHolder) this.viewModel).getValue()).state.observe(getViewLifecycleOwner(), new FunctionObserver(4, new CallbackDispatcher(28, this)::invoke));
    }
}
