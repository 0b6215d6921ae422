/*
 * Builds the rows of a fixed eleven-row personal page, creating every view in code with colors
 * from ThemeColors2 and sizes scaled by screen density. getItemViewType maps each position to one
 * of six row kinds, onCreateViewHolder builds the views and holder for a kind, and
 * onBindViewHolder hands the position itself to the holder's bind, so EditFieldHolder picks its
 * field by position. The shown holders read and write the PersonalPage through the page field.
 */
package app.blocklist;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.G0_2;
import androidx.recyclerview.widget.f0_2;

import com.sylelin.android.kotlin.ui.forum.member_list.MemberListClickListener;

import com.sylelin.android.ui.setting.PersonalPage;

import app.ui.sheets.DatePickerSheet;

import app.util3.AppUtils;

import app.editor.input2.ThemeColors2;
import personalpage.PersonalPageRowHolder;

public final class PersonalPageAdapter extends f0_2 {
    public DatePickerSheet dataSource;
    public final MemberListClickListener listener;
    public final PersonalPage page;
    /**
     * Sizes are computed once from density: at 2.625 rowHeight is 126 px and textSize is 14 x
     * 2.625 = 36.75, truncated to 36 by the int cast.
     */
    public final int rowHeight;
    public final int textSize;
    public final int horizontalPadding;

    public PersonalPageAdapter(PersonalPage personalPage) {
        this.page = personalPage;
        float f = personalPage.getResources().getDisplayMetrics().density;
        this.rowHeight = (int) (48.0f * f);
        this.horizontalPadding = (int) (16.0f * f);
        this.textSize = (int) (f * 14.0f);
        this.listener = new MemberListClickListener(7, this);
    }

    @Override
    public final int getItemCount() {
        // The row count is fixed at eleven whatever the page holds, and getItemViewType gives a
        // kind to every position from 0 to 10.
        return 11;
    }

    @Override
    public final int getItemViewType(int i) {
        if (i == 0) {
            return 0;
        }
        if (i == 3) {
            return 4;
        }
        if (i != 4) {
            if (i == 5) {
                return 3;
            }
            if (i != 6) {
                if (i != 7) {
                    if (i == 10) {
                        return 5;
                    }
                    return 1;
                }
            }
            return 2;
        }
        return 2;
    }

    /**
     * The cast requires every holder from onCreateViewHolder to be a BaseRowHolder; bind receives
     * the adapter position, not the view kind.
     */
    @Override
    public final void onBindViewHolder(G0_2 g0, int i) {
        ((BaseRowHolder) g0).bind(i);
    }

    @Override
    public final G0_2 onCreateViewHolder(ViewGroup viewGroup, int i) {
        BaseRowHolder personalPageAdapter;
        Context context = viewGroup.getContext();

        if (i == 0) {
            // Kind 0: a horizontal row with a square image 100 density-pixels wide and 8
            // density-pixel margins, so at density 2.5 the image is 250 px with 20 px margins,
            // followed by a centered label that fills the remaining width through weight 1.
            int i2 = (int) (context.getResources().getDisplayMetrics().density * 100.0f);
            int i3 = (int) (context.getResources().getDisplayMetrics().density * 8.0f);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -2);

            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setBackgroundColor(ThemeColors2.theme.getColor("table.item.background"));
            linearLayout.setLayoutParams(layoutParams);
            linearLayout.setOrientation(0);

            ImageView imageView = new ImageView(context);
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(i2, i2);
            layoutParams2.setMargins(i3, i3, i3, i3);
            imageView.setLayoutParams(layoutParams2);

            TextView textView = new TextView(context);
            textView.setGravity(17);
            textView.setTextColor(ThemeColors2.theme.getColor("table.item.foreground"));
            textView.setText(context.getString(2131886268));

            LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(-2, -1);
            layoutParams3.weight = 1.0f;
            textView.setLayoutParams(layoutParams3);

            // The image must be added first, because PhotoRowHolder reads it back with
            // getChildAt(0).
            linearLayout.addView(imageView);
            linearLayout.addView(textView);

            return new PhotoRowHolder(this, linearLayout);
        }

