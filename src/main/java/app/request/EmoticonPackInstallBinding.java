package app.request;

import android.view.ViewGroup;

import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeView;
import com.sylelin.android.ui.friend.ReadFriendQrcodeActivity;

import app.dispatch3.AppDispatcher;

/**
 * The scanner page of ReadFriendQrcodeActivity: its root view, the camera's BarcodeView, and what
 * becomes of a scanned code. Codes go to listener when one is set, else to dispatcher
 * (AppDispatcher kind 5), which opens the profile or the redeem screen a code names; lastUrl is the
 * last code handled, so holding the camera on one code acts once.
 */
public final class EmoticonPackInstallBinding {
    public ReadFriendQrcodeActivity activity;
    public ViewGroup rootView;
    public Object barcodeView;
    public BarcodeCallback listener;
    public AppDispatcher dispatcher;
    public Object lastUrl;

    /**
     * Scans continuously again. The camera starts at once when it may be used; otherwise the
     * permission is asked for, and the activity starts the camera once it is granted.
     */
    public void resumeScanning() {
        BarcodeView view = (BarcodeView) this.barcodeView;
        view.decodeContinuous(this.listener != null ? this.listener : this.dispatcher);
        if (this.activity.checkPermission(250)) {
            view.resume();
        }
    }
}
