/*
 * Shows the signed-in user's profile as a list: a header with images, names, karma and four
 * counts, then three rows for full name, nickname and birthday. The header's edit button serves as
 * the mode flag through its own label, and the adapter reads that label on each getView to choose
 * between plain text and an EditText. Tapping an EditText reaches the activity's onClick, which
 * uses the row tag to open an edit or date dialog and writes the result into the shared Plurker.
 * Pressing the button while it reads "Done" calls updateUser behind the dim overlay. The avatar
 * button starts the camera, and onActivityResult uploads the file named by takedPicturePath and
 * reloads the header images.
 */
package com.sylelin.android.ui.setting;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sylelin.android.R;
import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.plurker.Plurkers;
import com.sylelin.android.data.user.User;
import com.sylelin.android.data.user.UserListener;
import com.sylelin.android.data.user.UserResult;
import com.sylelin.android.ui.dialog.SylelinDialog;
import com.sylelin.android.util.ImageUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class NewPersonalSetting extends Activity implements OnClickListener {

	/**
	 * Passed to startActivityForResult in takePicture and matched in onActivityResult.
	 */
	private static final int REQUEST_CAMERA = 99;

	private LayoutInflater inflater;
	private View header;
	private ListView list;
	private View dim;
	private Button edit;

	private NewPersonalInfoAdapter adapter;

	/**
	 * Absolute path of the file the camera app writes to. It is set by createImageFile before the
	 * camera starts, saved in onSaveInstanceState and restored in onCreate. It is cleared when a
	 * result is not an OK camera result.
	 */
	private String takedPicturePath;

	/**
	 * The Plurker held by User. The dialogs change its fields directly, so the header, the adapter
	 * and the upload callback all read the same object.
	 */
	private Plurker user;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restoring the pending path means a camera result that arrives after the activity was
		// recreated still finds the file to upload, instead of skipping it on a null path.
		if (savedInstanceState != null) {
			takedPicturePath = savedInstanceState.getString("takedPicturePath");
		}
		getActionBar().hide();

		setContentView(R.layout.new_personal_info);
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		dim = (View)findViewById(R.id.new_personal_info_dim);

		// This must be set before setList, which reads its fields at once for the header and the
		// adapter.
		user = User.getInstance(this).getUser();

		setList();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("takedPicturePath", takedPicturePath);
	}

	private void setList(){
		list = (ListView) findViewById(R.id.new_personal_info_list);
		header = (View) inflater.inflate(R.layout.new_personal_info_header, null);
	     
		// The header becomes the first list row. The adapter's own positions 0 to 2 still start at
		// 0 in getView.
		list.addHeaderView(header);


		edit = (Button)header.findViewById(R.id.edit);
		ImageButton backButton = (ImageButton)header.findViewById(R.id.back);
		
		OnClickListener onClickListener = new OnClickListener() {
			
			@Override
			public void onClick(View view) {
				
				switch (view.getId()) {
				case R.id.edit:
					// The label is the mode flag, compared ignoring case. "Edit" means read mode,
					// so a press enters edit mode. Any other label means edit mode, so a press
					// sends the changes and returns to read mode.
					if(edit.getText().toString().equalsIgnoreCase("Edit")){
						edit.setText("Done");
					}else{
						updateUser();
						edit.setText("Edit");
					}		
					// This redraws the rows so that getView re-reads the label and swaps which of
					// text and EditText is visible.
					adapter.notifyDataSetChanged();
					break;
				case R.id.back:
			    	finish();
			    	break;
				default:
					break;
				}
				
			}
		};
		
		edit.setOnClickListener(onClickListener);
		backButton.setOnClickListener(onClickListener);
		
		ImageView background = (ImageView)header.findViewById(R.id.background);
		ImageView editAvatar = (ImageView)header.findViewById(R.id.edit_avatar);
		ImageView avatar = (ImageView)header.findViewById(R.id.avatar);

		TextView karma = (TextView)header.findViewById(R.id.karma);
		TextView displayname = (TextView)header.findViewById(R.id.displayname);
		TextView nickname = (TextView)header.findViewById(R.id.nickname);
	
		editAvatar.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				takePicture();
				
			}
		});
    
		// Background and avatar both load bigImageUrl, each with its own display options.
		ImageLoader.getInstance().displayImage(user.bigImageUrl, background, ImageUtil.getDisplayBackgroundOptions(this));
		ImageLoader.getInstance().displayImage(user.bigImageUrl, avatar, ImageUtil.getDisplayLargerAvatarOptions(this));

		displayname.setText(user.displayName);
		nickname.setText("@" + user.nickName);
		karma.setText("Karma " + user.karma);
   		
		//4 buttons
		TextView posts = (TextView)header.findViewById(R.id.post_count);
		TextView views = (TextView)header.findViewById(R.id.view_count);
		TextView friends = (TextView)header.findViewById(R.id.friend_count);
		TextView fans = (TextView)header.findViewById(R.id.fan_count);
		
		posts.setText(String.valueOf(user.sylelinCount));
		views.setText(String.valueOf(user.profileViewCount));
		friends.setText(String.valueOf(user.friendsCount));
		fans.setText(String.valueOf(user.fansCount));
		
    

        adapter = new NewPersonalInfoAdapter();

        list.setAdapter(adapter);
	}
    
	private void updateUser(){
		UserListener listener = new UserListener() {
			
			@Override
			public void onUserFinish(UserResult result) {
				dim.setVisibility(View.INVISIBLE);
			}
			
			@Override
			public void onUserFail(UserResult result) {
				dim.setVisibility(View.INVISIBLE);
				
			}
			
			@Override
			public void onUserCancel(UserResult result) {
				dim.setVisibility(View.INVISIBLE);
			}
		};
		// The overlay is shown before the call, and each of the three callbacks hides it. It
		// therefore stays up until exactly one outcome is reported.
		dim.setVisibility(View.VISIBLE);
		User.getInstance(this).update(listener);
	}
	
	
	
	/********** list adapter **********/
	
	private class NewPersonalInfoAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			// Fixed at three rows. Positions 0, 1 and 2 match the cases in getView and in the
			// activity's onClick.
			return 3; 
		}

		@Override
		public Object getItem(int position) {
			// Rows are filled straight from user, so no item object is exposed.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled cell is reused. Every view in it is reset below, so it shows the right
			// row whatever it held before.
			if(convertView == null){
				convertView = inflater.inflate(R.layout.new_personal_info_cell, parent, false);
			}

		    TextView title = (TextView)convertView.findViewById(R.id.title);
			TextView text = (TextView)convertView.findViewById(R.id.text);
			EditText editText = (EditText)convertView.findViewById(R.id.edit_text);
			
			// This is the same flag as the edit button. "Edit" shows the TextView; any other label
			// shows the EditText.
			String editMode = edit.getText().toString();
			text.setVisibility(editMode.equalsIgnoreCase("Edit") ? View.VISIBLE : View.INVISIBLE);
			editText.setVisibility(editMode.equalsIgnoreCase("Edit") ? View.INVISIBLE : View.VISIBLE);
			
			// The tag carries the row position to the activity's onClick. Tapping the EditText
			// opens a dialog rather than editing in place.
			editText.setTag(new Integer(position));
			editText.setOnClickListener(NewPersonalSetting.this);
	
			switch (position) {
			case 0:
				title.setText(getString(R.string.full_name));
				text.setText(user.fullName);
				editText.setText(user.fullName);
				break;
			case 1:
				title.setText(getString(R.string.nick_name));
				text.setText(user.displayName);
				editText.setText(user.displayName);
				break;
			case 2:
				
				title.setText(getString(R.string.birthday));
				
				Calendar cal = Calendar.getInstance();
				cal.setTime(user.dateOfBirth);
				
				int year = cal.get(Calendar.YEAR);
				int month = cal.get(Calendar.MONTH);
				int day = cal.get(Calendar.DAY_OF_MONTH);

				// Calendar months are zero-based, hence month + 1. There is no zero padding, so 5
				// March 1990 gives "1990-3-5", the same format the date dialog writes back.
				String bDay = String.valueOf(year) + "-" + String.valueOf(month + 1) + "-" + String.valueOf(day);
				text.setText(bDay);
				editText.setText(bDay);
				
				
				break;

			default:
				break;
			}

			return convertView;
		}
	}
	
	@Override
	public void onClick(View view) {
		// The tag is the row position 0 to 2 set in getView, and the view is the tapped EditText.
		Integer i = (Integer)view.getTag();
		final EditText editText = (EditText)view;
		switch (i) {
		case 0:
			// The dialog is seeded with the current row text. Its confirm listener casts its view
			// to EditText. Only a non-empty value replaces the row text and user.fullName and is
			// put into Plurkers; an empty value changes nothing.
			SylelinDialog.showEditDialog(NewPersonalSetting.this, getString(R.string.full_name), editText.getText().toString(),
					getString(R.string.confirm), new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							EditText _edittext = (EditText)v;
							
							String newData = _edittext.getText().toString();
							if (!newData.isEmpty()){
								editText.setText(_edittext.getText().toString());
								user.fullName = editText.getText().toString();
								Plurkers.getInstance().put(user);
							}

						}
					}, getString(R.string.cancel), null);
			
			break;
			
		case 1:
			// This follows the same flow as row 0, but the nickname row edits user.displayName,
			// the same field shown as the header's display name.
			SylelinDialog.showEditDialog(NewPersonalSetting.this, getString(R.string.nick_name), editText.getText().toString(),
					getString(R.string.confirm), new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							EditText _edittext = (EditText)v;
							String newData = _edittext.getText().toString();
							if (!newData.isEmpty()){
								editText.setText(_edittext.getText().toString());
								user.displayName = editText.getText().toString();
								Plurkers.getInstance().put(user);
							}
						}
					}, getString(R.string.cancel), null);
	
			break;
		case 2:
			
			// The picker is seeded with the row's current "year-month-day" text.
			SylelinDialog.showDatePickerDialog(this, editText.getText().toString(), new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					DatePicker datePicker =  (DatePicker)v;
					int year = datePicker.getYear();
					int month = datePicker.getMonth();
					int day = datePicker.getDayOfMonth();
				
					String birthday = String.valueOf(year) + "-" + String.valueOf(month + 1) + "-" + String.valueOf(day);
					editText.setText(birthday);
					
					// Calendar.getInstance starts at the current time, so only year, month and day
					// are replaced. The stored date keeps the time of day at which it was picked.
					// This case sets user.dateOfBirth and the row text only, with no Plurkers.put.
					Calendar cal = Calendar.getInstance();
					cal.set(Calendar.YEAR, year);
					cal.set(Calendar.MONTH, month);
					cal.set(Calendar.DAY_OF_MONTH, day);
					
					user.dateOfBirth = cal.getTime();
				}

			}, null);
			break;
		default:
			break;
		}
		
	}
	
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for REQUEST_CAMERA with a known path starts the upload. Any other
        // request code or result clears the path.
        if (REQUEST_CAMERA == requestCode && RESULT_OK == resultCode) {
			if (this.takedPicturePath != null) {
				dim.setVisibility(View.VISIBLE);
				
				User.getInstance(this).updatePicture(takedPicturePath, new UserListener() {
					
					@Override
					public void onUserFinish(UserResult result) {
						// The new image URL goes into the shared user, which is then handed back
						// to User.
						user.bigImageUrl = result.user.bigImageUrl;
						User.getInstance(NewPersonalSetting.this).setUser(user);
						
						ImageView avatar = (ImageView)header.findViewById(R.id.avatar);
				        // The avatar is reloaded with getDisplayAvatarOptions, not the
				        // larger-avatar options used in setList.
				        ImageLoader.getInstance().displayImage(user.bigImageUrl, avatar, ImageUtil.getDisplayAvatarOptions(NewPersonalSetting.this));

				        ImageView background = (ImageView)header.findViewById(R.id.background);
						ImageLoader.getInstance().displayImage(user.bigImageUrl, background, ImageUtil.getDisplayBackgroundOptions(NewPersonalSetting.this));
						
						adapter.notifyDataSetChanged();
						dim.setVisibility(View.INVISIBLE);
					}
					
					@Override
					public void onUserFail(UserResult result) {
						dim.setVisibility(View.INVISIBLE);
					}
					
					@Override
					public void onUserCancel(UserResult result) {
						dim.setVisibility(View.INVISIBLE);
					}
				});
			}
    	}else {
    		takedPicturePath = null;
    	}
    }
	
    private void takePicture() {
    	// On a device without a camera, tapping the avatar does nothing.
    	if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
    		// createImageFile also records takedPicturePath, so it has to run before the camera is
    		// started.
    		File f = createImageFile();
    		if (f != null) {
    			Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    			// The camera app writes the image to this content URI. The path is kept in
    			// takedPicturePath, since the result Intent is not read.
    			takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", f));
    			startActivityForResult(takePictureIntent, REQUEST_CAMERA);
    		}
    	}
    }
    
    private File getPhotoDir() {
        // Uses the app's external pictures dir when external storage is mounted or not removable,
        // otherwise (or when that dir is unavailable) the internal files dir.
        File externalDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        String path = (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) && externalDir != null ?
                        externalDir.getPath() :
                        getFilesDir().getPath();
    	return new File(path);
    }

    @SuppressLint("SimpleDateFormat")
    private File createImageFile() {
        // The yyyyMMdd_HHmmss pattern gives a 15-character name plus ".jpg", so two pictures taken
        // in the same second share a name. The file is not created here; the camera app writes it.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = timeStamp + ".jpg";

        File image = new File(getPhotoDir().getAbsolutePath(), imageFileName);
        takedPicturePath = image.getAbsolutePath();
        
        return image;
    }
    
}
