/*
 * Backs a picture grid whose cell 0 launches the camera and whose other cells show image file
 * paths read from MediaStore, in reverse of the order the query returns them. Tapping a picture
 * adds its path to a selection set and notifies the listener. Tapping the camera cell creates a
 * timestamped JPEG path, saves it in private preferences and starts the capture activity. When the
 * capture returns, onTakePicture must be called so the saved path is scanned into the gallery, put
 * at the front of the list and selected. Grid positions are always one more than indices into
 * pictures.
 */
package com.sylelin.android.ui.picture;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sylelin.android.R;
import com.sylelin.android.util.ImageUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PictureSelectorAdapter extends BaseAdapter
	implements AdapterView.OnItemClickListener{
	
	private Context context;
	private LayoutInflater inflater;
	/**
	 * File paths; index i is shown at grid position i + 1.
	 */
	private List<String> pictures;
	/**
	 * Because this is a set, selecting the same path twice keeps one entry, though the listener is
	 * still notified both times.
	 */
	private Set<String> selectedPictures;
	private PictureSelectorListener listener;
	/**
	 * Set by createImageFile or restored from preferences in onTakePicture, then read by
	 * galleryAddPic; it stays null until one of those sets it.
	 */
	private String takedPicturePath;
	
	public PictureSelectorAdapter(Context context, 
			PictureSelectorListener listener) {
		this.context = context;
		inflater = (LayoutInflater)
				context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		// Runs the MediaStore query synchronously during construction, before the grid first asks
		// for getCount.
		loadPictures();
		
		selectedPictures = new HashSet<String>();
		
		this.listener = listener;
		
	}
	
	/**
	 * Adds the path without refreshing the grid, and calls the listener even if the path was
	 * already selected.
	 */
	public void selectPicture(String selectedPicture) {
		selectedPictures.add(selectedPicture);
		
		if (listener != null)
			listener.onPictureSelect(selectedPicture);
	}
	
	public Set<String> getSelectedPictures() {
		return selectedPictures;
	}
	
	public void clearSelectedPictures() {
		selectedPictures.clear();
		// Unlike selectPicture, clearing refreshes the grid and does not call the listener.
		notifyDataSetChanged();
	}
	
	private void loadPictures() {
		pictures = new ArrayList<String>();
		
		ContentResolver cr = context.getContentResolver();
		// Requests all columns with no filter and the provider's default order. A null cursor
		// leaves pictures empty, so only the camera cell appears.
		Cursor cursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				null, null, null, null);
		if (cursor != null) {
			int totalCount = cursor.getCount();
			
			cursor.moveToFirst();
			for (int i = 0 ; i < totalCount ; i++) {
                // Throws IllegalArgumentException if the result has no DATA column.
                int index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                String path = cursor.getString(index);
                // Inserting at index 0 reverses the cursor order: rows A, B, C end up as C, B, A.
                pictures.add(0, path);
				
				cursor.moveToNext();
			}
			cursor.close();
		}
		
	}

	@Override
	public int getCount() {
		// the first cell is the camera button
		return pictures.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		
		// Cells are recycled, so both branches below must overwrite the image: the camera cell
		// sets a resource and picture cells load a file.
		if(view == null)
			view = inflater.inflate(R.layout.picture_selector_cell, null);
		
		ImageView pic = (ImageView) view
				.findViewById(R.id.picture_selector_cell_picture);
		
		if (position == 0)
			pic.setImageResource(R.drawable.picture_selector_camera);
		else {
			// Shifted by the camera cell, so grid position 5 maps to pictures.get(4).
			String picture = pictures.get(position-1);
			ImageLoader.getInstance().displayImage("file://" + picture, pic, 
					ImageUtil.getDisplayPictureOptions(context));
		}
		
		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		if (position == 0)
			takePicture();
		else {
			String picture = pictures.get(position-1);
				
			selectPicture(picture);
		}
	}
	
	public void takePicture() {
		//check camera hardware
		boolean hasCamera = context.getPackageManager()
				.hasSystemFeature(PackageManager.FEATURE_CAMERA);
		if (!hasCamera)
			return;
		
		File photoFile = createImageFile();
		if (photoFile == null)
			return;
		
		Intent cameraIntent = 
		        new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
		// The FileProvider authority must be declared as the package name plus .fileprovider. The
		// camera writes the photo to photoFile instead of returning it. context is then cast to
		// Activity and the capture is started with request code 99, which the host's result
		// handling must match before it calls onTakePicture.
		cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", photoFile));
		
		((Activity)context).startActivityForResult(
				cameraIntent, 99);
	}
	
	/**
	 * The intent argument is not read. The path comes from the last createImageFile call, kept in
	 * private preferences so it outlives a recreated adapter. The new picture is prepended to keep
	 * the newest-first order, then selected, which
	 * also notifies the listener.
	 */
	public void onTakePicture(Intent pictureIntent) {
		// A null field means this adapter instance did not start the capture, so the path saved by
		// createImageFile is read back; if preferences hold nothing, it stays null.
		if (takedPicturePath == null)
			takedPicturePath = context.getSharedPreferences("picture_selector",
					Context.MODE_PRIVATE).getString("taked_picture_path", null);
		// The scan is requested before the path is inserted so that the file also reaches
		// MediaStore, which loadPictures reads the next time an adapter is built.
		galleryAddPic();
		pictures.add(0, takedPicturePath);
		
		notifyDataSetChanged();
		
		selectPicture(takedPicturePath);
	}
	
	private void galleryAddPic() {
	    // Asks the media scanner to index the photo file; the broadcast is sent and not waited on.
	    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
	    File f = new File(takedPicturePath);
	    Uri contentUri = Uri.fromFile(f);
	    mediaScanIntent.setData(contentUri);
	    context.sendBroadcast(mediaScanIntent);
	}
	
	private File getPhotoDir() {
	    String state = Environment.getExternalStorageState();
	    File photoDir;
	    // Uses the app's external pictures directory when storage is mounted or not removable, and
	    // the internal files directory otherwise.
	    if (Environment.MEDIA_MOUNTED.equals(state) || !Environment.isExternalStorageRemovable()) {
	    	String path = 
	    			context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
	    			.getPath();
	        photoDir = new File(path);
	    } else {
	    	String path = context.getFilesDir().getPath();
	        photoDir = new File(path);
	    }
	    return photoDir;
	}
	
	@SuppressLint("SimpleDateFormat")
	private File createImageFile() {
	    // Names have one-second resolution, so two captures in the same second share a path and
	    // the second overwrites the first.
	    String timeStamp = 
	    		new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
	    String imageFileName = timeStamp + ".jpg";
	    
	    File image = new File(getPhotoDir().getAbsolutePath(), imageFileName);
	    takedPicturePath = image.getAbsolutePath();
	    // commit() writes synchronously, so the path is stored before the camera activity starts
	    // and can be read back after this adapter is gone.
	    context.getSharedPreferences("picture_selector", Context.MODE_PRIVATE).edit()
	    		.putString("taked_picture_path", takedPicturePath).commit();
	    
	    return image;
	}

}
