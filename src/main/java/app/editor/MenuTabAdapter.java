/*
 * Supplies the one clickable label for the response header's menu panel; tapping it runs
 * ResponseClickListener's toggle branch through a single shared listener.
 */
package app.editor;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import base.BaseActivity;
import app.collector.BaseMenuAdapter;
import app.editor.input2.ThemeColors2;

import com.sylelin.android.R;

public final class MenuTabAdapter extends BaseMenuAdapter {

    public final ResponseBinder owner;
    public final ResponseClickListener clickListener;

    public MenuTabAdapter(ResponseBinder responseHeaderViewHolder, BaseActivity baseActivity) {
        super(baseActivity);
        this.owner = responseHeaderViewHolder;
        // Type 1 is not 0, so this listener runs the branch that flips the owner's showTotalCount.
        this.clickListener = new ResponseClickListener(responseHeaderViewHolder, 1);
    }

    @Override
    public final int getItemCount() {
        return 1;
    }

    @Override
    public final TextView createItemView(int i) {
        Context context = (Context) this.context;
        TextView textView = new TextView(context);
        // -2 is WRAP_CONTENT for both sides, gravity 17 centers the text, and size unit 1 means
        // dip.
        textView.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
        textView.setGravity(17);
        textView.setTextColor(ThemeColors2.current.getColor("menu.item.foreground"));
        textView.setTextSize(1, 14.0f);
        textView.setOnClickListener(this.clickListener);
        int i2 = this.horizontalPadding;
        int i3 = this.verticalPadding;
        textView.setPadding(i2, i3, i2, i3);
        // The label is chosen when the view is created: view_less while showTotalCount is true,
        // view_more otherwise.
        textView.setText(context.getString(this.owner.showTotalCount ? R.string.view_less : R.string.view_more));
        return textView;
    }
}
