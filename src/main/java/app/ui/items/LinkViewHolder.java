/*
 * Shows a link row (icon, title, subtitle, divider) and opens its url when the row is tapped. The
 * url field is set from outside, and a tap does nothing while it is null or empty. Post links that
 * match the app's URL pattern are turned into an id and opened inside the app; any other link goes
 * to WebBrowserActivity.
 */
package app.ui.items;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.editor.input2.ImageLoader;
import app.editor.input2.UrlPatterns;

import com.sylelin.android.ui.timeline.WebBrowserActivity;

import app.report.ErrorReporter;

public final class LinkViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final View divider;
    public final ImageLoader iconView;
    public final TextView subtitleView;
    public final TextView titleView;
    public String url;

    public LinkViewHolder(View view) {
        super(view);
        this.iconView = new ImageLoader((ImageView) view.findViewById(2131296749));
        this.titleView = (TextView) view.findViewById(2131297499);
        this.subtitleView = (TextView) view.findViewById(2131297199);
        this.divider = view.findViewById(2131296577);
        // The holder itself handles clicks on the whole row view.
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        String str = this.url;
        if (str != null && str.length() > 0) {
            Uri uri = Uri.parse(this.url);
            // Sylelin post links open in the app, anything else in the in-app browser
            if (UrlPatterns.sylelinPostUrlPattern.matcher(this.url).find()) {
                Context context = v.getContext();
                // The post id is the last path segment read as base 36. A matching URL with no
                // path segments would make get(-1) throw.
                context.startActivity(ErrorReporter.createResponseIntent(context, UrlPatterns.parseBase36((String) uri.getPathSegments().get(uri.getPathSegments().size() - 1))));
                return;
            }
            WebBrowserActivity.openUrl(v.getContext(), this.url);
        }
    }
}
