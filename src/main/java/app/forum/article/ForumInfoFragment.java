/*
 * Shows a forum's details in a themed dialog: the description text and a list of rules, taken from
 * a ForumInfoEntity passed in the fragment arguments under "forumInfo". onCreateView inflates the
 * layout, checks that every required child view exists, wraps them in a ForumInfoBinding, applies
 * theme colours and fills the rule adapter and description. onResume runs after that, sizes the
 * dialog window to 90% of the screen and posts follow-up work on the scroll view. The binding
 * field links the two methods, and onResume depends on onCreateView having set it.
 */
package app.forum.article;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import bindings.ForumInfoBinding;
import app.ui.list3.RuleAdapter;
import app.editor.input2.ThemeColors2;
import app.ui.ResultRunnable;
import prefs.AppPreferences;

import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ForumEntity;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ForumInfoEntity;
import com.sylelin.android.kotlin.ui.forum.member_list.MemberListClickListener;

public final class ForumInfoFragment extends DialogFragment {
    public ForumInfoBinding binding;
    /**
     * Created with the fragment and attached to the rule list in onCreateView, so each new view
     * reuses this one adapter.
     */
    public final RuleAdapter adapter = new RuleAdapter();
    /**
     * Both body colours are read from the theme once, when the fragment object is built; accent
     * and header colours are read later, on each onCreateView.
     */
    public final int backgroundColor = ThemeColors2.theme.getColor("body.background");
    public final int foregroundColor = ThemeColors2.theme.getColor("body.foreground");
    public ForumInfoEntity forumInfo;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Lets the dialog be cancelled, for example with the back button, rather than only through
        // the close button.
        setCancelable(true);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Window window;
        id.k.f(inflater, "inflater");
        final View v = inflater.inflate(2131492966, container, false);
        // viewId is set to each view's ID before it is looked up, so if a lookup returns null the
        // exception at the end names the first missing view.
        int viewId = 2131296536;
        CardView cardView = (CardView) AppPreferences.findChildViewById(v, 2131296536);
        if (cardView != null) {
            viewId = 2131297275;
            RecyclerView recyclerView = (RecyclerView) AppPreferences.findChildViewById(v, 2131297275);
            if (recyclerView != null) {
                viewId = 2131297397;
                ScrollView scrollView = (ScrollView) AppPreferences.findChildViewById(v, 2131297397);
                if (scrollView != null) {
                    viewId = 2131297465;
                    TextView txt = (TextView) AppPreferences.findChildViewById(v, 2131297465);
                    if (txt != null) {
                        viewId = 2131297568;
                        TextView textView = (TextView) AppPreferences.findChildViewById(v, 2131297568);
                        if (textView != null) {
                            viewId = 2131297590;
                            TextView forumName = (TextView) AppPreferences.findChildViewById(v, 2131297590);
                            if (forumName != null) {
                                this.binding = new ForumInfoBinding((LinearLayout) v, cardView, recyclerView, scrollView, txt, textView, forumName, 3);
                                final Dialog dialog = getDialog();
                                if (!(dialog == null || (window = dialog.getWindow()) == null)) {
                                    // A colour value of 0 is fully transparent, so the window
                                    // draws no background of its own behind the tinted root
                                    // layout.
                                    window.setBackgroundDrawable(new ColorDrawable(0));
                                }
                                Bundle arguments = getArguments();
                                // With no arguments or no "forumInfo" entry, forumInfo stays null;
                                // the rule list then gets null and the description becomes empty.
                                this.forumInfo = arguments != null ? (ForumInfoEntity) arguments.getParcelable("forumInfo") : null;
                                ForumInfoBinding viewBinding = this.binding;
                                if (viewBinding == null) {
                                    id.k.l("binding");
                                    throw null;
                                }
                                final int backgroundColor = this.backgroundColor;
                                ((LinearLayout) viewBinding.root).setBackgroundTintList(ColorStateList.valueOf(backgroundColor));
                                int accentColor = ThemeColors2.theme.getColor("tint");
                                CardView cardView2 = (CardView) viewBinding.closeButton;
                                cardView2.setCardBackgroundColor(accentColor);
                                // The close card gets a MemberListClickListener built with this
                                // fragment and the code 29.
                                cardView2.setOnClickListener(new MemberListClickListener(29, this));
                                int headerForeground = ThemeColors2.theme.getColor("header.foreground");
                                ((TextView) viewBinding.headerText).setTextColor(headerForeground);
                                final int foregroundColor = this.foregroundColor;
                                ((TextView) viewBinding.bodyText).setTextColor(foregroundColor);
                                ((ScrollView) viewBinding.scrollView).setBackgroundColor(backgroundColor);
                                RecyclerView recyclerView2 = (RecyclerView) viewBinding.ruleList;
                                // Nested scrolling is turned off so the rules scroll with the
                                // surrounding ScrollView instead of the list taking scroll
                                // gestures itself.
                                recyclerView2.setNestedScrollingEnabled(false);
                                final ListAdapter listAdapter = this.adapter;
                                recyclerView2.setAdapter(listAdapter);
                                ForumInfoEntity forumInfoEntity = this.forumInfo;
                                ForumEntity forum = forumInfoEntity != null ? forumInfoEntity.getForum() : null;
                                // Passing null to submitList clears the adapter, which happens
                                // when there is no forum or it has no rules.
                                listAdapter.submitList(forum != null ? forum.getRules() : null);
                                ForumInfoEntity forumInfoEntity2 = this.forumInfo;
                                ForumEntity forum2 = forumInfoEntity2 != null ? forumInfoEntity2.getForum() : null;
                                String str = forum2 != null ? forum2.getDescription() : null;
                                // A missing description is shown as empty text instead of passing
                                // null to setText.
                                if (str == null) {
                                    str = "";
                                }
                                TextView textView2 = (TextView) viewBinding.descriptionText;
                                textView2.setText(str);
                                textView2.setTextColor(foregroundColor);
                                ForumInfoBinding viewBinding2 = this.binding;
                                if (viewBinding2 != null) {
                                    LinearLayout root = (LinearLayout) viewBinding2.root;
                                    id.k.e(root, "getRoot(...)");
                                    return root;
                                }
                                id.k.l("binding");
                                throw null;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returns null; getResourceName turns viewId into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(viewId)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Both sizes are 90% of the display, truncated to int; for example, 1080 x 2400 pixels
        // gives a 972 x 2160 window.
        final int displayWidth = (int) (getResources().getDisplayMetrics().widthPixels * 0.9d);
        final int displayHeight = (int) (getResources().getDisplayMetrics().heightPixels * 0.9d);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(displayWidth, displayHeight);
            }
        }
        // binding is set only in onCreateView, so this method relies on the view having been
        // created first.
        ForumInfoBinding viewBinding = this.binding;
        if (viewBinding == null) {
            id.k.l("binding");
            throw null;
        }
        final ScrollView scrollView2 = (ScrollView) viewBinding.scrollView;
        final ForumInfoFragment forumInfoFragment = this;
        // post queues the ResultRunnable on the UI thread instead of running it inside onResume;
        // it gets the computed window height, the code 3, the scroll view and this fragment.
        scrollView2.post(new ResultRunnable(displayHeight, 3, scrollView2, forumInfoFragment));
    }
}
