/*
 * Immutable snapshot of the picker screen: the default album, all albums by id, the selected album
 * id, the selected photos and an optional Uri. copy$default derives a new snapshot from an
 * existing one, and equals, hashCode and toString cover all five fields.
 */
package app.photopicker;

import android.net.Uri;

import app.core.HashHelper;

import kotlin.collections.MapsKt;
import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;
import java.util.Set;

/**
 * `selectedAlbumId` uses "" as the id of the "All" album.
 */
public final class PhotoSelectorUiModel {

   /**
    * Built in the static block: empty album, no albums, "" id, no selection and a null Uri.
    */
   public static final PhotoSelectorUiModel EMPTY;

   public final AlbumInfo defaultAlbum;
   /**
    * Includes one pseudo "All" album.
    */
   public final Map<String, AlbumInfo> albums;
   /**
    * Id of the selected album.
    */
   public final String selectedAlbumId;
   /**
    * The element type is not fixed by the declaration; the fragment's result extra requires its
    * elements to be Parcelable.
    */
   public final Set selectedPhotos;
   /**
    * May be null; every other field is used unchecked by hashCode.
    */
   public final Uri takePhotoUri;

   /**
    * Always keeps defaultAlbum and albums from the source; bit 4 of mask keeps its
    * selectedAlbumId, bit 8 its selectedPhotos and bit 16 its takePhotoUri, and an unset bit uses
    * the argument as given, even null. Mask 23 (16+4+2+1) thus replaces only the photos, and mask
    * 15 (8+4+2+1) replaces only the Uri.
    */
   public static PhotoSelectorUiModel copy$default(PhotoSelectorUiModel model, String albumId, Set photos, Uri uri, int mask) {
      AlbumInfo defaultAlbum = model.defaultAlbum;
      Map map = model.albums;
      if ((mask & 4) != 0) {
         albumId = model.selectedAlbumId;
      }
      String selectedAlbumId = albumId;
      if ((mask & 8) != 0) {
         photos = model.selectedPhotos;
      }
      Set selectedPhotos = photos;
      if ((mask & 16) != 0) {
         uri = model.takePhotoUri;
      }
      return new PhotoSelectorUiModel(defaultAlbum, map, selectedAlbumId, selectedPhotos, uri);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof PhotoSelectorUiModel)) {
         return false;
      }
      PhotoSelectorUiModel otherModel = (PhotoSelectorUiModel) other;
      AlbumInfo otherDefaultAlbum = otherModel.defaultAlbum;
      AlbumInfo ownDefaultAlbum = this.defaultAlbum;
      if (!Intrinsics.areEqual(ownDefaultAlbum, otherDefaultAlbum)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.albums, otherModel.albums)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.selectedAlbumId, otherModel.selectedAlbumId)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.selectedPhotos, otherModel.selectedPhotos)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.takePhotoUri, otherModel.takePhotoUri)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // Folds the fields in declaration order with multiplier 31 and counts a null takePhotoUri as
      // 0, so models equal under equals hash the same.
      return (this.takePhotoUri == null ? 0 : this.takePhotoUri.hashCode()) + ((this.selectedPhotos.hashCode() + HashHelper.combineHash(this.selectedAlbumId, (this.albums.hashCode() + (this.defaultAlbum.hashCode() * 31)) * 31, 31)) * 31);
   }

   @Override
   public final String toString() {
      StringBuilder sb = new StringBuilder("PhotoSelectorUiModel(defaultAlbum=");
      sb.append(this.defaultAlbum);
      sb.append(", albums=");
      sb.append(this.albums);
      sb.append(", selectedAlbumId=");
      sb.append(this.selectedAlbumId);
      sb.append(", selectedPhotos=");
      sb.append(this.selectedPhotos);
      sb.append(", takPhotoUri=");
      sb.append(this.takePhotoUri);
      sb.append(")");
      return sb.toString();
   }

   public PhotoSelectorUiModel(AlbumInfo defaultAlbum, Map albums, String selectedAlbumId, Set selectedPhotos, Uri takePhotoUri) {
      this.defaultAlbum = defaultAlbum;
      this.albums = albums;
      this.selectedAlbumId = selectedAlbumId;
      this.selectedPhotos = selectedPhotos;
      this.takePhotoUri = takePhotoUri;
   }

   static {
      AlbumInfo emptyArray = AlbumInfo.EMPTY;
      Map emptyMap = MapsKt.emptyMap();
      EmptySet emptySet = EmptySet.INSTANCE;
      EMPTY = new PhotoSelectorUiModel(emptyArray, emptyMap, "", emptySet, null);
   }
}