        if (i == 1) {
            // Kinds 1 and 2 use the same row from AppUtils.createTableRowWithEditText and differ
            // only in their holder.
            RelativeLayout relativeLayout = AppUtils.createTableRowWithEditText(context);
            personalPageAdapter = new EditFieldHolder(this, relativeLayout);
        } else if (i == 2) {
            RelativeLayout relativeLayout = AppUtils.createTableRowWithEditText(context);
            personalPageAdapter = new PersonalPageRowHolder(this, relativeLayout);
        } else if (i == 3) {
            // Kind 3: a vertical stack of an edit row above an action row whose text is aligned to
            // the right edge and centered vertically, padded top and bottom by a dimension
            // resource.
            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setOrientation(1);
            linearLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));

            RelativeLayout editRow = AppUtils.createTableRowWithEditText(context);
            ViewGroup actionRow = AppUtils.createTableRow(context);

            int padding = context.getResources().getDimensionPixelSize(2131167175);

            TextView textView = new TextView(context);
            RelativeLayout.LayoutParams textLayoutParams = new RelativeLayout.LayoutParams(-2, -2);
            textLayoutParams.addRule(11, -1);
            textLayoutParams.addRule(15, -1);
            textView.setLayoutParams(textLayoutParams);
            // This is the same id that EditFieldHolder looks up for its label.
            textView.setId(2131297499);
            textView.setTextColor(ThemeColors2.theme.getColor("table.item.action.foreground"));
            textView.setPadding(0, padding, 0, padding);

            actionRow.addView(textView);
            linearLayout.addView(editRow);
            linearLayout.addView(actionRow);

            return new AccessibilityNodeWrapper(this, linearLayout);
        } else if (i == 4) {
            // Kind 4: a row of fixed height rowHeight with a left-aligned label and a square
            // rowHeight icon at the right edge.
            RelativeLayout relativeLayout = new RelativeLayout(context);
            ViewGroup.LayoutParams layoutParams4 = new ViewGroup.LayoutParams(-1, this.rowHeight);
            relativeLayout.setBackgroundColor(ThemeColors2.theme.getColor("table.item.background"));
            relativeLayout.setPadding(this.horizontalPadding, 0, 0, 0);
            relativeLayout.setLayoutParams(layoutParams4);

            TextView textView2 = new TextView(context);
            textView2.setGravity(17);
            textView2.setTextColor(ThemeColors2.theme.getColor("table.item.foreground"));
            textView2.setText(this.page.getString(2131886388));

            RelativeLayout.LayoutParams textLayoutParams2 = new RelativeLayout.LayoutParams(-2, this.rowHeight);
            textLayoutParams2.addRule(9, -1);
            textView2.setLayoutParams(textLayoutParams2);

            ImageView imageView2 = new ImageView(context);
            RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(this.rowHeight, this.rowHeight);
            imageLayoutParams.addRule(11, -1);
            imageView2.setLayoutParams(imageLayoutParams);

            // Shrinks the icon's drawing area to about textSize: with rowHeight 96 and textSize 28
            // each side gets 34 px, leaving 28 px.
            int padding = (this.rowHeight - this.textSize) / 2;
            imageView2.setPadding(padding, padding, padding, padding);

            relativeLayout.addView(textView2);
            relativeLayout.addView(imageView2);

            return new UnitValue(this, relativeLayout);
        } else {
            if (i == 5) {
                // Kind 5: a free-text field at least five lines tall, sized in raw pixels (unit 0)
                // from textSize and centered horizontally.
                EditText editField = new EditText(context);
                ViewGroup.LayoutParams layoutParams5 = new ViewGroup.LayoutParams(-1, -2);
                editField.setMinLines(5);
                editField.setTextSize(0, this.textSize);
                editField.setGravity(1);
                editField.setBackgroundColor(ThemeColors2.theme.getColor("table.item.background"));
                editField.setTextColor(ThemeColors2.theme.getColor("table.item.action.foreground"));
                editField.setLayoutParams(layoutParams5);
                return new EditTextViewHolder(this, editField);
            }
            // Any kind outside 0 to 5 yields null; getItemViewType never returns one.
            return null;
        }
        return personalPageAdapter;
    }
}
