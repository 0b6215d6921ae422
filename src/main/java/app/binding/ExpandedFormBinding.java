package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylelin.android.kotlin.view.SylelinLoadingView;

/**
 * Binding with two constructors that accept different widget types and argument orders for the
 * same fields.
 */
public final class ExpandedFormBinding {
   public final LinearLayout root;
   /**
    * The two layouts share these fields under different widgets: for the article sheet they are
    * its buttons (LinearLayouts), for the bookmark screen the search input, the tag scroller and so
    * on, so they are typed View and callers cast them.
    */
   public final View header;
   public final View leftPanel;
   public final View centerPanel;
   public final View bottomPanel;
   public final TextView nameLabel;
   public final View contentContainer;
   public final View scrollContainer;
   public final TextView phoneLabel;
   public final TextView noteLabel;
   /** Only the article sheet sets these three; they stay null on the bookmark screen. */
   public TextView emailLabel;
   public View rightPanel;
   public View footer;
   /** Only the bookmark screen sets these three; they stay null on the article sheet. */
   public View emptyHint;
   public View loadingView;
   public View backButton;

   public ExpandedFormBinding(LinearLayout root, LinearLayout header, LinearLayout footer, LinearLayout leftPanel, LinearLayout centerPanel, LinearLayout rightPanel, TextView nameLabel, LinearLayout bottomPanel, TextView emailLabel, LinearLayout contentContainer, LinearLayout scrollContainer, TextView phoneLabel, TextView noteLabel) {
      this.root = root;
      this.header = header;
      this.footer = footer;
      this.leftPanel = leftPanel;
      this.centerPanel = centerPanel;
      this.rightPanel = rightPanel;
      this.nameLabel = nameLabel;
      this.bottomPanel = bottomPanel;
      this.emailLabel = emailLabel;
      this.contentContainer = contentContainer;
      this.scrollContainer = scrollContainer;
      this.phoneLabel = phoneLabel;
      this.noteLabel = noteLabel;
   }

   /**
    * Here root is taken from the second argument, and the order differs from the other
    * constructor; callers must follow this signature.
    */
   public ExpandedFormBinding(LinearLayout layout, LinearLayout root, TextView nameLabel, LinearLayout emptyHint, TextView centerPanel, SylelinLoadingView loadingView, TextView phoneLabel, EditText bottomPanel, HorizontalScrollView contentContainer, TextView noteLabel, TextView leftPanel, RelativeLayout scrollContainer, LinearLayout header, TextView backButton) {
      this.root = root;
      this.nameLabel = nameLabel;
      this.emptyHint = emptyHint;
      this.centerPanel = centerPanel;
      this.loadingView = loadingView;
      this.phoneLabel = phoneLabel;
      this.bottomPanel = bottomPanel;
      this.contentContainer = contentContainer;
      this.noteLabel = noteLabel;
      this.leftPanel = leftPanel;
      this.scrollContainer = scrollContainer;
      this.header = header;
      this.backButton = backButton;
   }
}
