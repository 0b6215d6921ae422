/*
 * Drives a screen for editing the signed-in user's personal profile. onCreate builds the choice
 * lists (labels, relationships, countries) and the name-colour palette. On the first onStart,
 * loadUserProfile copies the stored profile into the activity's public working fields.
 * updateSaveVisibility compares those working fields with the stored profile to show or hide the
 * Save button. Two side flows share the same activity state: pickPhoto, onRequestPermissionsResult
 * and onActivityResult pick and upload a picture, while loadBigImage and onResponse fetch the
 * background image under a request token that onDestroy cancels.
 */
package com.sylelin.android.ui.setting;

import app.adapter.ColorPaletteHolder;

import app.profile.more.ProfileHeader;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.n2_2;
import com.sylelin.android.R;
import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.plurker.PlurkerBirthday;
import com.sylelin.android.data.plurker.PlurkerCountry;
import com.sylelin.android.data.user.User;
import com.sylelin.android.data.user.UserObject;
import com.sylelin.android.kotlin.photo.PhotoSelectorActivity;
import com.sylelin.android.kotlin.view.SylelinLoadingView;

import app.blocklist.PersonalPageAdapter;
import app.blocklist.SlideTransitionActivity;
import app.blocklist.DispatchListener;
import app.blocklist.BoundingBox;

import java.util.ArrayList;
import java.util.Iterator;

import filter.CliqueFilter;
import filter.CliqueFilterAdapter;

import androidx.core.content.ContextCompat;

import androidx.core.app.ActivityCompat;

import app.editor.input2.ThemeColors2;
import app.editor.input2.TopBarController;

import app.sheet.ItemListView;

import app.image2.ResponseListener;
import app.image2.ImageItem;
import app.image2.ImageLoader;
import app.image2.ImageLoadTask;

import app.callbacks.NotificationParams;

import java.util.Iterator;
import palette.ColorMap;
import java.util.Set;

/**
 * Implements ResponseListener so that the ImageLoader request started in loadBigImage reports back
 * through onResponse with this activity as the listener.
 */
public class PersonalPage extends SlideTransitionActivity implements ResponseListener {
    /**
     * Passed as the first argument to the DispatchListener built in onActivityResult when the
     * picked photo is uploaded.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Reused scratch list of permissions still missing; pickPhoto clears and refills it on each
     * call before deciding whether to ask for permissions or open the photo selector.
     */
    public final ArrayList pendingPermissions = new ArrayList<>();
    public PersonalPageAdapter adapter;
    public String[] colorNames;
    public ColorPaletteHolder colorPicker;
    public ColorMap colorMap;
    public Plurker plurker;
    /**
     * URL of the last background image loadBigImage acted on; it starts empty, so the first call
     * with a non-empty bigImageUrl always differs and starts a load.
     */
    public String loadedImageUrl = "";
    public String fullName = "";
    public String displayName = "";
    /**
     * Stays -1, like gender, until loadUserProfile copies the stored value in.
     */
    public int birthdayPrivacy = -1;
    public PlurkerBirthday birthday;
    public String colorName;
    /**
     * Colour name matched at load time; the stored profile keeps a hex colour rather than a name,
     * so updateSaveVisibility compares colorName against this snapshot to detect a colour change.
     */
    public String originalColor;
    public String relationship;
    public int gender = -1;
    public String about = "";
    public boolean changed = false;
    /**
     * Null until loadUserProfile runs, because loadUserProfile always assigns an entry from the
     * country list; onStart relies on this to load only once.
     */
    public PlurkerCountry country;
    public String city;
    public String region;
    /**
     * Built in onCreate: pointD holds PlurkerCountry entries, pointC holds their titles in the
     * same order, pointB holds relationship keys and pointA holds their display strings after a
     * leading label.
     */
    public BoundingBox countryOptions = null;
    /**
     * Null while there is no background picture; onResponse sets it from the loaded bitmap and
     * loadBigImage clears it when the URL is empty.
     */
    public BitmapDrawable backgroundImage;
    public ItemListView pendingSettings = null;
    public RecyclerView recyclerView;
    public SylelinLoadingView loadingView;
    /**
     * Non-null while a background-image request is outstanding; the same object is handed to the
     * ImageLoadTask and later to cancel in onDestroy.
     */
    public Object imageRequestToken;
    public TopBarController toolbar;
    public UserObject userObject;

