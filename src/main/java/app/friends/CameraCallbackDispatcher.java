package app.friends;

import app.request.EmoticonPackInstallBinding;

import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.CameraPreview;

/**
 * Forwards camera preview state callbacks; {@code kind} selects how the target handles each one.
 * The camera view, the capture manager and the viewfinder of the scanning library relay these
 * states themselves, so the app has one kind: 0, the QR scanner page (an
 * EmoticonPackInstallBinding), registered on its BarcodeView.
 */
public final class CameraCallbackDispatcher implements CameraPreview.StateListener {

    /**
     * kind fixes the runtime type of target: 0 is EmoticonPackInstallBinding. A mismatch throws
     * ClassCastException at the first callback that casts.
     */
    public final int kind;
    public final Object target;

    public CameraCallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Only the size of the preview concerns the scanner page; starting and stopping do not. */
    @Override
    public void previewStarted() {
    }

    @Override
    public void previewStopped() {
    }

    /** A camera that fails or closes leaves the page as it is; the next resume starts it again. */
    @Override
    public void cameraError(Exception e) {
    }

    @Override
    public void cameraClosed() {
    }

    /**
     * The preview knows its size and the library has worked out the framing rectangle, which its
     * decoder crops to; the page only reads it.
     */
    @Override
    public void previewSized() {
        EmoticonPackInstallBinding dataBinding = (EmoticonPackInstallBinding) target;
        BarcodeView barcodeView = (BarcodeView) dataBinding.barcodeView;
        barcodeView.getFramingRect();
    }

    private void reset() {
    }

    private void stop() {
    }

    private void release() {
    }

    private void close() {
    }

    private void cleanup() {
    }

    private void finish() {
    }

    private void dispose() {
    }

    private void onFailure(Exception e) {
    }

    private void destroy() {
    }

    private void shutdown() {
    }
}
