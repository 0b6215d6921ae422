package app.deeplink;

import com.journeyapps.barcodescanner.BarcodeResult;

/** A link the app was handed to open, here read from a scanned QR code; target.url is the text. */
public final class DeepLinkEvent {
    public final Link target;

    public DeepLinkEvent(BarcodeResult result) {
        this.target = new Link(result.getText());
    }

    /** Where a deep link points. */
    public static final class Link {
        public final String url;

        public Link(String url) {
            this.url = url;
        }
    }
}