    /**
     * Starts at most one background-image request at a time, and only when bigImageUrl has changed
     * since the last call; an empty URL clears the picture instead of loading.
     */
    public final void loadBigImage() {
        // While a request is in flight, the call does nothing, so repeated calls cannot queue
        // duplicate loads.
        if (this.imageRequestToken == null) {
            // The URL is recorded before the empty check, so a second call with the same empty URL
            // does not notify the adapter again.
            if (!loadedImageUrl.equals(plurker.bigImageUrl)) {
                loadedImageUrl = plurker.bigImageUrl;
                if (!loadedImageUrl.isEmpty()) {
                    // A fresh Object serves only as an identity token; the loader receives it in
                    // the task, and the same reference is kept for cancellation.
                    Object obj = new Object();
                    ImageLoader.getInstance(this).load(new ImageLoadTask(plurker.bigImageUrl, this, 6, obj));
                    this.imageRequestToken = obj;
                    return;
                }
                // An empty URL means no picture, so the drawable is dropped and the list redrawn
                // without it.
                backgroundImage = null;
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Copies each editable field from the stored profile into the working fields and resolves the
     * colour name and country entry; it needs colorMap and countryOptions, which onCreate builds
     * before onStart calls this.
     */
    public final void loadUserProfile() {
        // Re-reads the profile from User.INSTANCE, replacing the plurker reference that onCreate
        // took from the user object.
        plurker = User.INSTANCE.getUser();
        fullName = plurker.fullName;
        displayName = plurker.displayName;
        gender = plurker.gender;
        birthdayPrivacy = plurker.birthdayPrivacy;
        birthday = PlurkerBirthday.newInstance(plurker.plurkerBirthday);
        // When the stored birthday cannot be turned into a PlurkerBirthday, 1970-01-01 is used; if
        // that constructor throws, the exception is swallowed and birthday stays null.
        if (birthday == null) {
            try {
                birthday = new PlurkerBirthday(1970, 1, 1);
            } catch (Exception ignored) {
            }
        }
        // nameColor must be a base-16 string; for example "0" parses to 0, and a value that is not
        // hex makes parseInt throw NumberFormatException.
        int nameColorInt = Integer.parseInt(plurker.nameColor, 16);
        // Find the palette entry matching the user's name color, falling back to "default".
        String nameColor = "default";
        // Linear search by value through the palette; with the entries put in onCreate, a parsed 0
        // matches only "default", and any colour not in the map also falls back to "default".
        Iterator it = ((Set) colorMap.keySet()).iterator();
        while (true) {
            Iterator album = it;
            if (!album.hasNext()) {
                break;
            }
            String str = (String) album.next();
            if (((Integer) colorMap.get(str)).intValue() == nameColorInt) {
                nameColor = str;
                break;
            }
        }
        colorName = nameColor;
        relationship = plurker.relationship;
        // Entry 0 is the PlurkerCountry with id 0 that onCreate adds first, so a countryId
        // matching no entry leaves that first entry selected.
        country = (PlurkerCountry) ((ArrayList) countryOptions.pointD).get(0);
        for (PlurkerCountry next : (ArrayList<PlurkerCountry>) countryOptions.pointD) {
            if (next.id == plurker.countryId) {
                country = next;
                break;
            }
        }
        city = plurker.city;
        region = plurker.region;
        // The snapshot is taken after colorName is resolved, so right after loading the two are
        // equal and the Save button stays hidden.
        originalColor = colorName;
        about = plurker.about;
    }


    /**
     * Collects the permissions that are not yet granted for this API level; if any are missing it
     * asks for them and stops, otherwise it opens the single-photo selector.
     */
    public final void pickPhoto() {
        // Clearing first keeps stale entries from an earlier attempt out of the request.
        pendingPermissions.clear();
        int sdkInt = Build.VERSION.SDK_INT;
        // checkSelfPermission returns 0 for granted, so != 0 means missing. Storage read is needed
        // only below API 33, where READ_MEDIA_IMAGES does not exist.
        if (sdkInt < 33 && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != 0) {
            pendingPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        // Write access is asked for only up to API 28; on API 27, for example, both storage
        // permissions and the camera may be requested together.
        if (sdkInt <= 28 && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != 0) {
            pendingPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != 0) {
            pendingPermissions.add(Manifest.permission.CAMERA);
        }
        // From API 33 on, image reading uses READ_MEDIA_IMAGES in place of the storage read
        // permission checked above.
        if (sdkInt >= 33 && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != 0) {
            pendingPermissions.add(Manifest.permission.READ_MEDIA_IMAGES);
        }
        if (!pendingPermissions.isEmpty()) {
            // Request code 0; the answer arrives in onRequestPermissionsResult, which calls
            // pickPhoto again so the check repeats with fresh results.
            ActivityCompat.requestPermissions(this, (String[]) pendingPermissions.toArray(new String[pendingPermissions.size()]), 0);
            return;
        }
        Intent intent = new Intent(this, PhotoSelectorActivity.class);
        intent.putExtra("multi_selection", false);
        // Request code 1 is the value onActivityResult checks before reading the chosen photo.
        startActivityForResult(intent, 1);
    }


    // Shows the save button only when an edited field differs from the stored profile.
    public final void updateSaveVisibility() {
        // z stays true only when every working field equals its stored counterpart; for example,
        // changing only city from "Taipei" to "Tainan" makes the city test fail, z becomes false
        // and the button shows.
        boolean z = true;
        if (!(fullName.equals(plurker.fullName) && displayName.equals(plurker.displayName) && this.birthdayPrivacy == plurker.birthdayPrivacy && this.birthday.compareDayAndYear(plurker.plurkerBirthday) && this.colorName.equals(this.originalColor) && this.about.equals(plurker.about) && this.gender == plurker.gender && relationship.equals(plurker.relationship) && this.country.id == plurker.countryId && city.equals(plurker.city) && region.equals(plurker.region))) {
            z = false;
        }
        // 0 is View.VISIBLE and 8 is View.GONE, so the button shows exactly when something
        // differs.
        toolbar.actionButton.setVisibility(!z ? 0 : 8);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1 matches the request started in pickPhoto, and -1 is RESULT_OK; a cancelled selection
        // is ignored.
        if (requestCode == 1 && resultCode == -1) {
            ArrayList parcelableArrayListExtra = data.getParcelableArrayListExtra("selected_photo");
            // The selector runs with multi_selection false, so only the first Uri in the list is
            // used; a missing or empty list does nothing.
            if (parcelableArrayListExtra != null && !parcelableArrayListExtra.isEmpty()) {
                Uri uri = (Uri) parcelableArrayListExtra.get(0);
                loadingView.setVisibility(View.VISIBLE);
                // The loading view is made visible before the upload call, so it covers the screen
                // while the update runs.
                User.INSTANCE.updatePicture(this, uri, new DispatchListener(DEFAULT_INDEX, this));
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userObject = User.INSTANCE.getUserObject();
        // Used only by loadBigImage here; loadUserProfile replaces it with
        // User.INSTANCE.getUser().
        plurker = this.userObject.plurker;
        // A single BoundingBox carries every choice list the adapter needs, in its image and point
        // fields.
        BoundingBox boundingBox = new BoundingBox();
        boundingBox.image = new ArrayList();
        boundingBox.pointA = new ArrayList();
        boundingBox.pointB = new ArrayList();
        boundingBox.pointC = new ArrayList();
        boundingBox.minX = 0;
        boundingBox.maxX = 0;
        boundingBox.minY = 0;
        boundingBox.maxY = 1;
        // Country entries are appended below, ordered by name rather than by id; loadUserProfile
        // searches this list by id.
        boundingBox.pointD = new ArrayList(239);
        ((ArrayList) boundingBox.image).add(getString(2131886686));
        ((ArrayList) boundingBox.image).add(getString(2131886490));
        ((ArrayList) boundingBox.image).add(getString(2131886836));
        ((ArrayList) boundingBox.pointB).addAll(ProfileHeader.RELATIONSHIPS.keySet());
        ((ArrayList) boundingBox.pointA).add(getString(2131886833));
        // pointA already holds one leading label, so each relationship string sits one index after
        // its key in pointB; a key whose lookup gives null adds no string.
        Iterator it = ((ArrayList) boundingBox.pointB).iterator();
        while (it.hasNext()) {
            Integer num = (Integer) ProfileHeader.RELATIONSHIPS.get((String) it.next());
            if (num != null) {
                ((ArrayList) boundingBox.pointA).add(getString(num.intValue()));
            }
        }
        ((ArrayList) boundingBox.pointD).add(new PlurkerCountry(0, getString(2131886833)));
        // These calls append to the same pointD list that the loop below reads back as
        // PlurkerCountry items, after the id-0 entry added above.
        n2_2.q(3, "Afghanistan", (ArrayList) boundingBox.pointD);
        n2_2.q(5, "Albania", (ArrayList) boundingBox.pointD);
        n2_2.q(48, "Algeria", (ArrayList) boundingBox.pointD);
        n2_2.q(190, "American Samoa", (ArrayList) boundingBox.pointD);
        n2_2.q(1, "Andorra", (ArrayList) boundingBox.pointD);
        n2_2.q(7, "Angola", (ArrayList) boundingBox.pointD);
        n2_2.q(187, "Anguilla", (ArrayList) boundingBox.pointD);
        n2_2.q(189, "Antarctica", (ArrayList) boundingBox.pointD);
        n2_2.q(4, "Antigua and Barbuda", (ArrayList) boundingBox.pointD);
        n2_2.q(8, "Argentina", (ArrayList) boundingBox.pointD);
        n2_2.q(6, "Armenia", (ArrayList) boundingBox.pointD);
        n2_2.q(191, "Aruba", (ArrayList) boundingBox.pointD);
        n2_2.q(10, "Australia", (ArrayList) boundingBox.pointD);
        n2_2.q(9, "Austria", (ArrayList) boundingBox.pointD);
        n2_2.q(11, "Azerbaijan", (ArrayList) boundingBox.pointD);
        n2_2.q(25, "Bahamas", (ArrayList) boundingBox.pointD);
        n2_2.q(18, "Bahrain", (ArrayList) boundingBox.pointD);
        n2_2.q(14, "Bangladesh", (ArrayList) boundingBox.pointD);
        n2_2.q(13, "Barbados", (ArrayList) boundingBox.pointD);
        n2_2.q(28, "Belarus", (ArrayList) boundingBox.pointD);
        n2_2.q(15, "Belgium", (ArrayList) boundingBox.pointD);
        n2_2.q(29, "Belize", (ArrayList) boundingBox.pointD);
        n2_2.q(20, "Benin", (ArrayList) boundingBox.pointD);
        n2_2.q(21, "Bermuda", (ArrayList) boundingBox.pointD);
        n2_2.q(26, "Bhutan", (ArrayList) boundingBox.pointD);
        n2_2.q(23, "Bolivia", (ArrayList) boundingBox.pointD);
        n2_2.q(12, "Bosnia and Herzegovina", (ArrayList) boundingBox.pointD);
        n2_2.q(27, "Botswana", (ArrayList) boundingBox.pointD);
        n2_2.q(24, "Brazil", (ArrayList) boundingBox.pointD);
        n2_2.q(203, "British Indian Ocean Territory", (ArrayList) boundingBox.pointD);
        n2_2.q(22, "Brunei Darussalam", (ArrayList) boundingBox.pointD);
        n2_2.q(17, "Bulgaria", (ArrayList) boundingBox.pointD);
        n2_2.q(16, "Burkina Faso", (ArrayList) boundingBox.pointD);
        n2_2.q(19, "Burundi", (ArrayList) boundingBox.pointD);
        n2_2.q(88, "Cambodia", (ArrayList) boundingBox.pointD);
        n2_2.q(35, "Cameroon", (ArrayList) boundingBox.pointD);
        n2_2.q(30, "Canada", (ArrayList) boundingBox.pointD);
        n2_2.q(40, "Cape Verde", (ArrayList) boundingBox.pointD);
        n2_2.q(95, "Cayman Islands", (ArrayList) boundingBox.pointD);
        n2_2.q(31, "Central African Republic", (ArrayList) boundingBox.pointD);
        n2_2.q(162, "Chad", (ArrayList) boundingBox.pointD);
        n2_2.q(34, "Chile", (ArrayList) boundingBox.pointD);
        n2_2.q(36, "China", (ArrayList) boundingBox.pointD);
        n2_2.q(194, "Christmas Island", (ArrayList) boundingBox.pointD);
        n2_2.q(192, "Cocos (Keeling) Islands", (ArrayList) boundingBox.pointD);
        n2_2.q(37, "Colombia", (ArrayList) boundingBox.pointD);
        n2_2.q(90, "Comoros", (ArrayList) boundingBox.pointD);
        n2_2.q(32, "Congo", (ArrayList) boundingBox.pointD);
        n2_2.q(230, "Congo, The Democratic Republic of the", (ArrayList) boundingBox.pointD);
        n2_2.q(193, "Cook Islands", (ArrayList) boundingBox.pointD);
        n2_2.q(38, "Costa Rica", (ArrayList) boundingBox.pointD);
        n2_2.q(233, "Cote d'Ivoire, Republic of", (ArrayList) boundingBox.pointD);
        n2_2.q(72, "Croatia (Hrvatska)", (ArrayList) boundingBox.pointD);
        n2_2.q(39, "Cuba", (ArrayList) boundingBox.pointD);
        n2_2.q(41, "Cyprus", (ArrayList) boundingBox.pointD);
        n2_2.q(42, "Czech Republic", (ArrayList) boundingBox.pointD);
        n2_2.q(45, "Denmark", (ArrayList) boundingBox.pointD);
        n2_2.q(44, "Djibouti", (ArrayList) boundingBox.pointD);
        n2_2.q(46, "Dominica", (ArrayList) boundingBox.pointD);
        n2_2.q(47, "Dominican Republic", (ArrayList) boundingBox.pointD);
        n2_2.q(49, "Ecuador", (ArrayList) boundingBox.pointD);
        n2_2.q(51, "Egypt", (ArrayList) boundingBox.pointD);
        n2_2.q(159, "El Salvador", (ArrayList) boundingBox.pointD);
        n2_2.q(66, "Equatorial Guinea", (ArrayList) boundingBox.pointD);
        n2_2.q(196, "Eritrea", (ArrayList) boundingBox.pointD);
        n2_2.q(50, "Estonia", (ArrayList) boundingBox.pointD);
        n2_2.q(53, "Ethiopia", (ArrayList) boundingBox.pointD);
        n2_2.q(197, "Falkland Islands (Malvinas)", (ArrayList) boundingBox.pointD);
        n2_2.q(234, "Faroe Islands", (ArrayList) boundingBox.pointD);
        n2_2.q(55, "Fiji", (ArrayList) boundingBox.pointD);
        n2_2.q(54, "Finland", (ArrayList) boundingBox.pointD);
        n2_2.q(57, "France", (ArrayList) boundingBox.pointD);
        n2_2.q(198, "French Guiana", (ArrayList) boundingBox.pointD);
        n2_2.q(211, "French Polynesia", (ArrayList) boundingBox.pointD);
        n2_2.q(221, "French Southern Territories", (ArrayList) boundingBox.pointD);
        n2_2.q(58, "Gabon", (ArrayList) boundingBox.pointD);
        n2_2.q(64, "Gambia", (ArrayList) boundingBox.pointD);
        n2_2.q(61, "Georgia", (ArrayList) boundingBox.pointD);
        n2_2.q(43, "Germany", (ArrayList) boundingBox.pointD);
        n2_2.q(62, "Ghana", (ArrayList) boundingBox.pointD);
        n2_2.q(199, "Gibraltar", (ArrayList) boundingBox.pointD);
        n2_2.q(67, "Greece", (ArrayList) boundingBox.pointD);
        n2_2.q(63, "Greenland", (ArrayList) boundingBox.pointD);
        n2_2.q(60, "Grenada", (ArrayList) boundingBox.pointD);
        n2_2.q(200, "Guadeloupe", (ArrayList) boundingBox.pointD);
        n2_2.q(201, "Guam", (ArrayList) boundingBox.pointD);
        n2_2.q(68, "Guatemala", (ArrayList) boundingBox.pointD);
        n2_2.q(65, "Guinea", (ArrayList) boundingBox.pointD);
        n2_2.q(69, "Guinea-Bissau", (ArrayList) boundingBox.pointD);
        n2_2.q(70, "Guyana", (ArrayList) boundingBox.pointD);
        n2_2.q(73, "Haiti", (ArrayList) boundingBox.pointD);
        n2_2.q(71, "Honduras", (ArrayList) boundingBox.pointD);
        n2_2.q(202, "Hong Kong", (ArrayList) boundingBox.pointD);
        n2_2.q(74, "Hungary", (ArrayList) boundingBox.pointD);
        n2_2.q(81, "Iceland", (ArrayList) boundingBox.pointD);
        n2_2.q(78, "India", (ArrayList) boundingBox.pointD);
        n2_2.q(75, "Indonesia", (ArrayList) boundingBox.pointD);
        n2_2.q(80, "Iran", (ArrayList) boundingBox.pointD);
        n2_2.q(79, "Iraq", (ArrayList) boundingBox.pointD);
        n2_2.q(76, "Ireland", (ArrayList) boundingBox.pointD);
        n2_2.q(77, "Israel", (ArrayList) boundingBox.pointD);
        n2_2.q(82, "Italy", (ArrayList) boundingBox.pointD);
        n2_2.q(83, "Jamaica", (ArrayList) boundingBox.pointD);
        n2_2.q(85, "Japan", (ArrayList) boundingBox.pointD);
        n2_2.q(84, "Jordan", (ArrayList) boundingBox.pointD);
        n2_2.q(96, "Kazakhstan", (ArrayList) boundingBox.pointD);
        n2_2.q(86, "Kenya", (ArrayList) boundingBox.pointD);
        n2_2.q(89, "Kiribati", (ArrayList) boundingBox.pointD);
        n2_2.q(92, "Korea, Democratic People's Republic Of", (ArrayList) boundingBox.pointD);
        n2_2.q(93, "Korea, Republic Of", (ArrayList) boundingBox.pointD);
        n2_2.q(94, "Kuwait", (ArrayList) boundingBox.pointD);
        n2_2.q(87, "Kyrgyzstan", (ArrayList) boundingBox.pointD);
        n2_2.q(97, "Laos", (ArrayList) boundingBox.pointD);
        n2_2.q(106, "Latvia", (ArrayList) boundingBox.pointD);
        n2_2.q(98, "Lebanon", (ArrayList) boundingBox.pointD);
        n2_2.q(103, "Lesotho", (ArrayList) boundingBox.pointD);
        n2_2.q(102, "Liberia", (ArrayList) boundingBox.pointD);
        n2_2.q(107, "Libya", (ArrayList) boundingBox.pointD);
        n2_2.q(100, "Liechtenstein", (ArrayList) boundingBox.pointD);
        n2_2.q(104, "Lithuania", (ArrayList) boundingBox.pointD);
        n2_2.q(105, "Luxembourg", (ArrayList) boundingBox.pointD);
        n2_2.q(116, "Macau", (ArrayList) boundingBox.pointD);
        n2_2.q(112, "Macedonia", (ArrayList) boundingBox.pointD);
        n2_2.q(111, "Madagascar", (ArrayList) boundingBox.pointD);
        n2_2.q(121, "Malawi", (ArrayList) boundingBox.pointD);
        n2_2.q(123, "Malaysia", (ArrayList) boundingBox.pointD);
        n2_2.q(120, "Maldives", (ArrayList) boundingBox.pointD);
        n2_2.q(113, "Mali", (ArrayList) boundingBox.pointD);
        n2_2.q(207, "Malta", (ArrayList) boundingBox.pointD);
        n2_2.q(204, "Marshall Islands", (ArrayList) boundingBox.pointD);
        n2_2.q(206, "Martinique", (ArrayList) boundingBox.pointD);
        n2_2.q(117, "Mauritania", (ArrayList) boundingBox.pointD);
        n2_2.q(119, "Mauritius", (ArrayList) boundingBox.pointD);
        n2_2.q(229, "Mayotte", (ArrayList) boundingBox.pointD);
        n2_2.q(122, "Mexico", (ArrayList) boundingBox.pointD);
        n2_2.q(56, "Micronesia", (ArrayList) boundingBox.pointD);
        n2_2.q(110, "Moldova", (ArrayList) boundingBox.pointD);
        n2_2.q(109, "Monaco", (ArrayList) boundingBox.pointD);
        n2_2.q(115, "Mongolia", (ArrayList) boundingBox.pointD);
        n2_2.q(232, "Montenegro", (ArrayList) boundingBox.pointD);
        n2_2.q(118, "Montserrat", (ArrayList) boundingBox.pointD);
        n2_2.q(108, "Morocco", (ArrayList) boundingBox.pointD);
        n2_2.q(124, "Mozambique", (ArrayList) boundingBox.pointD);
        n2_2.q(114, "Myanmar", (ArrayList) boundingBox.pointD);
        n2_2.q(125, "Namibia", (ArrayList) boundingBox.pointD);
        n2_2.q(132, "Nauru", (ArrayList) boundingBox.pointD);
        n2_2.q(131, "Nepal", (ArrayList) boundingBox.pointD);
        n2_2.q(129, "Netherlands", (ArrayList) boundingBox.pointD);
        n2_2.q(188, "Netherlands Antilles", (ArrayList) boundingBox.pointD);
        n2_2.q(208, "New Caledonia", (ArrayList) boundingBox.pointD);
        n2_2.q(133, "New Zealand (Aotearoa)", (ArrayList) boundingBox.pointD);
        n2_2.q(128, "Nicaragua", (ArrayList) boundingBox.pointD);
        n2_2.q(126, "Niger", (ArrayList) boundingBox.pointD);
        n2_2.q(127, "Nigeria", (ArrayList) boundingBox.pointD);
        n2_2.q(210, "Niue", (ArrayList) boundingBox.pointD);
        n2_2.q(209, "Norfolk Island", (ArrayList) boundingBox.pointD);
        n2_2.q(205, "Northern Mariana Islands", (ArrayList) boundingBox.pointD);
        n2_2.q(130, "Norway", (ArrayList) boundingBox.pointD);
        n2_2.q(134, "Oman", (ArrayList) boundingBox.pointD);
        n2_2.q(139, "Pakistan", (ArrayList) boundingBox.pointD);
        n2_2.q(215, "Palau", (ArrayList) boundingBox.pointD);
        n2_2.q(214, "Palestine", (ArrayList) boundingBox.pointD);
        n2_2.q(135, "Panama", (ArrayList) boundingBox.pointD);
        n2_2.q(137, "Papua New Guinea", (ArrayList) boundingBox.pointD);
        n2_2.q(142, "Paraguay", (ArrayList) boundingBox.pointD);
        n2_2.q(136, "Peru", (ArrayList) boundingBox.pointD);
        n2_2.q(138, "Philippines", (ArrayList) boundingBox.pointD);
        n2_2.q(140, "Poland", (ArrayList) boundingBox.pointD);
        n2_2.q(141, "Portugal", (ArrayList) boundingBox.pointD);
        n2_2.q(213, "Puerto Rico", (ArrayList) boundingBox.pointD);
        n2_2.q(143, "Qatar", (ArrayList) boundingBox.pointD);
        n2_2.q(216, "Reunion", (ArrayList) boundingBox.pointD);
        n2_2.q(144, "Romania", (ArrayList) boundingBox.pointD);
        n2_2.q(145, "Russian Federation", (ArrayList) boundingBox.pointD);
        n2_2.q(146, "Rwanda", (ArrayList) boundingBox.pointD);
        n2_2.q(91, "Saint Kitts and Nevis", (ArrayList) boundingBox.pointD);
        n2_2.q(99, "Saint Lucia", (ArrayList) boundingBox.pointD);
        n2_2.q(177, "Saint Vincent and the Grenadines", (ArrayList) boundingBox.pointD);
        n2_2.q(181, "Samoa", (ArrayList) boundingBox.pointD);
        n2_2.q(154, "San Marino", (ArrayList) boundingBox.pointD);
        n2_2.q(158, "Sao Tome and Principe", (ArrayList) boundingBox.pointD);
        n2_2.q(147, "Saudi Arabia", (ArrayList) boundingBox.pointD);
        n2_2.q(235, "Second life", (ArrayList) boundingBox.pointD);
        n2_2.q(155, "Senegal", (ArrayList) boundingBox.pointD);
        n2_2.q(231, "Serbia", (ArrayList) boundingBox.pointD);
        n2_2.q(148, "Seychelles", (ArrayList) boundingBox.pointD);
        n2_2.q(153, "Sierra Leone", (ArrayList) boundingBox.pointD);
        n2_2.q(217, "Singapore", (ArrayList) boundingBox.pointD);
        n2_2.q(152, "Slovak Republic", (ArrayList) boundingBox.pointD);
        n2_2.q(218, "Slovenia", (ArrayList) boundingBox.pointD);
        n2_2.q(156, "Somalia", (ArrayList) boundingBox.pointD);
        n2_2.q(183, "South Africa", (ArrayList) boundingBox.pointD);
        n2_2.q(52, "Spain", (ArrayList) boundingBox.pointD);
        n2_2.q(101, "Sri Lanka", (ArrayList) boundingBox.pointD);
        n2_2.q(151, "St. Helena", (ArrayList) boundingBox.pointD);
        n2_2.q(212, "St. Pierre and Miquelon", (ArrayList) boundingBox.pointD);
        n2_2.q(149, "Sudan", (ArrayList) boundingBox.pointD);
        n2_2.q(157, "Suriname", (ArrayList) boundingBox.pointD);
        n2_2.q(219, "Svalbard and Jan Mayen Islands", (ArrayList) boundingBox.pointD);
        n2_2.q(161, "Swaziland", (ArrayList) boundingBox.pointD);
        n2_2.q(150, "Sweden", (ArrayList) boundingBox.pointD);
        n2_2.q(33, "Switzerland", (ArrayList) boundingBox.pointD);
        n2_2.q(160, "Syria", (ArrayList) boundingBox.pointD);
        n2_2.q(170, "Taiwan", (ArrayList) boundingBox.pointD);
        n2_2.q(222, "Tajikistan", (ArrayList) boundingBox.pointD);
        n2_2.q(171, "Tanzania", (ArrayList) boundingBox.pointD);
        n2_2.q(164, "Thailand", (ArrayList) boundingBox.pointD);
        n2_2.q(237, "Timor-Leste", (ArrayList) boundingBox.pointD);
        n2_2.q(163, "Togo", (ArrayList) boundingBox.pointD);
        n2_2.q(223, "Tokelau", (ArrayList) boundingBox.pointD);
        n2_2.q(167, "Tonga", (ArrayList) boundingBox.pointD);
        n2_2.q(169, "Trinidad and Tobago", (ArrayList) boundingBox.pointD);
        n2_2.q(166, "Tunisia", (ArrayList) boundingBox.pointD);
        n2_2.q(168, "Turkey", (ArrayList) boundingBox.pointD);
        n2_2.q(165, "Turkmenistan", (ArrayList) boundingBox.pointD);
        n2_2.q(220, "Turks and Caicos Islands", (ArrayList) boundingBox.pointD);
        n2_2.q(224, "Tuvalu", (ArrayList) boundingBox.pointD);
        n2_2.q(173, "Uganda", (ArrayList) boundingBox.pointD);
        n2_2.q(172, "Ukraine", (ArrayList) boundingBox.pointD);
        n2_2.q(2, "United Arab Emirates", (ArrayList) boundingBox.pointD);
        n2_2.q(59, "United Kingdom", (ArrayList) boundingBox.pointD);
        n2_2.q(174, "United States", (ArrayList) boundingBox.pointD);
        n2_2.q(175, "Uruguay", (ArrayList) boundingBox.pointD);
        n2_2.q(176, "Uzbekistan", (ArrayList) boundingBox.pointD);
        n2_2.q(180, "Vanuatu", (ArrayList) boundingBox.pointD);
        n2_2.q(225, "Vatican City State (Holy See)", (ArrayList) boundingBox.pointD);
        n2_2.q(178, "Venezuela", (ArrayList) boundingBox.pointD);
        n2_2.q(179, "Viet Nam", (ArrayList) boundingBox.pointD);
        n2_2.q(226, "Virgin Islands (British)", (ArrayList) boundingBox.pointD);
        n2_2.q(227, "Virgin Islands (U.S.)", (ArrayList) boundingBox.pointD);
        n2_2.q(228, "Wallis and Futuna Islands", (ArrayList) boundingBox.pointD);
        n2_2.q(195, "Western Sahara", (ArrayList) boundingBox.pointD);
        n2_2.q(236, "World of Warcraft", (ArrayList) boundingBox.pointD);
        n2_2.q(182, "Yemen", (ArrayList) boundingBox.pointD);
        n2_2.q(184, "Zambia", (ArrayList) boundingBox.pointD);
        n2_2.q(186, "Zimbabwe", (ArrayList) boundingBox.pointD);
        // pointC is filled in the same order as pointD, so index i in the titles names the same
        // country as index i in the entries.
        Iterator it2 = ((ArrayList) boundingBox.pointD).iterator();
        while (it2.hasNext()) {
            PlurkerCountry next = (PlurkerCountry) it2.next();
            ((ArrayList) boundingBox.pointC).add(next.title);
        }
        // Published only after the list is complete, which loadUserProfile needs for its index-0
        // default.
        countryOptions = boundingBox;
        // Order of the names offered to the colour picker; every name also has a key in colorMap
        // below.
        colorNames = new String[]{
                "default", "red", "green", "blue", "pink", "gold", "lightblue", "lightgreen", "orange", "purple"};
        // Maps each colour name to an int that loadUserProfile compares with the parsed hex
        // nameColor; only "default" maps to 0.
        colorMap = new ColorMap(10);
        this.colorMap.put("default", 0);
        this.colorMap.put("red", 14946855);
        this.colorMap.put("green", 695319);
        this.colorMap.put("blue", 2254038);
        this.colorMap.put("pink", 16754074);
        this.colorMap.put("gold", 15249207);
        this.colorMap.put("lightblue", 6538963);
        this.colorMap.put("lightgreen", 8833647);
        this.colorMap.put("orange", 16751461);
        this.colorMap.put("purple", 12226494);
        // The layout must be inflated before any findViewById call below, or those lookups find
        // nothing.
        setContentView(R.layout.activity_personal_page);
        // The picker gets the same name array and map that loadUserProfile uses, so its names
        // match colorName values.
        colorPicker = new ColorPaletteHolder(findViewById(android.R.id.content), this.colorNames, this.colorMap, this);
        recyclerView = findViewById(R.id.personal_page_setting_recyclerview);
        recyclerView.setBackgroundColor(ThemeColors2.theme.getColor("table.background"));
        loadingView = findViewById(R.id.loadingView);
        // The toolbar's actionButton becomes the Save button; onStart and updateSaveVisibility
        // show or hide it.
        toolbar = new TopBarController(this, findViewById(android.R.id.content), 2);
        toolbar.setTitle(getString(R.string.title_personal_info));
        toolbar.actionButton.setText(getString(R.string.text_save));
        toolbar.applyTheme(ThemeColors2.theme);
        toolbar.actionListener = new NotificationParams(this);
        // PersonalPageAdapter is the adapter that loadBigImage and onResponse notify; it is
        // wrapped by the CliqueFilterAdapter set on the list below.
        this.adapter = new PersonalPageAdapter(this);
        // Seven entries in display order, each with a numeric kind; only the last two carry label
        // strings.
        ArrayList arrayList = new ArrayList();
        arrayList.add(new CliqueFilter(0, ""));
        arrayList.add(new CliqueFilter(1, ""));
        arrayList.add(new CliqueFilter(3, ""));
        arrayList.add(new CliqueFilter(4, ""));
        arrayList.add(new CliqueFilter(6, ""));
        arrayList.add(new CliqueFilter(7, getString(R.string.clique_filter_ml)));
        arrayList.add(new CliqueFilter(10, getString(R.string.clique_filter_stop_pepole)));
        CliqueFilter[] cliqueFilters = new CliqueFilter[arrayList.size()];
        // The RecyclerView is given this wrapper, not PersonalPageAdapter, and the wrapper
        // receives the inner adapter as its last argument.
        CliqueFilterAdapter cliqueFilterAdapter = new CliqueFilterAdapter(this, R.layout.map_top_blank_layout, R.id.mapTopBlankLayout, adapter);
        cliqueFilterAdapter.setItems((CliqueFilter[]) arrayList.toArray(cliqueFilters));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(cliqueFilterAdapter);
        // loadedImageUrl is still empty here, so a non-empty bigImageUrl on the user object starts
        // the first request.
        loadBigImage();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (imageRequestToken != null) {
            ImageLoader.getInstance(this).cancel(imageRequestToken);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0) {
            boolean allGranted = true;
            for (int result : grantResults) {
                // -1 is PERMISSION_DENIED; one denial among several grants still counts as a
                // failure.
                if (result == -1) {
                    allGranted = false;
                }
            }
            if (allGranted) {
                // On retry, no permission is missing any more, so pickPhoto goes straight to the
                // photo selector.
                pickPhoto();
            } else {
                Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onResponse(ImageItem imageItem, String str) {
        Drawable createDrawable = imageItem.createDrawable(this);
        if (createDrawable instanceof BitmapDrawable) {
            backgroundImage = (BitmapDrawable) createDrawable;
            adapter.notifyDataSetChanged();
        }
        // The token is cleared whatever the drawable type, so loadBigImage can start later
        // requests and onDestroy has nothing left to cancel.
        imageRequestToken = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Runs only on the first start, so unsaved edits survive a return from another screen.
        // country is set by loadUserProfile, so it is null only before the first load.
        if (country == null) {
            loadUserProfile();
            // Right after loading, every working field equals the stored profile, so the Save
            // button starts hidden without calling updateSaveVisibility.
            toolbar.actionButton.setVisibility(View.GONE);
        }
    }
}
