package app.friends;

import android.graphics.Rect;

import binding.EmoticonPackInstallBinding;

import camera.CameraPreviewView;
import camera.CaptureController;

import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;

/**
 * Forwards camera preview state callbacks; {@code kind} selects how the target handles each one.
 */
public final class CameraCallbackDispatcher {

    /**
     * kind fixes the runtime type of target: 0 is EmoticonPackInstallBinding, 1 is
     * CameraPreviewView, 2 is CaptureController, and any other value is ViewfinderView. A mismatch
     * throws ClassCastException at the first callback that casts.
     */
    public final int kind;
    public final Object target;

    public CameraCallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void onResume() {
        switch (kind) {
            case 1: {
                // Kind 1 only fans out, relaying the callback to each of the view's stateListeners
                // in list order.
                for (CameraCallbackDispatcher d : ((CameraPreviewView) target).stateListeners) {
                    d.onResume();
                }
                break;
            }
            // default shares the no-op with 0, so onResume does work only for kind 1.
            default:
            case 0: {
                break;
            }
        }
    }

    public void onError(Exception e) {
        switch (kind) {
            case 1: {
                for (CameraCallbackDispatcher d : ((CameraPreviewView) target).stateListeners) {
                    d.onError(e);
                }
                break;
            }
            case 2: {
                ((CaptureController) target).onCameraError();
                break;
            }
            default:
            case 0: {
                break;
            }
        }
    }

    public void start() {
        switch (kind) {
            case 1: {
                for (CameraCallbackDispatcher d : ((CameraPreviewView) target).stateListeners) {
                    d.start();
                }
                break;
            }
            case 2: {
                CaptureController controller = (CaptureController) target;
                // The activity is finished on start only when finishWhenClosed is set. Otherwise
                // this kind does nothing here.
                if(controller.finishWhenClosed) {
                    controller.finishActivity();
                }
                break;
            }
            default:
            case 0: {
                break;
            }
        }
    }

    private void dispatchException(Exception e) {
    }

    public void updateFramingRect() {
        switch (kind) {
            case 0: {
                EmoticonPackInstallBinding dataBinding = (EmoticonPackInstallBinding) target;
                BarcodeView barcodeView = (BarcodeView) dataBinding.qrView;
                barcodeView.getFramingRect().toString();
                break;
            }
            case 1: {
                for (CameraCallbackDispatcher d : ((CameraPreviewView) target).stateListeners) {
                    d.updateFramingRect();
                }
                break;
            }
            case 2: {
                break;
            }
            // Unlike the other callbacks, the default here does not fall into case 0. Every kind
            // outside 0 to 2 lands here.
            default: {
                ViewfinderView viewfinderView = (ViewfinderView) target;
                CameraPreviewView cameraView = viewfinderView.cameraPreview;
                if(cameraView!=null) {
                    Rect framingRect = cameraView.getFramingRect();
                    Rect previewFramingRect = cameraView.getPreviewFramingRect();
                    // Both rects are replaced together, and only when both are non-null, so the
                    // viewfinder never pairs a new rect with a stale one.
                    if (framingRect != null && previewFramingRect != null) {
                        viewfinderView.framingRect = framingRect;
                        viewfinderView.previewFramingRect = previewFramingRect;
                    }
                }
                // Redraws even when there is no preview or the rects are missing.
                viewfinderView.invalidate();
                break;
            }
        }
    }

    public void onPause() {
        switch (kind) {
            case 1: {
                for (CameraCallbackDispatcher d : ((CameraPreviewView) target).stateListeners) {
                    d.onPause();
                }
                break;
            }
            default:
            case 0: {
                break;
            }
        }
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
