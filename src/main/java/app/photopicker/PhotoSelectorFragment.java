/*
 * Fragment that shows photos in a three-column grid and albums in a two-column grid, driven by the
 * picker view model's state LiveData. onCreateView binds and themes the views and builds both
 * adapters; onViewCreated then observes the state for the view's lifetime. finishSelection returns
 * the selected photos to the host activity and finishes it. onActivityResult handles request code
 * 0 by resetting the state to PhotosShowing and then either deleting the model's takePhotoUri or
 * launching InitPhotoPickerJob.
 */
package app.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import binding.ActivityPhotoSelectorBinding;
import loader.BitmapLoader;
import app.blocklist.ItemAdapter;
import app.clicks.CallbackDispatcher;
import app.clicks.FunctionObserver;
import app.callbacks.NotificationParams;
import app.editor.input2.ThemeColors2;
import app.flow9.DependencyProvider;
import app.report.ErrorReporter;
import app.shortcut.PhotoGridCallback;
import app.timeline5.ViewModelFactoryLambda;
import prefs.AppPreferences;

import com.sylelin.android.R;
import com.sylelin.android.kotlin.view.SylelinLoadingView;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;
import coroutines.BuildersKt;

import java.util.ArrayList;
import java.util.Collection;

public final class PhotoSelectorFragment extends Fragment {

   /**
    * Created on the first getViewModel call; LazyThreadSafetyMode.NONE adds no locking, so it must
    * only be touched from one thread.
    */
   public final Object viewModelLazy = BitmapLoader.lazy(LazyThreadSafetyMode.NONE, new ViewModelFactoryLambda(this, new DependencyProvider(5, this), 29));
   /**
    * Set at the end of onCreateView; it holds only five of the looked-up views, and the rest are
    * wired locally there.
    */
   public ActivityPhotoSelectorBinding binding;
   public PhotoAdapter photoAdapter;
   public ItemAdapter albumAdapter;

   /**
    * Reads the selection from the current state, treating a missing state or model as empty, and
    * always finishes the activity.
    */
   public final void finishSelection(boolean isOk) {

      var activity = this.requireActivity();
      var state = (PhotoSelectorState) getViewModel().state.getValue();
      Collection selectedPhotos;

      if (state != null) {

         var model = state.getModel();
         if (model != null) {
            selectedPhotos = model.selectedPhotos;
         } else {
            selectedPhotos = EmptyList.INSTANCE;
         }
      } else {
         selectedPhotos = EmptyList.INSTANCE;
      }

      // A result is set only for a confirmed, non-empty selection; with isOk false, or isOk true
      // but nothing selected, the activity finishes without setResult, which Android reports as
      // RESULT_CANCELED.
      if (isOk && !selectedPhotos.isEmpty()) {
         Intent intent = new Intent();
         // The set is copied into an ArrayList because this extra API takes an ArrayList of
         // Parcelable items, so each selected element must be Parcelable.
         intent.putParcelableArrayListExtra("selected_photo", new ArrayList<>(selectedPhotos));
         activity.setResult(Activity.RESULT_OK, intent);
      }
      activity.finish();
   }

