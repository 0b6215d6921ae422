/*
 * Menu adapter with a single item: a fixed-width TextView showing the empty-page message.
 */
package app.emoticon2;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import app.collector.BaseMenuAdapter;

import com.sylelin.android.R;

public final class EmptyStateAdapter extends BaseMenuAdapter {
    public final int padding;
    public final int width;
    public TextView headerView = null;

    public EmptyStateAdapter(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // Both are converted from dp and truncated: density 2 gives 20 px padding and a 600 px
        // width.
        this.padding = (int)(10.0F * density);
        this.width = (int)(density * 300.0F);
    }

    @Override
    public final int getItemCount() {
        return 1;
    }

    @Override
    public final TextView createItemView(int position) {
        // The view is built once, and the same instance is returned for every call, whatever the
        // position.
        if (this.headerView == null) {
            Context context = (Context) this.context;
            TextView headerView = new TextView(context);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(this.width, -2);
            headerView.setLayoutParams(params);
            headerView.setTextColor(-16777216);
            headerView.setText(context.getString(R.string.emoticon_page_empty));
            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the size is 14 dp.
            headerView.setTextSize(1, 14.0F);
            int p = this.padding;
            headerView.setPadding(p, p, p, p);
            this.headerView = headerView;
        }

        return this.headerView;
    }
}
