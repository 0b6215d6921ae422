/*
 * Shows the members of one forum role in a themed list and lets the user act on each entry. Two
 * view models are created lazily: RoleListViewModel lives in the fragment's own store and is built
 * from forum details read from the arguments, while ActivityViewModel lives in the host activity's
 * store. onCreateView binds the views, and setViews styles them and installs the adapter and a
 * paging scroll listener; onViewCreated then observes the list state and requests the first page.
 * A row's more button opens a one-option bottom sheet chosen by the row's menu type, which leads
 * to a confirmation dialog for ban, unban or leaving the forum.
 */
package com.sylelin.android.kotlin.ui.forum.member_list.role_list;

import app.adapter.DialogButtonHandler;
import app.adapter.DialogUtils;
import app.binding.RoleListBinding;
import app.clicks.CallbackDispatcher;
import app.ui.handlers.ClickDispatcher;
import app.dispatch5.LambdaDispatcher;
import app.emoticon.SwitchActionLambda;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import app.editor.input2.ThemeColors2;
import app.forum.article.BottomSheetOptions;
import app.forum.article.OptionListView;
import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import loader.BitmapLoader;
import org.koin.core.parameter.ParametersHolder;
import lazy.LazyHolder;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import app.sheet.SylelinSlideUpWindow;
import app.util2.AppUtilKt;
import app.views.ViewFinder;
import forum.ActivityViewModel;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.d_2;
import com.bumptech.glide.f_2;
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.ForumRole;
import com.sylelin.android.kotlin.ui.forum.member_list.MemberListAdapter;
import com.sylelin.android.kotlin.ui.forum.member_list.MemberListClickListener;
import com.sylelin.android.kotlin.ui.forum.member_list.MemberListItemListener;
import com.sylelin.android.kotlin.ui.forum.member_list.ui_state.MemberListMoreMenuType;
import com.sylelin.android.kotlin.ui.forum.member_list.ui_state.MemberListUiState;

import java.util.List;

public final class RoleListFragment extends Fragment {
    /**
     * Holds the view binding only between onCreateView and onDestroyView; read it through
     * getBinding, which throws when it is null.
     */
    private RoleListBinding _binding;
    /**
     * Activity-scoped view model, used in this fragment only to leave the forum.
     */
    private final LazyHolder activityViewModel$delegate;
    /**
     * Assigned in setViews, which runs inside onCreateView and so before onViewCreated starts
     * observing the state that render submits to this adapter.
     */
    private MemberListAdapter roleListAdapter;
    private final MemberListItemListener roleListListener;
    private final LazyHolder viewModel$delegate;
    public static final Companion Companion = new Companion(null);
    /**
     * These are the argument keys read when building the view model's forum info. getRole reads
     * the literal "role", which matches KEY_ROLE, so renaming the constant alone would not change
     * what getRole reads.
     */
    public static final String KEY_FORUM_ID = "forum_id";
    public static final String KEY_MY_MEMBER_ID = "my_member_id";
    public static final String KEY_AM_I_OWNER = "am_i_owner";
    public static final String KEY_AM_I_ADMIN = "am_i_admin";
    public static final String KEY_ROLE = "role";
    public static final int $stable = 8;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public RoleListFragment() {
        // Both view models are built lazily with LazyThreadSafetyMode.NONE. The fragment-scoped
        // one gets a parameters producer and the activity-scoped one gets none; neither gets a
        // qualifier or an extras producer.
        this.viewModel$delegate = BitmapLoader.lazy(LazyThreadSafetyMode.NONE, new ViewModelCreator(this, null, new FragmentOwnerProvider(this), null, new LambdaDispatcher(10, this)));
        this.activityViewModel$delegate = BitmapLoader.lazy(LazyThreadSafetyMode.NONE, new ActivityViewModelCreator(this, null, new ActivityViewModelProvider(this), null, null));
        this.roleListListener = new MemberListItemListener() {
            @Override
            public void onMemberClick(MemberListUiState.Item uiState) {
                RoleListFragment roleListFragment = RoleListFragment.this;
                Context context = roleListFragment.requireContext();
                d_2.z(context, uiState.getUserId());
            }

            @Override
            public void onMoreClick(MemberListUiState.Item uiState) {
                // Each of the three handled menu types opens its own bottom sheet, and any other
                // type does nothing.
                MemberListMoreMenuType moreMenuType = uiState.getMoreMenuType();
                switch (moreMenuType) {
                    case BAN:
                        RoleListFragment.this.showBottomSheetDialogForBanType(uiState);
                        break;
                    case UNBAN:
                        RoleListFragment.this.showBottomSheetDialogForUnbanType(uiState);
                        break;
                    case PERSONAL:
                        RoleListFragment.this.showBottomSheetDialogForPersonalType();
                        break;
                    default:
                        break;
                }
            }
        };
    }

