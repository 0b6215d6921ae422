/*
 * Inflates and binds the forum_sylelin layout. inflate builds the view tree detached, adds it to
 * the parent on request and hands it to bind. bind looks every id up through required and wraps
 * two sub-views in their own SylelinInfoBinding and PosterInputBarBinding. Because required turns
 * any missing id into a NullPointerException that names the resource, bind either returns a fully
 * populated binding or throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sylelin.android.R;
import com.sylelin.android.kotlin.editor.view.custom.CustomRootLayout;
import com.sylelin.android.kotlin.view.SylelinLoadingView;
import ui.layout.SylelinInfoBinding;
import itembinding.PosterInputBarBinding;

/**
 * Holds the views of a toolbar screen with a scrollable list (layout forum_sylelin: the forum
 * response page). The constructor sets the final fields; bind also sets the article, the notice
 * and its text, which the constructor does not take.
 */
public final class ToolbarScrollLayoutBinding {

    /**
     * This is the view passed to bind, cast directly, so bind throws ClassCastException unless the
     * view is a CustomRootLayout.
     */
    public final CustomRootLayout root;

    public final ConstraintLayout contentLayout;

    public final CardView cardView;

    public final FloatingActionButton fab;

    public final FrameLayout searchBar;

    /**
     * Built by SylelinInfoBinding.bind from the forum_sylelin_info view, so its own required
     * children must exist too.
     */
    public final SylelinInfoBinding emptyState;

    public final ImageView imageView;

    public final LinearLayout linearLayout;

    public final SylelinLoadingView loadingView;

    public final NestedScrollView scrollView;

    /**
     * Built by PosterInputBarBinding.bind from the poster_input view found inside this layout.
     */
    public final PosterInputBarBinding headerState;

    public final RecyclerView recyclerView;

    public final TextView titleText;

    public final TextView subtitleText;

    public final Toolbar toolbar;

    public final TextView primaryText;

    public final TextView secondaryText;

    /** The article at the top of the list; a nested binding, like emptyState. */
    public ForumArticleBinding articleLayout;

    /** The notice above the list (join the forum, verify the e-mail) and its text. */
    public LinearLayout noticeLayout;

    /**
     * Like articleLayout and noticeLayout, this field is not final and only bind sets it, so a
     * binding made with the constructor alone leaves all three null.
     */
    public TextView noticeText;

    /**
     * The seventeen arguments are matched by position only, and several share a type (four
     * TextViews), so swapping two of them compiles but binds the wrong views.
     */
    public ToolbarScrollLayoutBinding(CustomRootLayout customRootLayout, ConstraintLayout constraintLayout, CardView cardView, FloatingActionButton floatingActionButton, FrameLayout frameLayout, SylelinInfoBinding sylelinInfoBinding, ImageView imageView, LinearLayout linearLayout, SylelinLoadingView sylelinLoadingView, NestedScrollView nestedScrollView, PosterInputBarBinding itemUserBinding, RecyclerView recyclerView, TextView textView, TextView textView2, Toolbar toolbar, TextView textView3, TextView textView4) {
        this.root = customRootLayout;
        this.contentLayout = constraintLayout;
        this.cardView = cardView;
        this.fab = floatingActionButton;
        this.searchBar = frameLayout;
        this.emptyState = sylelinInfoBinding;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.loadingView = sylelinLoadingView;
        this.scrollView = nestedScrollView;
        this.headerState = itemUserBinding;
        this.recyclerView = recyclerView;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.toolbar = toolbar;
        this.primaryText = textView3;
        this.secondaryText = textView4;
    }

    /** Inflates forum_sylelin into parent, attaching it when attachToParent is set. */
    public static ToolbarScrollLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating detached and adding by hand means bind always receives the layout's own root;
        // inflating in attach mode would return the parent instead.
        View root = inflater.inflate(R.layout.forum_sylelin, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, otherwise this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds an inflated forum_sylelin; a missing view is named in the exception. */
    public static ToolbarScrollLayoutBinding bind(View view) {
        // Arguments map by position, not by name. For example, forum_sylelin_latest_text fills
        // titleText, forum_sylelin_forum fills primaryText and forum_sylelin_title fills
        // secondaryText. The type of each required result is inferred from the constructor
        // parameter it fills.
        ToolbarScrollLayoutBinding binding = new ToolbarScrollLayoutBinding((CustomRootLayout) view,
                required(view, R.id.forum_sylelin_content), required(view, R.id.forum_sylelin_latest),
                required(view, R.id.forum_sylelin_fab), required(view, R.id.forum_sylelin_list_frame),
                SylelinInfoBinding.bind(required(view, R.id.forum_sylelin_info)),
                required(view, R.id.forum_sylelin_back), required(view, R.id.forum_sylelin_list_layout),
                required(view, R.id.forum_sylelin_loading), required(view, R.id.forum_sylelin_scroll),
                PosterInputBarBinding.bind(required(view, R.id.poster_input)),
                required(view, R.id.forum_sylelin_responses), required(view, R.id.forum_sylelin_latest_text),
                required(view, R.id.forum_sylelin_subtitle), required(view, R.id.forum_sylelin_toolbar),
                required(view, R.id.forum_sylelin_forum), required(view, R.id.forum_sylelin_title));
        // These lookups run only after every constructor view was found; a missing article, notice
        // or notice text still throws, and the half-built binding is discarded.
        binding.articleLayout = ForumArticleBinding.bind(required(view, R.id.forum_sylelin_article));
        binding.noticeLayout = required(view, R.id.forum_sylelin_notice);
        binding.noticeText = required(view, R.id.forum_sylelin_notice_text);
        return binding;
    }

    /**
     * T is inferred at each call site, so a view of the wrong class fails with ClassCastException
     * where the result is assigned, not inside this method.
     */
    private static <T extends View> T required(View view, int id) {
        // findViewById searches the view itself and its descendants, so nested ids such as
        // poster_input are found.
        T child = view.findViewById(id);
        if (child == null) {
            // getResourceName turns the numeric id into its resource name, so the message names
            // the missing view rather than giving a bare number.
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return child;
    }
}
