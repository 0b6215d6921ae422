package bindings;

import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of the forum info dialog (ForumInfoFragment): the close button, the rule list inside
 * the scroll view, the description, the rules heading and the forum's name at the top. Fields are
 * typed Object as the readers cast each view to what it is. kind names the layout the views came
 * from (3: the forum info dialog).
 */
public final class ForumInfoBinding {
    public final Object root;
    public final Object closeButton;
    public final Object ruleList;
    public final Object scrollView;
    public final Object descriptionText;
    public final Object bodyText;
    /** The forum's name at the top; its height is left out of the scroll view's. */
    public final Object headerText;
    public final int kind;

    public ForumInfoBinding(LinearLayout root, CardView closeButton, RecyclerView ruleList, ScrollView scrollView,
            TextView descriptionText, TextView bodyText, TextView headerText, int kind) {
        this.root = root;
        this.closeButton = closeButton;
        this.ruleList = ruleList;
        this.scrollView = scrollView;
        this.descriptionText = descriptionText;
        this.bodyText = bodyText;
        this.headerText = headerText;
        this.kind = kind;
    }
}
