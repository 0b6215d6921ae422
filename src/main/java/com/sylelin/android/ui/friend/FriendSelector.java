/*
 * A single-choice friend picker shown as a popup window over an EditText. Construction inflates
 * the popup layout. It wires the filter box so each edit re-filters a FriendSelectorAdapter. The
 * adapter also handles row clicks and reports the chosen friend to the listener. startSelect
 * clears the filter and shows the popup below or above a given y position. endSelect dismisses it
 * and resets the adapter's filter so the next opening starts from the full list.
 */
package com.sylelin.android.ui.friend;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.sylelin.android.R;

public class FriendSelector {
    private Context context;
    private EditText filter;
    private PopupWindow window;
    private FriendSelectorAdapter adapter;

    public static FriendSelector getNewFriendSelector(Context context, FriendSelectorListener listener) {
        return new FriendSelector(context, listener);
    }

    public void startSelect(EditText parent, int parentY) {
        // Emptying the text fires the TextWatcher, which resets the adapter filter to the whole
        // friend list before the popup shows.
        filter.setText("");
        // While the popup is already showing, a repeated call only clears the filter.
        if (!window.isShowing()) {
            // The popup goes below if parentY plus two text heights fits inside the parent, else
            // above. For example, with textSize 20, height 300 and parentY 100, 140 < 300 gives y
            // = 140. Note that (int) binds before * 2, so the text size is truncated before it is
            // doubled.
            if (parentY + (parent.getTextSize() * 2) < parent.getHeight()) {
                window.showAtLocation(parent, Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, parentY + (int) parent.getTextSize() * 2);
            } else {
                window.showAtLocation(parent, Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, parentY - window.getHeight());
            }
        }
    }

    public void endSelect() {
        window.dismiss();
        // Filtering runs asynchronously, so the list is reset after dismissal and is full by the
        // next open.
        adapter.getFilter().filter("");
    }

    private FriendSelector(Context context, FriendSelectorListener listener) {
        this.context = context;
        init(listener);
    }

    private void init(FriendSelectorListener listener) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.friend_selector, null);

        filter = (EditText) layout.findViewById(R.id.friend_selector_filter);
        filter.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Every keystroke re-filters. The adapter publishes the result and redraws on its
                // own.
                adapter.getFilter().filter(s);
            }

        });

        ListView list = (ListView) layout.findViewById(R.id.friend_selector_list);
        adapter = new FriendSelectorAdapter(context, listener);
        list.setAdapter(adapter);
        list.setTextFilterEnabled(true);
        // The adapter is the click listener too, so the position it receives indexes its own
        // filtered list.
        list.setOnItemClickListener(adapter);

        Resources r = context.getResources();
        // The dimensions are resolved to pixels and truncated to int for the PopupWindow size.
        int width = (int) (r.getDimension(R.dimen.friend_selector_width));
        int height = (int) (r.getDimension(R.dimen.friend_selector_height));

        // The final true makes the popup focusable, so the filter EditText inside it can receive
        // typing.
        window = new PopupWindow(layout, width, height, true);
        window.setBackgroundDrawable(new BitmapDrawable());
    }

}
