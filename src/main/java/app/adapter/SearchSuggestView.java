/*
 * Builds a themed search popup from an inflated layout with three children: an input container, a
 * divider and an action bar. createContentView colours the field and buttons from theme keys and
 * prefills the search text from initialData's first value when one is set. Clicks on four of its
 * views go to one shared ClickDispatcher. dismiss is ignored while isExpanded is true, so
 * setExpanded(false) must be called before the popup can close. The view fields are assigned only
 * in createContentView, so setExpanded needs that method to have run.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.ads.ClickDispatcher;

import app.common2.TaggedHolder;

import app.drawable.CircleBackgroundDrawable;

import app.editor.input2.Size;
import app.editor.input2.ThemeColors2;

public final class SearchSuggestView extends ContentViewHolder {
    public ViewGroup inputContainer;
    public EditText searchInput;
    public View divider;
    public ViewGroup actionBar;
    public TaggedHolder initialData = null;
    public boolean isExpanded = false;
    public final ClickDispatcher clickListener = new ClickDispatcher(5, this);
    public final int width;
    public final int height;

    public SearchSuggestView(Context context) {
        super(context);
        float f = this.density;
        // The popup size is fixed at construction from the density, for example 750 by 500 px at
        // density 2.5.
        this.width = (int) (300.0f * f);
        this.height = (int) (f * 200.0f);
        this.focusable = true;
    }

    // While expanded the popup is not dismissed and the middle child is shown.
    public static void setExpanded(SearchSuggestView view, boolean expanded) {
        view.isExpanded = expanded;
        // 8 is GONE, so a collapsed divider takes no layout space.
        view.divider.setVisibility(expanded ? 0 : 8);
    }

    @Override
    public final Size getPopupSize() {
        return new Size(this.width, this.height);
    }

    @Override
    public final void dismiss() {
        if (this.isExpanded) {
            return;
        }
        super.dismiss();
    }

    @Override
    public final View createContentView() {
        Context context = this.context;
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(2131493233, null);
        // A colour of 0 makes the root background fully transparent.
        viewGroup.setBackgroundColor(0);
        this.inputContainer = (ViewGroup) viewGroup.getChildAt(0);
        // The first child of the input container is the row that the following lookups search
        // inside.
        View childAt = (ViewGroup) this.inputContainer.getChildAt(0);
        int iA = ThemeColors2.theme.getColor("bookmarks.selector.suggest.edit.background");
        int iA2 = ThemeColors2.theme.getColor("bookmarks.selector.suggest.edit.foreground");
        CircleBackgroundDrawable circleBackgroundDrawable = new CircleBackgroundDrawable(context);
        // The row uses the edit background colour for both colours, while the search field's
        // drawable below pairs that colour with the foreground colour and sets stroke width 1.
        circleBackgroundDrawable.setColors(iA, iA);
        childAt.setBackground(circleBackgroundDrawable);
        ((TextView) childAt.findViewById(2131297510)).setTextColor(iA2);
        EditText editText = (EditText) childAt.findViewById(2131297414);
        this.searchInput = editText;
        CircleBackgroundDrawable circleBackgroundDrawable2 = new CircleBackgroundDrawable(context);
        circleBackgroundDrawable2.setColors(iA, iA2);
        circleBackgroundDrawable2.setStrokeWidth(1);
        editText.setHintTextColor(ThemeColors2.theme.getColor("bookmarks.selector.selected.search.input.icon.foreground"));
        editText.setTextColor(ThemeColors2.theme.getColor("bookmarks.selector.search.input.foreground"));
        editText.setBackground(circleBackgroundDrawable2);
        TaggedHolder taggedHolder = this.initialData;
        // initialData is read only while the view is being built, so it must be set before
        // createContentView to prefill the field.
        if (taggedHolder != null) {
            editText.setText((String) taggedHolder.first);
        }
        TextView textView = (TextView) childAt.findViewById(2131296583);
        textView.setTextColor(ThemeColors2.theme.getColor("menu.foreground"));
        textView.setOnClickListener(this.clickListener);
        CircleBackgroundDrawable circleBackgroundDrawable3 = new CircleBackgroundDrawable(context);
        circleBackgroundDrawable3.setColors(iA, iA);
        TextView textView2 = (TextView) this.inputContainer.findViewById(2131297413);
        textView2.setBackground(circleBackgroundDrawable3);
        textView2.setOnClickListener(this.clickListener);
        ViewGroup childAt2 = (ViewGroup) viewGroup.getChildAt(2);
        this.actionBar = childAt2;
        ((TextView) childAt2.findViewById(2131296504)).setTextColor(iA2);
        CircleBackgroundDrawable circleBackgroundDrawable4 = new CircleBackgroundDrawable(context);
        circleBackgroundDrawable4.setColors(iA, iA);
        this.actionBar.setBackground(circleBackgroundDrawable4);
        TextView textView3 = (TextView) this.actionBar.findViewById(2131296502);
        // -65536 is opaque red (0xFFFF0000), used for both action-bar buttons.
        textView3.setTextColor(-65536);
        textView3.setOnClickListener(this.clickListener);
        TextView textView4 = (TextView) this.actionBar.findViewById(2131296451);
        textView4.setTextColor(-65536);
        textView4.setOnClickListener(this.clickListener);
        // The divider is captured last, and setExpanded reads it, so that call needs this
        // assignment to have happened first.
        this.divider = viewGroup.getChildAt(1);
        return viewGroup;
    }
}
