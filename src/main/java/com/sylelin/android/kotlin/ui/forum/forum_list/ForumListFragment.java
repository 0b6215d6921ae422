/*
 * Hosts one forum list: either all forums or the user's own, chosen by the is_my_forum_list
 * argument. The fragment resolves its ForumListViewModel lazily through Koin, observes the view
 * model's forum data while its view exists, and hands each list to a ForumListAdapter, switching
 * between the list and an empty view. Scrolling to the end asks the view model for another page,
 * and tapping a row opens that forum. The empty view's button asks the parent fragment, when it is
 * a ForumListsNavigator, to switch to tab 0. The view binding exists only between onCreateView and
 * onDestroyView.
 */
package com.sylelin.android.kotlin.ui.forum.forum_list;

import app.binding.ForumListFragmentBinding;

import prefs.AppPreferences;

import org.koin.core.parameter.ParametersHolderKt;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import loader.BitmapLoader;

import org.koin.core.parameter.ParametersHolder;

import app.editor.input2.ThemeColors2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelin.android.R;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ForumEntity;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ForumInfoEntity;
import com.sylelin.android.kotlin.ui.forum.ForumActivity;

import java.util.List;

public final class ForumListFragment extends Fragment {

    /**
     * Boolean argument read when the view model parameters are built: true selects MY, while false
     * or a missing value selects ALL.
     */
    public static final String KEY_IS_MY_FORUM_LIST = "is_my_forum_list";
    public static final int $stable = 8;
    /**
     * Set in onCreateView and cleared in onDestroyView; getBinding throws outside that window.
     */
    private ForumListFragmentBinding _binding;
    /**
     * Assigned only in setViews, so bindUiState must not run before onCreateView has called
     * setViews.
     */
    private ForumListAdapter forumListAdapter;
    /**
     * Set in onAttach only when the parent fragment implements ForumListsNavigator, and cleared in
     * onDetach.
     */
    private ForumListsNavigator navigator;

    /**
     * Built with LazyThreadSafetyMode.NONE, so the view model is resolved on the first getValue
     * without any locking; reads are expected from a single thread.
     */
    private final Lazy viewModel$delegate;

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    public ForumListFragment() {
        // The parameter producer runs only when the view model is first resolved, so getArguments
        // is read then and not at construction time.
        Function0<ParametersHolder> parameters = () -> viewModel_delegate$lambda$2(this);
        // Supplies this fragment as the ViewModelStoreOwner, so the view model is scoped to this
        // fragment rather than to its activity.
        FragmentOwnerProducer ownerProducer = new FragmentOwnerProducer(this);
        this.viewModel$delegate = BitmapLoader.lazy(LazyThreadSafetyMode.NONE,
                new ForumListViewModelProducer(this, null, ownerProducer, null, parameters));
    }

    private final ForumListFragmentBinding getBinding() {
        ForumListFragmentBinding forumListFragmentBinding = this._binding;
        // Throws if called before onCreateView or after onDestroyView.
        Intrinsics.checkNotNull(forumListFragmentBinding);
        return forumListFragmentBinding;
    }

