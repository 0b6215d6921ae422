package app.emoticon2;

import android.content.Context;
import android.view.View;

import app.adapter.ItemSelectListener;
import app.adapter.TextMenuAdapter;

public final class EmoticonPopupMenu extends TextMenuAdapter {
    public final int mode;

    /**
     * Set only by the mode 0 constructor. isItemVisible casts it back to the manager fragment to
     * read the current page.
     */
    public View.OnClickListener listener2;

    /**
     * Mode 1 (the hot emoticons' menu): the row whose menu is open, set by HotEmoViewHolder. It
     * hides BaseMenuAdapter.holder, the panel, which MenuPanelHolder sets through that type.
     */
    public HotEmoViewHolder holder;

    public EmoticonPopupMenu(
            EmoticonManagerFragment owner,
            Context context,
            String[] labels,
            int[] icons,
            EmoticonActionCallback callback
    ) {
        super(context, labels, icons, callback);
        mode = 0;
        this.listener2 = owner;
    }

    public EmoticonPopupMenu(Context context, String[] labels, int[] icons, ItemSelectListener callback) {
        super(context, labels, icons, callback);
        mode = 1;
    }

    @Override
    public boolean isItemVisible(int position) {
        // Mode 1 menus defer to the base adapter's rule.
        switch (mode) {
            case 0:
                boolean enabled;
                // On the first page only the first item is enabled
                if (!(true ^ ((EmoticonManagerFragment)this.listener2).pager.getCurrentItem() == 0)) {
                    // The condition above negates twice and reduces to getCurrentItem() == 0.
                    if (position != 0) {
                        enabled = false;
                        return enabled;
                    }
                }

                enabled = true;
                return enabled;
            default:
                return super.isItemVisible(position);
        }
    }

    /**
     * Both modes return false.
     */
    @Override
    public final boolean showDividers() {
        switch (mode) {
            case 0:
                return false;
            default:
                return false;
        }
    }
}
