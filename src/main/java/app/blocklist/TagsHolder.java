/*
 * Edits a local list of timeline filter keywords. Typed words are appended on the keyboard's Go
 * action, the list is shown as clickable colored spans, and an add button is shown only while the
 * list differs from the setting's saved filterKeywords. The list is copied from the setting once
 * at construction and edited only here afterwards. Each addition calls notifyDataSetChanged, so
 * bind redraws the spans and decides again whether the button is shown. For non-premium users the
 * row collapses to zero height.
 */
package app.blocklist;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylelin.android.ui.setting.TimelineSetting;
import com.sylelin.android.util.view.SylelinTextButton;

import app.adapter.MultiTypeAdapter;
import app.ads.ClickDispatcher;
import app.editor.input2.ThemeColors2;
import app.text.PlatformEncoder;

import java.util.Iterator;
import java.util.LinkedList;

public final class TagsHolder extends SettingRowHolder implements TextView.OnEditorActionListener {
    public final EditText input;
    public final TextView tagsView;
    public final SylelinTextButton addButton;
    public final MultiTypeAdapter owner;
    /**
     * Starts as a copy of filterKeywords, so words added here leave the setting's own list
     * untouched.
     */
    public final LinkedList tags = new LinkedList<>();
    public final int selectedForeground;
    public final int selectedBackground;
    public final Dispatcher tagClickListener;

    public TagsHolder(MultiTypeAdapter owner, RelativeLayout layout) {
        super(layout);
        this.owner = owner;
        ClickDispatcher clickDispatcher = new ClickDispatcher(17, this);
        tagClickListener = new Dispatcher(1, this);
        // The layout is expected to hold a LinearLayout as child 1, with the tags view at index 1
        // and the input at index 2, and the add button as child 2.
        ViewGroup container = (LinearLayout) layout.getChildAt(1);
        tagsView = (TextView) container.getChildAt(1);
        // LinkMovementMethod lets taps reach the clickable spans, which report to
        // tagClickListener.
        tagsView.setMovementMethod(LinkMovementMethod.getInstance());
        input = (EditText) container.getChildAt(2);
        input.setOnEditorActionListener(this);
        addButton = (SylelinTextButton) layout.getChildAt(2);
        addButton.setVisibility(8);
        addButton.setOnClickListener(clickDispatcher);
        selectedForeground = ThemeColors2.theme.resolveColor("bookmarks.selector.selected.tag.foreground");
        selectedBackground = ThemeColors2.theme.resolveColor("bookmarks.selector.selected.tag.background");
        tags.addAll(((TimelineSetting) owner.data).filterKeywords);
    }

    @Override
    public final void bind(int position) {
        MultiTypeAdapter owner = this.owner;
        boolean isPremium = ((TimelineSetting) owner.data).userObject.isPremium;
        int visibility = 0;
        if (isPremium) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            LinkedList tags = this.tags;
            for (String tag : (LinkedList<String>) tags) {
                Context context = itemView.getContext();
                Dispatcher listener = tagClickListener;
                // Each tag becomes a span in the selected-tag colors, followed by a space.
                builder.append(PlatformEncoder.buildClickableSpan(context, tag, 2, selectedBackground, selectedForeground, listener));
                builder.append(" ");
            }
            tagsView.setText(builder);
            int size = tags.size();
            TimelineSetting setting = (TimelineSetting) owner.data;
            // The button is hidden while the tags equal the saved keywords.
            sameTags: {
                // The button is hidden only when the sizes match and each local tag is found among
                // the saved keywords. So [a, b] against saved [b, a] hides it, and [a, b, c]
                // against two saved keywords shows it.
                if (size == setting.filterKeywords.size()) {
                    int index = 0;
                    nextTag: while (index < tags.size()) {
                        String tag = (String) tags.get(index);
                        Iterator iterator = setting.filterKeywords.iterator();
                        while (iterator.hasNext()) {
                            if (tag.equals((String) iterator.next())) {
                                index++;
                                continue nextTag;
                            }
                        }
                        break sameTags;
                    }
                    visibility = 8;
                }
            }
            addButton.setVisibility(visibility);
        } else {
            // Only the height in the layout params is set to 0, and the views stay attached.
            itemView.getLayoutParams().height = 0;
        }
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // 2 is EditorInfo.IME_ACTION_GO, and empty input adds nothing. Duplicates are not checked,
        // so the same word can be added twice.
        if (actionId == 2 && input.length() > 0) {
            EditText input = this.input;
            String tag = input.getText().toString();
            tags.add(tag);
            input.setText("");
            owner.notifyDataSetChanged();
        }
        // True is returned for every action, so the editor's default handling never runs.
        return true;
    }
}