    private final ForumListViewModel getViewModel() {
        return (ForumListViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Runs for each state the LiveData observer receives, and updates both the adapter and the
     * binding.
     */
    public static final Unit bindUiState(ForumListFragment forumListFragment, ForumListUiState forumListUiState) {
        Intrinsics.checkNotNullParameter(forumListFragment, "this$0");
        ForumListAdapter forumListAdapter = forumListFragment.forumListAdapter;
        if (forumListAdapter == null) {
            // This call throws, so the line after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("forumListAdapter");
            throw null;
        }
        // submitList compares the new list with the previous one through the diff callback and
        // updates only the rows that changed.
        forumListAdapter.submitList((List) forumListUiState.getForums());
        ForumListFragmentBinding binding = forumListFragment.getBinding();
        // For example, an empty list hides the RecyclerView (8 is View.GONE) and shows the empty
        // view (0 is View.VISIBLE); a non-empty list does the reverse.
        boolean empty = forumListUiState.getForums().isEmpty();
        binding.forumList.setVisibility(empty ? 8 : 0);
        binding.emptyView.setVisibility(!empty ? 8 : 0);
        return Unit.INSTANCE;
    }

    private final void setViews() {
        ForumListFragmentBinding binding = getBinding();
        // Colors are looked up by key in the current theme, and the root and the list share the
        // body background.
        binding.root.setBackgroundColor(ThemeColors2.current.color("body.background"));
        binding.forumList.setBackgroundColor(ThemeColors2.current.color("body.background"));
        binding.emptyText.setTextColor(ThemeColors2.current.color("body.foreground"));
        Button button = binding.switchTabButton;
        button.setBackgroundTintList(ColorStateList.valueOf(ThemeColors2.current.color("tint")));
        button.setTextColor(ThemeColors2.current.color("header.foreground"));
        // The click does something only when a navigator parent is attached.
        button.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                onSwitchTabClick(ForumListFragment.this, view);
            }
        });
        RecyclerView recyclerView = binding.forumList;
        // The listener runs on every scroll event. canLoadNextPage is checked first, so no layout
        // math is done once the view model reports that no further page can be loaded.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
            public void onScrolled(RecyclerView recyclerView2, int dx, int dy) {
                Intrinsics.checkNotNullParameter(recyclerView2, "recyclerView");
                if (ForumListFragment.this.getViewModel().canLoadNextPage()) {
                    // The cast assumes a LinearLayoutManager; if no layout manager is set, the
                    // check is skipped.
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (linearLayoutManager != null) {
                        ForumListFragment forumListFragment = ForumListFragment.this;
                        // A further page is requested once the last item (visible rows plus the first
                        // visible position) reaches the number of items loaded.
                        if (linearLayoutManager.getChildCount() + linearLayoutManager.findFirstVisibleItemPosition() >= linearLayoutManager.getItemCount()) {
                            // For example, 5 visible children starting at position 15 with 20
                            // items loaded gives 20 >= 20, so load runs; starting at position 14
                            // gives 19, and nothing happens.
                            forumListFragment.getViewModel().load();
                        }
                    }
                }
            }
        });
        // Rows with no forum, or with a forum whose name is null, are ignored. Otherwise the forum
        // is opened by name, with null for the two remaining arguments.
        this.forumListAdapter = new ForumListAdapter(new ForumListAdapterListener() {
            @Override // com.sylelin.android.kotlin.ui.forum.forum_list.ForumListAdapterListener
            public void onGoToForumClick(ForumInfoEntity forum) {
                Intrinsics.checkNotNullParameter(forum, "forum");
                ForumEntity forum2 = forum.getForum();
                String name = forum2 != null ? forum2.getName() : null;
                if (name != null) {
                    int stable = ForumActivity.DEFAULT_INDEX;
                    Context contextRequireContext = ForumListFragment.this.requireContext();
                    Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
                    AppPreferences.openForum(contextRequireContext, name, null, null);
                }
            }
        });
        ForumListAdapter forumListAdapter = this.forumListAdapter;
        recyclerView.setAdapter(forumListAdapter);
    }

    /**
     * Asks the navigator for tab 0; when no ForumListsNavigator parent is attached, the click does
     * nothing.
     */
    public static final void onSwitchTabClick(ForumListFragment forumListFragment, View view) {
        Intrinsics.checkNotNullParameter(forumListFragment, "this$0");
        ForumListsNavigator forumListsNavigator = forumListFragment.navigator;
        if (forumListsNavigator != null) {
            forumListsNavigator.switchTab(0);
        }
    }

    /**
     * Builds the Koin parameters for the view model. Missing arguments count as false, so a
     * fragment created without arguments lists ALL forums.
     */
    private static final ParametersHolder viewModel_delegate$lambda$2(ForumListFragment forumListFragment) {
        Intrinsics.checkNotNullParameter(forumListFragment, "this$0");
        Bundle arguments = forumListFragment.getArguments();
        if (arguments == null ? false : arguments.getBoolean(KEY_IS_MY_FORUM_LIST)) {
            return ParametersHolderKt.parametersOf(ForumListViewModelType.MY);
        }
        return ParametersHolderKt.parametersOf(ForumListViewModelType.ALL);
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Only the direct parent fragment is checked; a fragment hosted straight in an activity
        // gets a null navigator.
        Fragment parentFragment = getParentFragment();
        this.navigator = parentFragment instanceof ForumListsNavigator ? (ForumListsNavigator) parentFragment : null;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View viewInflate = inflater.inflate(R.layout.forum_list_fragment, container, false);
        // As in the adapter, id follows each lookup, so the exception below names the first
        // required view that is missing.
        int id = R.id.btn_single_forum_mode;
        Button button = (Button) AppPreferences.findChildViewById(viewInflate, R.id.btn_single_forum_mode);
        if (button != null) {
            id = R.id.progress_bar;
            ImageView imageView = (ImageView) AppPreferences.findChildViewById(viewInflate, R.id.progress_bar);
            if (imageView != null) {
                id = R.id.tv_no_forum_view;
                TextView textView = (TextView) AppPreferences.findChildViewById(viewInflate, R.id.tv_no_forum_view);
                if (textView != null) {
                    id = R.id.view_group_no_forum;
                    ConstraintLayout constraintLayout = (ConstraintLayout) AppPreferences.findChildViewById(viewInflate, R.id.view_group_no_forum);
                    if (constraintLayout != null) {
                        id = R.id.view_group_sylelin_forum_list;
                        RecyclerView recyclerView = (RecyclerView) AppPreferences.findChildViewById(viewInflate, R.id.view_group_sylelin_forum_list);
                        if (recyclerView != null) {
                            this._binding = new ForumListFragmentBinding((ConstraintLayout) viewInflate, button, textView, constraintLayout, recyclerView);
                            // setViews reads _binding, so it must come after the assignment above.
                            // It also creates the adapter that bindUiState relies on.
                            setViews();
                            ConstraintLayout constraintLayout2 = getBinding().root;
                            Intrinsics.checkNotNullExpressionValue(constraintLayout2, "getRoot(...)");
                            return constraintLayout2;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(id)));
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the view hierarchy be released while the fragment instance
        // lives on; any getBinding call after this throws.
        this._binding = null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDetach() {
        // Cleared before super.onDetach, so the fragment keeps no reference to a parent it is no
        // longer attached to.
        this.navigator = null;
        super.onDetach();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Observing with the view lifecycle owner stops updates once the view is destroyed. This
        // matters because bindUiState reads the binding.
        getViewModel().getForumListViewData().observe(getViewLifecycleOwner(), new FunctionObserver(new Function1<ForumListUiState, Unit>() {
            @Override // kotlin.jvm.functions.Function1
            public Unit invoke(ForumListUiState forumListUiState) {
                return bindUiState(ForumListFragment.this, forumListUiState);
            }
        }));
        // Starts the first page load after the observer is registered; later pages are requested
        // by the scroll listener.
        getViewModel().load();
    }
}
