package pagefetch;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylelin.android.R;
import com.sylelin.android.ui.friend.ReadFriendQrcodeActivity;

import app.adapter.ItemSelectListener;
import app.adapter.MenuPanelHolder;
import app.core.DelegatingHandler;
import app.editor.input2.DownloadImageTask;

/**
 * The "my QR code" page of ReadFriendQrcodeActivity: the page view, the QR image's url, and the
 * menu that the share button opens. The menu's first entry saves the QR image to the device's
 * pictures (DownloadImageTask, which reports back through handler), the second shares its link.
 */
public final class ActivityHolder implements ItemSelectListener {
    public ReadFriendQrcodeActivity activity;
    public DelegatingHandler handler;
    public String qrUrl;
    public ViewGroup contentView;
    public TextView shareButton;
    public MenuPanelHolder menuHolder;

    @Override
    public void onItemSelected(int itemId) {
        if (itemId == 0) {
            new DownloadImageTask(this.qrUrl, this.handler, this.activity).execute();
        } else {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, this.qrUrl);
            this.activity.startActivity(Intent.createChooser(intent, this.activity.getString(R.string.my_qr_code)));
        }
    }
}
