/*
 * Walks the personal page as a member with karma 42.5 among their settings. It checks the profile
 * tab's karma trend, edits names, gender, birthday and about text and saves them in one call, then
 * saves the name colour in a call of its own. It then leaves for the photo picker with an unsaved
 * edit, returns with a picked photo and saves the edit. Each step waits on the fake server's
 * account or the cached user before the next, and a page rebuilt from the same intent must show
 * the stored values.
 */
package com.sylelin.android.setting;

import static com.sylelin.android.setting.SettingsHost.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.sylelin.android.JobHost;
import com.sylelin.android.R;
import com.sylelin.android.data.user.User;
import com.sylelin.android.kotlin.photo.PhotoSelectorActivity;
import com.sylelin.android.ui.setting.PersonalPage;
import com.sylelin.android.ui.setting.PreferenceSetting;

import app.ui.sheets.DatePickerSheet;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import server.SettingsRoutes;
import server.SylelinServer;

/** The personal page: the member's karma on the profile tab, then their details, name colour and picture. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {
    @Test
    public void personalPageSavesDetailsColourAndPicture() throws Exception {
        SettingsHost host = new SettingsHost(Map.of("karma", "42.5"));
        SylelinServer.Account account = host.account;
        PreferenceSetting settings = host.openSettings();
        // The profile tab asked for the karma statistics; its chart draws the kept trend.
        JobHost.waitFor(() -> User.INSTANCE.getUserObject().karmaTrendData != null);
        // The kept karma 42.5 comes back as 4250 in the trend's first point, that is the value
        // times 100.
        assertEquals(4250, User.INSTANCE.getUserObject().karmaTrendData[0]);

        PersonalPage page = host.openRow(settings, 1, PersonalPage.class);
        RecyclerView rows = page.recyclerView;
        // The rows under their section headers: full name 3, display name 4, name colour 6,
        // gender 8, birthday 9, about 17.
        EditText name = row(rows, 4).findViewWithTag(2);
        assertEquals("Ann", name.getText().toString());
        name.setText("Annie");
        ((EditText) row(rows, 3).findViewWithTag(1)).setText("Ann Lee");
        // The gender row opens a list held in pendingSettings, and its row 1 is picked, which the
        // account later records as gender "0".
        row(rows, 8).performClick();
        // The 300 ms idles let posted main-looper work run, such as showing the list, before its
        // rows are looked up.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        row(page.pendingSettings.listView, 1).performClick();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        row(rows, 9).findViewById(R.id.edit_text).performClick();
        ShadowLooper.idleMainLooper();
        // The date sheet is taken as the first fragment, so it must be the only fragment the page
        // holds at this point.
        DatePickerSheet sheet = (DatePickerSheet) page.getSupportFragmentManager().getFragments().get(0);
        ((DatePicker) sheet.requireView().findViewById(2131296541)).updateDate(1990, 4, 17);
        // updateDate above takes a zero-based month, so 1990, 4, 17 is saved below as 1990-5-17.
        sheet.requireView().findViewById(2131296439).performClick();
        ((EditText) row(rows, 17)).setText("Tea and trains");
        // One toolbar tap sends all the edited details together. The wait is on the cached user's
        // about text, after which the server account is checked for display name, full name,
        // gender and birthday.
        page.toolbar.actionButton.performClick();
        JobHost.waitFor(() -> "Tea and trains".equals(User.INSTANCE.getUser().about));
        assertEquals("Annie", account.displayName);
        assertEquals("Ann Lee", account.settings.get("full_name"));
        assertEquals("0", account.gender);
        assertEquals("1990-5-17", account.birthday);

        // The name colour, from the palette, is saved on a call of its own.
        row(rows, 6).performClick();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        ((ViewGroup) page.colorPicker.layout.getChildAt(0)).getChildAt(1).performClick();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        page.toolbar.actionButton.performClick();
        // The wait needs both the loading view hidden and the account's name_color set to e41227
        // by the palette's second swatch in its first row.
        JobHost.waitFor(() -> page.loadingView.getVisibility() != View.VISIBLE && "e41227".equals(account.settings.get("name_color")));

        // The picture row opens the app's photo picker, which answers with the photo ticked; an
        // edit made before leaving for the picker is still there, to save, on coming back.
        ((EditText) row(rows, 17)).setText("Tea and cake");
        // The permissions are granted before the picture row is tapped, after which the picker is
        // expected as the next started activity.
        shadowOf(host.app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA");
        row(rows, 1).performClick();
        // Pausing, stopping and restarting the page, as leaving for the picker would, checks that
        // the unsaved about text survives. The page resumes only after the result is delivered.
        host.screen.pause().stop().restart();
        Intent pick = shadowOf(page).getNextStartedActivity();
        assertEquals(PhotoSelectorActivity.class.getName(), pick.getComponent().getClassName());
        File photo = new File(host.app.getCacheDir(), "me.png");
        // A blank 40 by 30 PNG in the cache directory serves as the ticked photo, passed back as a
        // one-item file URI list under selected_photo.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", photo);
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent()
                .putParcelableArrayListExtra("selected_photo", new ArrayList<>(List.of(Uri.fromFile(photo)))));
        host.screen.resume();
        // The upload shows as SettingsRoutes.pictures holding the account id. The big image URL
        // then ends with the id plus -big1.jpg, and the save button must still be shown for the
        // pending about edit.
        JobHost.waitFor(() -> SettingsRoutes.pictures.containsKey(account.id) && page.loadingView.getVisibility() != View.VISIBLE);
        assertTrue(User.INSTANCE.getUser().bigImageUrl, User.INSTANCE.getUser().bigImageUrl.endsWith(account.id + "-big1.jpg"));
        assertEquals(View.VISIBLE, page.toolbar.actionButton.getVisibility());
        page.toolbar.actionButton.performClick();
        JobHost.waitFor(() -> "Tea and cake".equals(account.settings.get("about")));

        // Opened again, the page shows what the server keeps.
        PersonalPage again = Robolectric.buildActivity(PersonalPage.class, page.getIntent()).setup().get();
        // The rebuilt page reads what the server keeps, and the colour saved as e41227 comes back
        // named red.
        assertEquals("Annie", again.displayName);
        assertEquals("Ann Lee", again.fullName);
        assertEquals(0, again.gender);
        assertEquals("1990-5-17", again.birthday.getDateString());
        assertEquals("red", again.colorName);
    }
}
