package app.deeplink;

import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

/** Opens what a deep link points to; as a scanner callback, every scanned code is such a link. */
public interface DeepLinkHandler extends BarcodeCallback {
    void handleDeepLink(DeepLinkEvent deeplink);

    @Override
    default void barcodeResult(BarcodeResult result) {
        handleDeepLink(new DeepLinkEvent(result));
    }
}
