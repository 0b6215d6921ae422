/*
 * Logs a member in, opens the main screen's "more" tab, and starts the QR screen from the profile
 * header's secondary button. There it saves the member's own code through the first entry of the
 * share menu. It reads the saved image back from ImageCache, decodes it and expects the profile
 * link followed by the nick. It then decodes a PNG that the server helper renders for Bo's link
 * and passes the result to the scanner's dispatcher, which starts Bo's timeline. decode reuses the
 * scanner view's own decoder for both halves.
 */
package com.sylelin.android.friend;

import static com.sylelin.android.JobHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.adapter.MenuPanelHolder;
import app.profile.more.ProfileMoreFragment;

import com.google.zxing.RGBLuminanceSource;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.sylelin.android.JobHost;
import com.sylelin.android.MainActivity;
import com.sylelin.android.R;
import com.sylelin.android.data.user.AccountManagerController;
import com.sylelin.android.ui.friend.ReadFriendQrcodeActivity;
import com.sylelin.android.ui.plurkertimeline.PlurkerTimelineActivity;

import java.nio.file.Files;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cache.ImageCache;
import server.ProfileRoutes;
import server.QrCodeRoutes;
import server.SylelinServer;

/**
 * The QR page opened from the "more" tab: the member's own code, saved from its menu, holds their
 * link; another member's code, read from an image by the scanner's decoder (this machine has no
 * camera), opens that member's timeline.
 */
@RunWith(RobolectricTestRunner.class)
public class QrCodeJobTest {
    @Test
    public void ownCodeHoldsTheLinkAndAScannedCodeOpensTheMember() throws Exception {
        SylelinServer server = SylelinServer.start();
        Application app = RuntimeEnvironment.getApplication();
        JobHost.createProviders(app);
        // Bo is registered on the server so that the timeline started from his scanned link can
        // load him by id.
        SylelinServer.Account me = account(server, "mei", "Mei"), bo = account(server, "bochen", "Bo Chen");
        AccountManagerController.newInstance(app).loginAccount(me.tokenKey, me.tokenSecret, ProfileRoutes.me(me).toString());

        // The bottom bar's last tab is the "more" page; its third button is "My QR code".
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.indextab_ll)).getChildAt(4).performClick();
        // Tapping tab 4 makes the "more" page the pager's current fragment. The cast fails if
        // another page is current.
        ProfileMoreFragment more = (ProfileMoreFragment) main.tabPager.currentFragment;
        // The header must exist and be marked as the member's own before its buttons are read.
        waitFor(() -> more.profileHeader != null && more.profileHeader.isOwnProfile);
        View button = more.profileHeader.actionButtonsSecondary.getChildAt(0);
        // Child 1 of the button holds its label, and this assert confirms that index 0 is the QR
        // button before it is tapped.
        assertEquals(app.getString(R.string.my_qr_code), ((TextView) ((ViewGroup) button).getChildAt(1)).getText().toString());
        button.performClick();
        // The QR screen's intent is read from the main activity's shadow.
        Intent opened = shadowOf(main).getNextStartedActivity();
        ReadFriendQrcodeActivity qr = Robolectric.buildActivity(ReadFriendQrcodeActivity.class, opened).setup().get();

        // The menu's first entry saves the code shown.
        qr.myQrPresenter.shareButton.performClick();
        // The menu labels come from a string array, and index 0 is the save entry.
        String save = app.getResources().getStringArray(R.array.qr_code_menu)[0];
        MenuPanelHolder menu = qr.myQrPresenter.menuHolder;
        // The menu container may not exist until the menu is shown, hence the null check inside
        // the wait.
        waitFor(() -> menu.container != null && JobHost.find(menu.container, save) != null);
        JobHost.find(menu.container, save).performClick();
        // Saving puts the image into ImageCache under the presenter's qrUrl, and the test waits
        // until that entry exists.
        waitFor(() -> ImageCache.instance.find(qr.myQrPresenter.qrUrl) != null);
        byte[] mine = Files.readAllBytes(ImageCache.instance.find(qr.myQrPresenter.qrUrl).toPath());
        // The expected text is PROFILE_LINK with the nick "mei" appended.
        assertEquals(QrCodeRoutes.PROFILE_LINK + "mei", decode(qr, mine).getText());

        // Bo's phone shows his code; the scanner reads it.
        qr.scannerPresenter.dispatcher.barcodeResult(decode(qr, QrCodeRoutes.png(QrCodeRoutes.PROFILE_LINK + "bochen", 3)));
        Intent profile = shadowOf(qr).getNextStartedActivity();
        PlurkerTimelineActivity timeline = Robolectric.buildActivity(PlurkerTimelineActivity.class, profile).setup().get();
        // The started timeline must load the account whose id matches bo.id.
        waitFor(() -> timeline.getTopPlurker() != null && timeline.getTopPlurker().id == bo.id);
        waitFor(() -> JobHost.find(timeline.getWindow().getDecorView(), "Bo Chen") != null);
    }

    /** The code in the image, read by the decoder of the scanner's camera view. */
    private static BarcodeResult decode(ReadFriendQrcodeActivity qr, byte[] png) throws Exception {
        // The PNG bytes are decoded to a Bitmap, and its ARGB pixels are copied into an int array.
        Bitmap image = BitmapFactory.decodeByteArray(png, 0, png.length);
        // The array holds one int per pixel: a 100 by 100 image needs 10000 ints.
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        // The stride equals the width, so each row follows the previous one with no gap.
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        // The decoder comes from the BarcodeView's own factory with an empty hint map. The
        // BarcodeResult takes null as its second argument because no camera frame exists.
        return new BarcodeResult(((BarcodeView) qr.scannerPresenter.barcodeView).getDecoderFactory().createDecoder(Map.of())
                .decode(new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)), null);
    }

    /**
     * Builds and registers an account. Its id comes from server.nextId(), its tokens are derived
     * from the nick, and filter_porn is set to "0".
     */
    private static SylelinServer.Account account(SylelinServer server, String nick, String name) {
        SylelinServer.Account account = new SylelinServer.Account();
        account.id = server.nextId();
        account.nickName = nick;
        account.displayName = name;
        account.tokenKey = nick + "-token";
        account.tokenSecret = nick + "-secret";
        account.settings.put("filter_porn", "0");
        server.accounts.add(account);
        return account;
    }

}
