/*
 * Coroutine body that reads every image row from MediaStore, groups the rows by bucket into albums
 * plus an "All" album keyed "", and hands the result to the view model's mutableState as a
 * PhotosShowing. It first hands over a PhotosLoading built from the empty model. Both states keep
 * the photos already selected in the current state, which must be non-null when this runs.
 */
package app.photopicker;

import crash.CrashReporter;
import prefs.AppPreferences;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.sylelin.android.SylelinApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LoadAlbumsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

   public final PhotoPickerViewModel viewModel;

   public LoadAlbumsCoroutine(PhotoPickerViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new LoadAlbumsCoroutine(this.viewModel, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Builds a fresh instance through create and runs its body at once; the body never suspends,
      // so Unit is always returned.
      LoadAlbumsCoroutine loadAlbumsCoroutine = (LoadAlbumsCoroutine) create((CoroutineScope) scope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      loadAlbumsCoroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      AppPreferences.throwOnFailure(result);
      var viewModel = this.viewModel;

      SylelinApplication sylelinApplication = (SylelinApplication) viewModel.getApplication();
      var contentResolver = sylelinApplication.getContentResolver();
      var mutableLiveData = viewModel.mutableState;
      var value = mutableLiveData.getValue();
      Intrinsics.checkNotNull(value);
      var state = (PhotoSelectorState) value;
      var selectedPhotos = state.getModel().selectedPhotos;
      // Mask 23 sets bits 4 and 16 but not 8, so the copy takes selectedAlbumId "" and a null
      // takePhotoUri from EMPTY while using the carried-over selectedPhotos.
      var loadingModel = PhotoSelectorUiModel.copy$default(PhotoSelectorUiModel.EMPTY, null, selectedPhotos, null, 23);
      var loadingState = new PhotosLoading(loadingModel);
      mutableLiveData.k(loadingState);

      // A null projection returns all columns; sorting by date_modified descending makes the map
      // insertion order and allPhotos run from the most recently modified image down.
      Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, "date_modified DESC");
      // When the query yields no cursor nothing further is handed over, so the loading state set
      // above is the last one from this run.
      if (cursor != null) {
         // albums keeps one placeholder AlbumInfo per bucket id with an empty photo list, while
         // albumPhotos gathers the rows per id; the two are merged after the loop.
         Map albums = new LinkedHashMap();
         Map albumPhotos = new LinkedHashMap();
         List<PhotoInfo> allPhotos = new ArrayList<>();
         if (cursor.moveToFirst()) {
            do {
               // A failure on one row hands over an Error state and logs it, then the loop goes
               // on; the PhotosShowing built afterwards is still handed over after it.
               try {
                  int idColumn = cursor.getColumnIndexOrThrow("_id");
                  int photoId = cursor.getInt(idColumn);
                  Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(photoId));
                  int orientationColumn = cursor.getColumnIndexOrThrow("orientation");
                  int orientation = cursor.getInt(orientationColumn);
                  int bucketIdColumn = cursor.getColumnIndexOrThrow("bucket_id");
                  String albumId = cursor.getString(bucketIdColumn);
                  int bucketNameColumn = cursor.getColumnIndexOrThrow("bucket_display_name");
                  String albumName = cursor.getString(bucketNameColumn);

                  // Only a null name is replaced by "Unknown Album"; an empty name passes through
                  // unchanged.
                  if (albumName == null) {
                     var e = new Exception("Album name is null or empty for albumId: " + albumId);
                     CrashReporter.getInstance().logError(e);
                     albumName = "Unknown Album";
                  }
                  var photoInfo = new PhotoInfo(uri, photoId, orientation);
                  // A null bucket id throws here, which the catch turns into an Error state, so
                  // that row is left out of every album.
                  Intrinsics.checkNotNull(albumId);
                  var emptyPhotos = EmptyList.INSTANCE;
                  var albumInfo = new AlbumInfo(albumId, emptyPhotos, albumName);
                  // Re-putting an existing key keeps its first position in the LinkedHashMap but
                  // replaces the value, so the name from the last row of that bucket wins.
                  albums.put(albumId, albumInfo);
                  Object photos = albumPhotos.get(albumId);
                  if (photos == null) {
                     photos = new ArrayList();
                     albumPhotos.put(albumId, photos);
                  }
                  List photoList = (List) photos;
                  if (photoList != null) {
                     photoList.add(photoInfo);
                  }
                  allPhotos.add(photoInfo);
               } catch (Exception e) {
                  var errorState = new Error();
                  mutableLiveData.k(errorState);
                  CrashReporter.getInstance().logError(e);
               }
            } while (cursor.moveToNext());
         }
         cursor.close();

         int hashCapacity = MapsKt.mapCapacity(albums.size());
         Map albumMap = new LinkedHashMap(hashCapacity);
         for (Map.Entry entry : (Set<Map.Entry>) albums.entrySet()) {
            Object key = entry.getKey();
            List albumPhotoList = (List) albumPhotos.get(entry.getKey());
            AlbumInfo album;
            if (albumPhotoList == null) {
               album = (AlbumInfo) entry.getValue();
            } else {
               AlbumInfo sourceAlbum = (AlbumInfo) entry.getValue();
               album = new AlbumInfo(sourceAlbum.albumId, albumPhotoList, sourceAlbum.albumName);
            }
            albumMap.put(key, album);
         }

         var allAlbum = new AlbumInfo("", allPhotos, "All");
         Map albumsWithAll;
         // For buckets A then B the result keys are A, B and "" in that order; with no buckets
         // only the "All" entry remains.
         if (albumMap.isEmpty()) {
            albumsWithAll = Collections.singletonMap("", allAlbum);
         } else {
            var extendedMap = new LinkedHashMap(albumMap);
            extendedMap.put("", allAlbum);
            albumsWithAll = extendedMap;
         }
         var loadedModel = new PhotoSelectorUiModel(allAlbum, albumsWithAll, "", selectedPhotos, null);
         var showingState = new PhotosShowing(loadedModel);
         mutableLiveData.k(showingState);
      }
      return Unit.INSTANCE;
   }
}