   public final PhotoPickerViewModel getViewModel() {
      return (PhotoPickerViewModel) ((Lazy) viewModelLazy).getValue();
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Only request code 0 is handled; any other request returns after the superclass call.
      if (requestCode != 0) {
         return;
      }

      var viewModel = getViewModel();
      // The state must hold a value here, since getModel is called on it without a null check.
      var oldState = (PhotoSelectorState) viewModel.mutableState.getValue();
      // Mask 15 leaves bit 16 clear, so the copy takes the null passed for takePhotoUri while
      // keeping the selected album and photos.
      var newModel = PhotoSelectorUiModel.copy$default(oldState.getModel(), null, null, null, 15);
      viewModel.mutableState.j(new PhotosShowing(newModel));

      // -1 is Activity.RESULT_OK; any other result code goes to the deletion path and returns
      // without reloading.
      if (resultCode != -1) {
         // Delete the photo
         var state = (PhotoSelectorState) getViewModel().state.getValue();
         if (state != null) {
            var model = state.getModel();
            if (model != null) {
               var imageUri = model.takePhotoUri;
               if (imageUri != null) {
                  // Deletion goes through the application context's content resolver and runs only
                  // when the current model holds a non-null takePhotoUri.
                  this.requireContext().getApplicationContext().getContentResolver().delete(imageUri, null, null);
               }
            }
         }
         return;
      }
      var currentViewModel = getViewModel();
      // Start the photo picker job in the view model's scope
      BuildersKt.launch(ViewModelKt.getViewModelScope(currentViewModel), null, null, new InitPhotoPickerJob(currentViewModel, null), 3);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      var root = this.getLayoutInflater().inflate(R.layout.activity_photo_selector, container, false);
      // Each lookup below first records its resource id in id, so when one returns null the
      // exception after the chain names exactly that view; for example, a missing imgBack yields
      // the resource name of R.id.imgBack.
      int id = R.id.albumRecycler;
      RecyclerView albumRecycler = (RecyclerView) AppPreferences.findChildViewById(root, R.id.albumRecycler);
      if (albumRecycler != null) {
         id = R.id.albumsTitle;
         TextView albumsTitle = (TextView) AppPreferences.findChildViewById(root, R.id.albumsTitle);
         if (albumsTitle != null) {
            id = R.id.headerLayout;
            RelativeLayout header = (RelativeLayout) AppPreferences.findChildViewById(root, R.id.headerLayout);
            if (header != null) {
               id = R.id.imgBack;
               TextView imgBack = (TextView) AppPreferences.findChildViewById(root, R.id.imgBack);
               if (imgBack != null) {
                  id = R.id.iv2x2;
                  View iv2x2 = AppPreferences.findChildViewById(root, R.id.iv2x2);
                  if (iv2x2 != null) {
                     id = 2131296664;
                     TextView doneText = (TextView) AppPreferences.findChildViewById(root, 2131296664);
                     if (doneText != null) {
                        id = R.id.loadingView;
                        SylelinLoadingView loadingView = (SylelinLoadingView) AppPreferences.findChildViewById(root, R.id.loadingView);
                        if (loadingView != null) {
                           id = R.id.photoRecycler;
                           RecyclerView photoRecycler = (RecyclerView) AppPreferences.findChildViewById(root, R.id.photoRecycler);
                           if (photoRecycler != null) {
                              id = R.id.selectedCount;
                              TextView selectedCount = (TextView) AppPreferences.findChildViewById(root, R.id.selectedCount);
                              if (selectedCount != null) {
                                 id = R.id.topLayout;
                                 RelativeLayout topLayout = (RelativeLayout) AppPreferences.findChildViewById(root, R.id.topLayout);
                                 if (topLayout != null) {
                                    // The layout root must be a ConstraintLayout, otherwise this
                                    // cast throws ClassCastException.
                                    var rootLayout = (ConstraintLayout) root;
                                    var binding = new ActivityPhotoSelectorBinding();
                                    binding.albumRecycler = albumRecycler;
                                    binding.albumsTitle = albumsTitle;
                                    binding.loadingView = loadingView;
                                    binding.photoRecycler = photoRecycler;
                                    binding.selectedCount = selectedCount;

                                    {
                                       // header

                                       topLayout.setBackgroundColor(ThemeColors2.theme.getColor("header.background"));
                                       var headerForeground = ThemeColors2.theme.getColor("header.foreground");

                                       imgBack.setText(ErrorReporter.buildIconText(20, 0, "\uf009", ""));
                                       imgBack.setTextColor(headerForeground);
                                       // The back, title and done listeners share one class and
                                       // are told apart by the index passed along with the
                                       // fragment.
                                       imgBack.setOnClickListener(new ActionClickListener(this, 0));

                                       albumsTitle.setTextColor(headerForeground);
                                       albumsTitle.setOnClickListener(new ActionClickListener(this, 1));
                                    }

                                    {
                                       // toolbar

                                       header.setBackgroundColor(ThemeColors2.theme.getColor("toolbar.background"));
                                       iv2x2.setBackgroundColor(ThemeColors2.theme.getColor("toolbar.foreground"));

                                       doneText.setText(this.getString(2131886390));
                                       doneText.setTextColor(ThemeColors2.theme.getColor("toolbar.foreground"));
                                       doneText.setOnClickListener(new ActionClickListener(this, 2));
                                    }

                                    {
                                       var title = selectedCount;

                                       title.setTextColor(ThemeColors2.subtleColor);
                                       // The count text starts formatted with 0 before any state
                                       // arrives.
                                       title.setText(this.getString(2131886954, 0));

                                       // Spacing is the display density truncated to whole pixels,
                                       // that is one dp: density 2.75 gives 2 px and density 1.5
                                       // gives 1 px.
                                       var spacingPx = (int) photoRecycler.getResources().getDisplayMetrics().density;
                                       var context = this.requireContext();
                                       var layoutManager = new GridLayoutManager(context, 3);
                                       photoRecycler.setLayoutManager(layoutManager);
                                       photoRecycler.setBackgroundColor(ThemeColors2.theme.getColor("body.background"));
                                       photoRecycler.addItemDecoration(new SpacingItemDecoration(spacingPx));

                                       var screenWidth = photoRecycler.getResources().getDisplayMetrics().widthPixels;
                                       var totalSpacing = spacingPx * 2;
                                       // Cell size subtracts twice the spacing from the screen
                                       // width and splits the rest over three columns with integer
                                       // division; a 1080 px screen at 2 px spacing gives (1080 -
                                       // 4) / 3 = 358 px.
                                       var itemSize = (screenWidth - totalSpacing) / 3;

                                       var onPhotoInteractionListener = new PhotoGridCallback(7, this);
                                       this.photoAdapter = new PhotoAdapter(itemSize, onPhotoInteractionListener);
                                       photoRecycler.setAdapter(this.photoAdapter);

                                       var context2 = this.requireContext();
                                       var layoutManager2 = new GridLayoutManager(context2, 2);
                                       albumRecycler.setLayoutManager(layoutManager2);
                                       albumRecycler.setBackgroundColor(ThemeColors2.theme.getColor("body.background"));

                                       var clickHandler = new NotificationParams(this);
                                       // Album taps go to a NotificationParams handler that holds
                                       // this fragment.
                                       albumAdapter = new ItemAdapter(clickHandler);
                                       albumRecycler.setAdapter(this.albumAdapter);
                                    }

                                    this.binding = binding;
                                    return rootLayout;
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when some lookup returned null; getResourceName turns the recorded id into
      // its package:type/entry name for the message.
      var missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      // Observing with the view lifecycle owner stops delivery once the view is destroyed, so each
      // recreated view gets its own observer and the old one is removed.
      LiveData liveData = getViewModel().state;
      LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
      var cb = new CallbackDispatcher(29, this);
      liveData.observe(viewLifecycleOwner, new FunctionObserver(5, cb::invoke));
   }
}
