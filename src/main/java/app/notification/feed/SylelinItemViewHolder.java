/*
 * Holds one content-item row. Its constructor applies theme colors, finds the thumbnail, title and
 * dismiss views, and listens for clicks on the whole row, the title and the dismiss button; the
 * adapter sets item, thumbnail and colors on bind. A dismiss tap marks the item in
 * PreloadManager.pending, stores that status, removes the item from the fragment's items and
 * rebuilds the list. Any other tap opens the item's URL, inside the app when it matches the post
 * pattern and in WebBrowserActivity otherwise.
 */
package app.notification.feed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.content.ContentItem;
import app.content.PreloadManager;
import app.editor.input2.ThemeColors2;
import app.editor.input2.UrlPatterns;
import app.report.ErrorReporter;

import com.sylelin.android.data.AnnouncementStore;
import com.sylelin.android.kotlin.response.view.ResponseActivity;
import com.sylelin.android.ui.timeline.WebBrowserActivity;

import java.util.ArrayList;
import java.util.Iterator;

/** Conditional listener — branches on dismiss vs row tap */
public final class SylelinItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final ImageView thumbnail;
    public ContentItem item;
    public final TextView titleView;
    public final TextView dismissButton;
    public final ChatPagerFragment fragment;

    public SylelinItemViewHolder(ChatPagerFragment fragment, View itemView) {
        super(itemView);
        this.fragment = fragment;
        itemView.setOnClickListener(this);
        ViewGroup vg = (ViewGroup) itemView;
        vg.setBackgroundColor(ThemeColors2.theme.getColor("table.item.background"));
        this.thumbnail = (ImageView) vg.findViewById(2131296749);
        this.titleView = (TextView) vg.findViewById(2131297499);
        this.titleView.setTextColor(ThemeColors2.theme.getColor("table.item.foreground"));
        this.titleView.setOnClickListener(this);
        this.dismissButton = (TextView) vg.findViewById(2131296486);
        this.dismissButton.setTextColor(ThemeColors2.theme.getColor("table.item.action.foreground"));
        this.dismissButton.setText(ErrorReporter.iconText(12, 0, "\uf009",
                ""));
        this.dismissButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == 2131296486) {
            ArrayList pending = PreloadManager.pending;
            Context ctx = view.getContext();
            int itemId = item.itemId;
            Iterator it = PreloadManager.pending.iterator();
            while (it.hasNext()) {
                ContentItem c = (ContentItem) it.next();
                // Every pending entry with the same itemId gets flags 2 and its own
                // AnnouncementStore write; with no match, nothing is stored.
                if (c.itemId == itemId) {
                    c.flags = 2;
                    AnnouncementStore db = new AnnouncementStore(ctx);
                    db.updateStatus(itemId, c.flags);
                }
            }
            ChatPagerFragment f = fragment;
            // The item must be removed from items because rebuild() builds rows from that list;
            // otherwise the row would come back.
            f.items.remove(item);
            f.adapter.rebuild();
        } else {
            // An empty URL makes the tap do nothing.
            if (!item.url.isEmpty()) {
                Uri uri = Uri.parse(item.url);
                if (UrlPatterns.sylelinPostUrlPattern.matcher(item.url).find()) {
                    Context ctx = view.getContext();
                    // The last path segment is parsed into the id handed to
                    // ErrorReporter.responseIntent, and that intent is started from the clicked
                    // view's context.
                    String lastSegment = (String) uri.getPathSegments().get(uri.getPathSegments().size() - 1);
                    long sylelinId = UrlPatterns.parseBase36(lastSegment);
                    int requestCode = ResponseActivity.EMPTY_REQUEST;
                    Intent intent = ErrorReporter.responseIntent(ctx, sylelinId);
                    ctx.startActivity(intent);
                } else {
                    WebBrowserActivity.openUrl(view.getContext(), item.url);
                }
            }
        }
    }
}
