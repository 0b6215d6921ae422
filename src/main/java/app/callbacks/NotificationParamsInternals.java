/*
 * Each member casts the one target field to the type its own role needs: an InputStream for skip,
 * readByte, readUInt16 and read; a ByteBuffer for rewindAndGet; a MenuPresenter for onMenuClosed
 * and shouldIntercept; a ConnectionHandler, an array pool or a DismissCallback for the rest. An
 * instance therefore only serves the methods that match the object it holds, and any other method
 * throws ClassCastException. The stream readers build on each other: readUInt16 calls readByte
 * twice, while skip and read loop until their count is met or the stream ends. encode borrows its
 * buffer from the pool and always gives it back.
 */
package app.callbacks;

import android.view.View;
import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser$Reader$EndOfFileException;
import com.google.android.gms.common.ConnectionResult;
import app.client.ConnectionHandler;
import app.connection.ConnectionFailedListener;
import app.encoding.EncodeOptions;
import app.encoding.Encoder;
import app.imageheader.ByteReader;
import app.keyboard.EmoticonKeyboardHelper;
import app.menu.MenuCallback;
import app.menu.MenuModel;
import app.menu.SubMenuModel;
import app.panel.DismissCallback;
import app.widget.MenuPresenter;
import app.widget.PresenterCallback;
import app.widget.ShowToastEvent;
import app.widget.WidgetCallback;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Library code that R8 merged into NotificationParams, kept here out of the build. Nothing in the
 * app constructs a NotificationParams around these targets or calls these members:
 * Glide's StreamEncoder (encode, built only by the Glide registry setup in app.text.PlatformEncoder),
 * ByteBufferRewinder (rewindAndGet, cleanup), DefaultImageHeaderParser.StreamReader (skip, readByte,
 * readUInt16, read), the appcompat action-menu presenter callback (onMenuClosed, shouldIntercept),
 * a Play services connection-failed forwarder (onConnectionFailed) and Material's snackbar
 * swipe-dismiss listener (dismissView). PhotoAdapter, ShowToastEvent and WidgetCallback had no
 * members here and no other user in the tree.
 */
class NotificationParamsInternals implements PhotoAdapter, ShowToastEvent, WidgetCallback, Encoder, ConnectionFailedListener, MenuCallback, PresenterCallback, ByteReader, DataRewinder {
    /**
     * Never reassigned here; its runtime type decides which methods can run without a
     * ClassCastException.
     */
    public Object target;

    @Override
    public void onMenuClosed(MenuModel menu, boolean allMenusAreClosing) {
        // Closing a submenu first closes its parent's root menu, passing false. The presenter's
        // callback then hears of the close in either case.
        if (menu instanceof SubMenuModel) {
            ((SubMenuModel) menu).parentMenu.getRootMenu().close(false);
        }
        // A presenter without a callback gets no forwarded close.
        MenuCallback callback = ((MenuPresenter) this.target).callback;
        if (callback != null) {
            callback.onMenuClosed(menu, allMenusAreClosing);
        }
    }

    @Override
    public long skip(long total) throws IOException {
        // A negative count skips nothing and reports 0.
        if (total < 0) {
            return 0;
        }
        long remaining = total;
        while (remaining > 0) {
            Object stream = this.target;
            long skipped = ((InputStream) stream).skip(remaining);
            // InputStream.skip may return 0 before the end. A single read() then tells a real end
            // (-1) apart from a stall, and a byte that was read counts as one skipped.
            if (skipped <= 0) {
                if (((InputStream) stream).read() == -1) {
                    break;
                }
                remaining--;
            } else {
                remaining -= skipped;
            }
        }
        // This is the number of bytes actually skipped. For example, total 10 on a stream holding
        // 6 more bytes loops until read() returns -1 with remaining 4, and returns 6.
        return total - remaining;
    }

    @Override
    public void cleanup() {
    }

    @Override
    public short readByte() throws IOException {
        // read() gives 0 to 255 or -1, so a returned short is never negative. The end of the
        // stream throws EndOfFileException instead of returning -1.
        int read = ((InputStream) this.target).read();
        if (read != -1) {
            return (short) read;
        }
        throw new DefaultImageHeaderParser$Reader$EndOfFileException();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        ((ConnectionHandler) this.target).onConnectionFailed(connectionResult);
    }

    @Override
    public boolean encode(Object data, File file, EncodeOptions options) {
        InputStream stream = (InputStream) data;
        EmoticonKeyboardHelper arrayPool = (EmoticonKeyboardHelper) this.target;
        // Borrows a 64 KiB byte array from the pool; the finally block returns it on every path.
        byte[] buffer = (byte[]) arrayPool.get(65536, byte[].class);
        boolean success = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            while (true) {
                int read = stream.read(buffer);
                if (read != -1) {
                    outputStream.write(buffer, 0, read);
                } else {
                    outputStream.close();
                    // success is set only after the whole stream has been copied and the file
                    // closed. An IOException at any step leaves it false, so encode reports
                    // failure.
                    success = true;
                    break;
                }
            }
        } catch (IOException e) {
            Log.isLoggable("StreamEncoder", 3);
        } finally {
            // Closes the file on the failing path. After a success this is a second close of an
            // already closed stream.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            arrayPool.put(buffer);
        }
        return success;
    }

    @Override
    public int readUInt16() throws IOException {
        // Big-endian: Java evaluates the left readByte first, so it becomes the high byte. Bytes
        // 0x12 then 0x34 give 0x1234, and an end after one byte throws.
        return readByte() << 8 | readByte();
    }

    @Override
    public Object rewindAndGet() {
        // Rewinding to position 0 lets each caller read the buffer from its start. The limit is
        // left as it was.
        ByteBuffer buffer = (ByteBuffer) this.target;
        ((Buffer) buffer).position(0);
        return buffer;
    }

    @Override
    public int read(int length, byte[] buffer) throws IOException {
        Object stream = this.target;
        int result = 0;
        int lastRead = 0;
        int total = 0;
        // One InputStream.read may fill less than was asked, so reading continues at offset total
        // until length bytes have come or the stream ends.
        while (total < length) {
            lastRead = ((InputStream) stream).read(buffer, total, length - total);
            if (lastRead == -1) {
                break;
            }
            total += lastRead;
        }
        // A short stream gives a short count: length 8 with 3 bytes left returns 3. It throws only
        // when the stream ended before any byte. A length of 0 never enters the loop and returns
        // 0.
        if (total != 0 || lastRead != -1) {
            result = total;
        } else {
            throw new DefaultImageHeaderParser$Reader$EndOfFileException();
        }
        return result;
    }

    @Override
    public boolean shouldIntercept(MenuModel menu) {
        MenuPresenter presenter = (MenuPresenter) this.target;
        MenuModel presenterMenu = presenter.menu;
        // The presenter's own menu is never intercepted.
        if (menu == presenterMenu) {
            return false;
        }
        ((SubMenuModel) menu).item.getClass();
        presenter.getClass();
        // Any other menu must be a SubMenuModel, or the cast above throws. The answer comes from
        // the presenter's callback, and is false when there is none.
        MenuCallback callback = presenter.callback;
        if (callback != null) {
            return callback.shouldIntercept(menu);
        }
        return false;
    }

    public void dismissView(View view) {
        // 8 is View.GONE, applied only to a view still attached. The callback is told with 0
        // whether or not the view was hidden.
        if (view.getParent() != null) {
            view.setVisibility(8);
        }
        ((DismissCallback) this.target).onDismiss(0);
    }
}