    private final void banMemberConfirmationDialog(MemberListUiState.Item uiState) {
        Handler handler = DialogUtils.mainHandler;
        DialogUtils.showFormattedDialog(getContext(), uiState.getDisplayName(), new RoleListAction(this, uiState, 1));
    }

    /**
     * Bans using both the user id and the member id taken from the given row.
     */
    static final Unit banMemberConfirmationDialog$lambda$10(RoleListFragment roleListFragment, MemberListUiState.Item item) {
        roleListFragment.getViewModel().banUser(item.getUserId(), item.getMemberId());
        return Unit.INSTANCE;
    }

    private final ActivityViewModel getActivityViewModel() {
        return (ActivityViewModel) this.activityViewModel$delegate.getValue();
    }

    private final RoleListBinding getBinding() {
        RoleListBinding binding = this._binding;
        // Intrinsics.checkNotNull throws NullPointerException when this is called outside the
        // view's lifetime, either before onCreateView or after onDestroyView.
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    private final ForumRole getRole() {
        Bundle arguments = getArguments();
        // A missing bundle or a missing role key leaves the empty string, which valueOf rejects,
        // so the result falls back to MEMBER. An unknown or differently cased name falls back the
        // same way: "ADMIN" gives ADMIN, while "admin" gives MEMBER.
        String string = "";
        if (arguments != null) {
            String roleName = arguments.getString("role");
            if (roleName != null) {
                string = roleName;
            }
        }
        try {
            return ForumRole.valueOf(string);
        } catch (IllegalArgumentException e) {
            return ForumRole.MEMBER;
        }
    }

    private final RoleListViewModel getViewModel() {
        return (RoleListViewModel) this.viewModel$delegate.getValue();
    }

    private final void leaveForumDialogView() {
        // requireActivity throws IllegalStateException if the fragment is detached when this
        // dialog is requested.
        DialogUtils.showDialogOnMainThread(requireActivity(), getString(2131886101), getString(2131886093), false, getString(2131886084), new ClickDispatcher(9, this), getString(2131886262), new DialogButtonHandler(8), null, null, null, 1800);
    }

    /**
     * Leaving goes through the activity-scoped view model, not RoleListViewModel; dialog and which
     * are not read.
     */
    public static final void onRoleDialogConfirmed(RoleListFragment roleListFragment, DialogInterface dialog, int which) {
        roleListFragment.getActivityViewModel().leaveForum();
    }

    private static final void leaveForumDialogView$lambda$13(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Each state emission replaces the adapter's list with the state's full role list.
     */
    public static final Unit render(RoleListFragment roleListFragment, RoleListFragmentUiState roleListFragmentUiState) {
        roleListFragment.roleListAdapter.submitList(roleListFragmentUiState.getRoleList());
        return Unit.INSTANCE;
    }

    private final void setViews() {
        RoleListBinding binding = getBinding();
        // Colours come from ThemeColors2.theme by key. The body background goes to the root; the
        // header background and foreground go to the toolbar, back button and title; the body
        // content background goes to the list.
        binding.getRoot().setBackgroundColor(ThemeColors2.theme.getColor("body.background"));
        int headerColor = ThemeColors2.theme.getColor("header.background");
        binding.toolbar.setBackgroundColor(headerColor);
        ColorStateList foregroundTint = ColorStateList.valueOf(ThemeColors2.theme.getColor("header.foreground"));
        ImageView backButton = binding.backButton;
        backButton.setImageTintList(foregroundTint);
        backButton.setOnClickListener(new MemberListClickListener(1, this));
        String string;
        // OWNER and ADMIN share one title and BANNED has its own. Every other role, including the
        // MEMBER fallback from getRole, gets the third title.
        switch (getRole()) {
            case OWNER:
            case ADMIN:
                string = getString(2131886546);
                break;
            case BANNED:
                string = getString(2131886543);
                break;
            default:
                string = getString(2131886544);
                break;
        }
        TextView textView = binding.titleView;
        textView.setText(string);
        textView.setTextColor(ThemeColors2.theme.getColor("header.foreground"));
        final RecyclerView recycler = binding.recyclerView;
        // Loads the next page once the list is scrolled to its end.
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // onScrolled fires on every scroll step, so while the end stays in view,
                // loadMembers is called again each time canLoadNextPage still returns true.
                if (RoleListFragment.this.getViewModel().canLoadNextPage()) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recycler.getLayoutManager();
                    if (linearLayoutManager != null) {
                        RoleListFragment roleListFragment = RoleListFragment.this;
                        int count = linearLayoutManager.getChildCount();
                        // The end counts as reached when the attached children plus the first
                        // visible position cover the item count. With 10 children, first visible
                        // 40 and 50 items, 10 + 40 >= 50 loads the next page; with first visible
                        // 35, 45 < 50 does not.
                        if (count + linearLayoutManager.findFirstVisibleItemPosition() >= linearLayoutManager.getItemCount()) {
                            roleListFragment.getViewModel().loadMembers();
                        }
                    }
                }
            }
        });
        // The adapter gets two null arguments and then the listener that routes row clicks and
        // more-button clicks back to this fragment.
        recycler.setAdapter(this.roleListAdapter = new MemberListAdapter(null, null, this.roleListListener));
        recycler.setBackgroundColor(ThemeColors2.theme.getColor("body.content.background"));
    }

    /**
     * Hands back navigation to the activity's OnBackPressedDispatcher, so registered callbacks get
     * the press before the default behaviour; it returns quietly when the fragment has no
     * activity.
     */
    public static final void _init_$lambda2(RoleListFragment roleListFragment, View view) {
        ComponentActivity activity = roleListFragment.getActivity();
        if (activity == null) {
            return;
        }
        OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
        if (onBackPressedDispatcher != null) {
            onBackPressedDispatcher.onBackPressed();
        }
    }

    private final void showBottomSheetDialogForBanType(MemberListUiState.Item uiState) {
        // The ObjectRef exists before the sheet so that the option callback, which is built first,
        // can later reach the sheet to dismiss it. element is set before show, so it is filled by
        // the time an option can be chosen.
        ObjectRef windowed = new ObjectRef();
        // The single option's label is a string resource followed by a space and the member's
        // display name.
        List BottomSheetOptions = f_2.C(new BottomSheetOptions(new RoleSelectionCallback(windowed, this, uiState, 0), getString(2131886220) + " " + uiState.getDisplayName()));
        Context context = requireContext();
        SylelinSlideUpWindow sheet = new OptionListView(context, null, BottomSheetOptions);
        windowed.element = sheet;
        sheet.show();
    }

    /**
     * Closes the sheet held in windowed if it is set, then opens the ban confirmation for the row;
     * position is not read.
     */
    static final Unit onRoleSelected(ObjectRef windowed, RoleListFragment roleListFragment, MemberListUiState.Item item, int position) {
        SylelinSlideUpWindow sheet = (OptionListView) windowed.element;
        if (sheet != null) {
            sheet.dismiss();
        }
        roleListFragment.banMemberConfirmationDialog(item);
        return Unit.INSTANCE;
    }

    private final void showBottomSheetDialogForPersonalType() {
        // Uses the same ObjectRef pattern as the ban sheet, but its single option is not tied to
        // any row.
        ObjectRef windowed = new ObjectRef();
        SwitchActionLambda switchActionLambda = new SwitchActionLambda(7, windowed, this);
        String string = getString(2131886651);
        List BottomSheetOptions = f_2.C(new BottomSheetOptions(switchActionLambda, string));
        Context context = requireContext();
        SylelinSlideUpWindow sheet = new OptionListView(context, null, BottomSheetOptions);
        windowed.element = sheet;
        sheet.show();
    }

    /**
     * Closes the sheet held in windowed if it is set and moves on to the leave-forum dialog;
     * position is not read.
     */
    public static final Unit onIndexSelected(ObjectRef windowed, RoleListFragment roleListFragment, int position) {
        SylelinSlideUpWindow sheet = (OptionListView) windowed.element;
        if (sheet != null) {
            sheet.dismiss();
        }
        roleListFragment.leaveForumDialogView();
        return Unit.INSTANCE;
    }

    private final void showBottomSheetDialogForUnbanType(MemberListUiState.Item uiState) {
        ObjectRef windowed = new ObjectRef();
        // Mirrors the ban sheet and differs only in the label resource and the flag given to
        // RoleSelectionCallback.
        List BottomSheetOptions = f_2.C(new BottomSheetOptions(new RoleSelectionCallback(windowed, this, uiState, 1), getString(2131887439) + " " + uiState.getDisplayName()));
        Context context = requireContext();
        SylelinSlideUpWindow sheet = new OptionListView(context, null, BottomSheetOptions);
        windowed.element = sheet;
        sheet.show();
    }

    /**
     * Closes the sheet held in windowed if it is set, then opens the unban confirmation for the
     * row.
     */
    static final Unit onRoleChanged(ObjectRef windowed, RoleListFragment roleListFragment, MemberListUiState.Item item, int position) {
        SylelinSlideUpWindow sheet = (OptionListView) windowed.element;
        if (sheet != null) {
            sheet.dismiss();
        }
        roleListFragment.unbanMemberConfirmationDialog(item);
        return Unit.INSTANCE;
    }

    private final void unbanMemberConfirmationDialog(MemberListUiState.Item uiState) {
        Handler handler = DialogUtils.mainHandler;
        DialogUtils.showConfirmFormattedDialog(getContext(), uiState.getDisplayName(), new RoleListAction(this, uiState, 0));
    }

    /**
     * Unbans with the row's user id and member id, the same pair the ban path uses.
     */
    static final Unit unbanMemberConfirmationDialog$lambda$11(RoleListFragment roleListFragment, MemberListUiState.Item item) {
        roleListFragment.getViewModel().unbanUser(item.getUserId(), item.getMemberId());
        return Unit.INSTANCE;
    }

    /**
     * Builds the parameters for RoleListViewModel, reading each argument separately with a
     * fallback. A missing bundle or key yields -1 for the forum and member ids and false for the
     * owner and admin flags. A fragment created without arguments therefore gets role MEMBER, both
     * ids -1 and neither flag.
     */
    public static final ParametersHolder viewModel_delegate$lambda$0(RoleListFragment roleListFragment) {
        ForumRole role = roleListFragment.getRole();
        Bundle arguments = roleListFragment.getArguments();
        Boolean amIAdmin = null;
        Long forumId = arguments != null ? Long.valueOf(arguments.getLong(KEY_FORUM_ID, -1L)) : null;
        Bundle arguments2 = roleListFragment.getArguments();
        Long myMemberId = arguments2 != null ? Long.valueOf(arguments2.getLong(KEY_MY_MEMBER_ID, -1L)) : null;
        Bundle arguments3 = roleListFragment.getArguments();
        Boolean amIOwner = arguments3 != null ? Boolean.valueOf(arguments3.getBoolean(KEY_AM_I_OWNER)) : null;
        Bundle arguments4 = roleListFragment.getArguments();
        if (arguments4 != null) {
            amIAdmin = Boolean.valueOf(arguments4.getBoolean(KEY_AM_I_ADMIN));
        }
        return AppUtilKt.asImmutableList(new RoleListViewModelForumInfo(role, forumId != null ? forumId.longValue() : -1L, myMemberId != null ? myMemberId.longValue() : -1L, amIOwner != null ? amIOwner.booleanValue() : false, amIAdmin != null ? amIAdmin.booleanValue() : false));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The id variable tracks the view currently being looked up, so when a lookup returns null
        // the exception names that view's resource; lookups stop at the first missing view.
        View view = inflater.inflate(2131493010, container, false);
        int id = 2131296392;
        ImageView backButton = (ImageView) ViewFinder.findChildViewById(view, 2131296392);
        if (backButton != null) {
            id = 2131297266;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, 2131297266);
            if (recyclerView != null) {
                id = 2131297499;
                TextView titleView = (TextView) ViewFinder.findChildViewById(view, 2131297499);
                if (titleView != null) {
                    id = 2131297515;
                    Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, 2131297515);
                    if (toolbar != null) {
                        this._binding = new RoleListBinding((ConstraintLayout) view, backButton, recyclerView, titleView, toolbar);
                        // setViews must run after _binding is assigned, because it reads the views
                        // through getBinding.
                        setViews();
                        ConstraintLayout root = getBinding().getRoot();
                        return root;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the destroyed view hierarchy, and the next onCreateView
        // builds a fresh one.
        this._binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Observing with the view lifecycle owner stops updates once the view is destroyed, and
        // the next onViewCreated registers again, so render never reaches a recycler from an old
        // view.
        getViewModel().getRoleListFragmentUiState().observe(getViewLifecycleOwner(), new ObserverFunctionAdapter(new CallbackDispatcher(21, this)));
        // Requests the first page right after observing; later pages come from the scroll
        // listener.
        getViewModel().loadMembers();
    }
}
