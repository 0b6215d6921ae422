package com.sylelin.android.premium;

import static com.sylelin.android.JobHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import app.profile.more.ProfileMoreFragment;

import com.google.zxing.RGBLuminanceSource;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.sylelin.android.JobHost;
import com.sylelin.android.MainActivity;
import com.sylelin.android.R;
import com.sylelin.android.data.user.User;
import com.sylelin.android.ui.bone.SylelinCoinRedeem;
import com.sylelin.android.ui.friend.ReadFriendQrcodeActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.PremiumRoutes;
import server.QrCodeRoutes;
import server.SylelinServer;

/**
 * A redeem code's QR code, read by the scanner of the more tab's QR page, opens the redeem screen:
 * a wrong code gets the server's answer, the code given to the member adds its bones. A redeem link
 * without a code opens the screen with no code filled in.
 */
@RunWith(RobolectricTestRunner.class)
public class RedeemJobTest {
    @Test
    public void scannedCodeAddsItsBones() throws Exception {
        SylelinServer server = SylelinServer.start();
        SylelinServer.Account me = JobHost.account(server, "tara", "Tara");
        PremiumRoutes.Code gift = new PremiumRoutes.Code();
        gift.bones = 25;
        PremiumRoutes.codes.put("SPRING25", gift);
        Application app = RuntimeEnvironment.getApplication();
        ProfileMoreFragment more = PremiumSteps.moreTab(app, me);
        more.profileHeader.actionButtonsSecondary.getChildAt(0).performClick();
        ReadFriendQrcodeActivity qr = Robolectric.buildActivity(ReadFriendQrcodeActivity.class,
                shadowOf(more.getActivity()).getNextStartedActivity()).setup().get();
        qr.scannerPresenter.dispatcher.barcodeResult(decode(qr, QrCodeRoutes.png("https://www.social.example/redeem/NOPE", 3)));
        SylelinCoinRedeem redeem = Robolectric.buildActivity(SylelinCoinRedeem.class,
                shadowOf(qr).getNextStartedActivity()).setup().get();

        // The scanned code is filled in; the server knows no such code.
        assertEquals("NOPE", redeem.codeInput.getText().toString());
        View look = redeem.pages[0].getChildAt(2);
        look.performClick();
        waitFor(() -> redeem.redeemState == null && redeem.codeLabel.isShown());
        assertEquals(app.getString(R.string.redeem_code_invalid), redeem.codeLabel.getText().toString());

        redeem.codeInput.setText("SPRING25");
        look.performClick();
        waitFor(() -> redeem.pages[1].isShown());
        assertEquals(app.getString(R.string.redeem_coins_label, 25), redeem.coinsLabel.getText().toString());
        ((ViewGroup) redeem.pages[1]).getChildAt(4).performClick();
        waitFor(() -> redeem.pages[2].isShown());
        assertEquals(25, PremiumRoutes.bones(me));
        assertEquals(me, gift.redeemedBy);
        assertEquals(25, User.INSTANCE.getUserObject().getTotalBonesCounts());

        // A redeem link without a code opens the redeem screen with the code left empty.
        MainActivity main = (MainActivity) more.getActivity();
        shadowOf(app).clearNextStartedActivities();
        main.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.social.example/redeem")));
        SylelinCoinRedeem linked = Robolectric.buildActivity(SylelinCoinRedeem.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("", linked.codeInput.getText().toString());
    }

    /** The text of the QR code in the image, read by the scanner's decoder (this machine has no camera). */
    private static BarcodeResult decode(ReadFriendQrcodeActivity qr, byte[] png) throws Exception {
        Bitmap image = BitmapFactory.decodeByteArray(png, 0, png.length);
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        return new BarcodeResult(((BarcodeView) qr.scannerPresenter.barcodeView).getDecoderFactory().createDecoder(Map.of())
                .decode(new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)), null);
    }
}
