/*
 * Builds a full-screen list of saved keywords. onCreateView inflates the layout and themes it,
 * sets up a top bar with a back handler, and then adds one tappable card for each named keyword
 * from the shared search view model. The list is read once from keywordsLiveData when the view is
 * created, so later changes to that data are not shown until the view is built again. Theme colors
 * are fetched once in the constructor, and the binding exists only between onCreateView and
 * onDestroyView.
 */
package app.forum.action;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.gms.internal.measurement.e1_2;
import com.sylelin.android.R;
import com.sylelin.android.data.search.KeywordEntry;
import app.dispatch5.LambdaDispatcher;
import app.timeline5.ViewModelFactoryLambda;
import app.render.DrawUtils;
import app.glide.ClickHandler;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import app.clicks.ActionClickListener;
import app.timeline2.MultiStepTask;
import app.editor.input2.ThemeColors2;
import app.editor.input2.TopBarController;
import prefs.AppPreferences;

import java.util.Iterator;
import java.util.List;

public final class KeywordsFragment extends androidx.fragment.app.Fragment {
    /**
     * Resolves the SearchViewModel lazily on the first getViewModel call.
     * LazyThreadSafetyMode.NONE does no locking, so it must be read from the main thread only.
     */
    public final Object viewModelDelegate;
    public e1_2 binding;
    public final int bodyBackgroundColor;
    public final int itemBackgroundColor;
    public final int itemForegroundColor;
    public final int tintColor;
    public final int headerColor;

    public KeywordsFragment() {
        MultiStepTask multiStepTask = new MultiStepTask(16, this);
        this.viewModelDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelFactoryLambda(this, multiStepTask, 7));
        // Colors are read from the current theme when the fragment is constructed, so this
        // instance does not pick up a later theme change.
        this.bodyBackgroundColor = ThemeColors2.theme.getColor("body.background");
        this.itemBackgroundColor = ThemeColors2.theme.getColor("table.item.background");
        this.itemForegroundColor = ThemeColors2.theme.getColor("table.item.foreground");
        this.tintColor = ThemeColors2.theme.getColor("tint");
        this.headerColor = ThemeColors2.theme.getColor("header.foreground");
    }

    /**
     * The first call creates the value through the factory lambda built in the constructor, and
     * later calls return the same instance.
     */
    public final SearchViewModel getViewModel() {
        return (SearchViewModel) ((kotlin.Lazy) this.viewModelDelegate).getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.keywords_fragment, container, false);
        // Each required child is checked right after inflation, so a layout without it fails at
        // once with the resource name in the message instead of failing later with a bare null.
        LinearLayout itemsContainer = (LinearLayout) AppPreferences.findView(view, R.id.items);
        if (itemsContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.items)));
        }
        LinearLayout rootLayout = (LinearLayout) view;
        // The binding is kept on a field because onDestroyView clears it, and every later read in
        // this method checks it for null again.
        this.binding = new e1_2(17, rootLayout, itemsContainer);
        rootLayout.setBackgroundColor(this.bodyBackgroundColor);

        e1_2 kwBinding = this.binding;
        Intrinsics.checkNotNull(kwBinding);
        LinearLayout containerLayout = (LinearLayout) kwBinding.u;
        TopBarController topBarController = new TopBarController(getActivity(), containerLayout, 0);
        topBarController.setTitle(getString(R.string.keywords));
        ClickHandler backClickListener = new ClickHandler(18, this);
        topBarController.backButton.setOnClickListener(backClickListener);

        // The status bar height is read the same way as in SearchPageFragment, with f_2.p(24) used
        // when the lookup returns 0. The top bar grows by that height and its top padding
        // increases by the same amount.
        int statusBarHeight = DrawUtils.getDimensionPixelSizeByName("status_bar_height", "dimen", "android", Resources.getSystem());
        if (statusBarHeight == 0) {
            statusBarHeight = com.bumptech.glide.f_2.p(24);
        }
        // Example: a 63 px status bar and a 168 px sabHeight give a 231 px top bar with 63 px of
        // extra top padding.
        int toolbarHeight = (int) getResources().getDimension(R.dimen.sabHeight);
        View controllerLayout = topBarController.container;
        controllerLayout.getLayoutParams().height = toolbarHeight + statusBarHeight;
        controllerLayout.requestLayout();
        controllerLayout.setPadding(controllerLayout.getPaddingLeft(), controllerLayout.getPaddingTop() + statusBarHeight, controllerLayout.getPaddingRight(), controllerLayout.getPaddingBottom());

        // A null value, such as before any keywords are loaded, is treated as an empty list, so
        // only the top bar is shown.
        List keywordEntries = (List) getViewModel().keywordsLiveData.getValue();
        if (keywordEntries == null) {
            keywordEntries = EmptyList.INSTANCE;
        }
        Iterator it = keywordEntries.iterator();
        while (it.hasNext()) {
            KeywordEntry entry = (KeywordEntry) it.next();
            String name = entry.component2();
            // Entries without a name are skipped before a row is inflated.
            if (name != null) {
                View itemView = LayoutInflater.from(requireContext()).inflate(R.layout.keywords_item, null, false);
                // missingId moves forward before each lookup, so when a lookup fails the exception
                // names the view that was absent.
                int missingId = R.id.card;
                CardView card = (CardView) AppPreferences.findView(itemView, R.id.card);
                if (card != null) {
                    missingId = R.id.name;
                    TextView nameTextView = (TextView) AppPreferences.findView(itemView, R.id.name);
                    if (nameTextView != null) {
                        missingId = R.id.tick;
                        TextView tickTextView = (TextView) AppPreferences.findView(itemView, R.id.tick);
                        if (tickTextView != null) {
                            LinearLayout itemContainer = (LinearLayout) itemView;
                            itemContainer.setBackgroundColor(this.itemBackgroundColor);
                            card.setCardBackgroundColor(this.tintColor);
                            tickTextView.setTextColor(this.headerColor);
                            // The listener captures this entry's name when it is created, so each
                            // card carries its own keyword.
                            card.setOnClickListener(new ActionClickListener(6, this, name));
                            nameTextView.setText(name);
                            nameTextView.setTextColor(this.itemForegroundColor);
                            e1_2 currentBinding = this.binding;
                            Intrinsics.checkNotNull(currentBinding);
                            ((LinearLayout) currentBinding.v).addView(itemContainer);
                            // continue skips the throw below, so the throw is reached only when
                            // one of the three lookups returned null.
                            continue;
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
            }
        }
        com.bumptech.glide.e_2.x(this, new LambdaDispatcher(1, this));
        e1_2 bindingToReturn = this.binding;
        Intrinsics.checkNotNull(bindingToReturn);
        LinearLayout returnLayout = (LinearLayout) bindingToReturn.u;
        Intrinsics.checkNotNullExpressionValue(returnLayout, "getRoot(...)");
        return returnLayout;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the view tree, and any read of binding after this and
        // before the next onCreateView fails its checkNotNull.
        this.binding = null;
    }
}
