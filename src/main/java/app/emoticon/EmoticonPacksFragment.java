/*
 * Sets up a list screen. It binds a RecyclerView with spacing and an EmoticonPagingAdapter, a
 * floating action button, a loading view and an included message row, then colours them from the
 * current theme. The view model and the adapter are lazy holders created in the constructor. The
 * binding lives in a view-binding delegate keyed by the property reference built at class load.
 * onCreateView must run before getViewBinding2 is used, and onViewCreated then passes three new
 * state objects for this fragment to e_2.v. EmoticonPacksFactory.newInstance builds an instance
 * with keyword and hash_id arguments.
 */
package app.emoticon;

import kotlin.LazyThreadSafetyMode;
import lazy.LazyValue;
import app.binding.FabListLayoutBinding;
import app.core.SwitchLambda;
import app.core.TaggedLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import app.di2.Reflection;
import app.dispatch.ThunkInvoker;
import app.glide.ColorDrawableHolder;
import app.editor.input2.ThemeColors2;
import loader.BitmapLoader;
import kotlin.reflect.KProperty1;
import ui.spacing.EdgeSpacingDecoration;
import app.ui.spacing.Orientation;
import app.viewbinding.ViewBindingProperty;
import prefs.AppPreferences;
import emoticon.ui.EmoticonPagingAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.e_2;
import com.google.android.gms.internal.atv_ads_framework.f0_2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sylelin.android.kotlin.view.SylelinLoadingView;

public final class EmoticonPacksFragment extends Fragment {
    public static final EmoticonPacksFactory Companion;
    public static final KProperty1[] $$delegatedProperties;
    /**
     * Read once per onCreateView through getValue and cast to EmoticonPagingAdapter before it is
     * set on the list.
     */
    public final LazyValue adapter;
    /**
     * Created once per fragment, so the same decoration instance is reused by every list this
     * fragment inflates.
     */
    public final EdgeSpacingDecoration itemDecoration;
    public final ViewBindingProperty viewBinding;
    public final Object viewModel;

    static {
        PropertyReference1Impl viewBindingReference = new PropertyReference1Impl(EmoticonPacksFragment.class, "viewBinding",
                "getViewBinding()Lcom/sylelin/android/databinding/FragmentEmoticonPacksBinding;", 0);
        Reflection.factory.getClass();
        $$delegatedProperties = new KProperty1[]{viewBindingReference};
        Companion = new EmoticonPacksFactory();
    }

    public EmoticonPacksFragment() {
        TaggedLambda producer = new TaggedLambda(13, this);
        // The lazy holder is given LazyThreadSafetyMode.NONE, the Kotlin mode without locking, so
        // the view model is meant to be first read on one thread.
        this.viewModel = BitmapLoader.lazy(LazyThreadSafetyMode.NONE, new SwitchLambda(9, this, producer));
        this.viewBinding = e_2.J(this);
        this.itemDecoration = new EdgeSpacingDecoration(Orientation.VERTICAL, 8);
        ThunkInvoker adapterFactory = new ThunkInvoker(4, this);
        this.adapter = BitmapLoader.lazy(adapterFactory);
    }

    public final FabListLayoutBinding getViewBinding2() {
        return (FabListLayoutBinding) this.viewBinding.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View root = inflater.inflate(2131492990, container, false);
        // missingId always holds the id of the root-level lookup about to run, so the final throw
        // names the first one that returned null.
        int missingId = 2131296650;
        FloatingActionButton fab = (FloatingActionButton) AppPreferences.findChildViewById(root, 2131296650);
        if (fab != null) {
            missingId = 2131296843;
            View included = AppPreferences.findChildViewById(root, 2131296843);
            if (included != null) {
                // This view is looked up inside the included layout, not the root. A failure here
                // throws at once with its own id instead of going through missingId.
                TextView messageView = (TextView) AppPreferences.findChildViewById(included, 2131296773);
                if (messageView == null) {
                    String resourceName = included.getResources().getResourceName(2131296773);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                f0_2 messageLayout = new f0_2(13, (LinearLayout) included, messageView);
                missingId = 2131296883;
                SylelinLoadingView loadingView = (SylelinLoadingView) AppPreferences.findChildViewById(root, 2131296883);
                if (loadingView != null) {
                    missingId = 2131297623;
                    RecyclerView recyclerView = (RecyclerView) AppPreferences.findChildViewById(root, 2131297623);
                    if (recyclerView != null) {
                        // Reached only when all four root-level lookups and the nested one
                        // succeeded; the binding is stored before any getViewBinding2 call reads
                        // it.
                        FabListLayoutBinding binding = new FabListLayoutBinding((ConstraintLayout) root, fab, messageLayout, loadingView, recyclerView);
                        this.viewBinding.setValue(this, $$delegatedProperties[0], binding);
                        new ColorDrawableHolder(this.getViewBinding2().recyclerView, this.getViewBinding2().fab);
                        RecyclerView list = this.getViewBinding2().recyclerView;
                        EdgeSpacingDecoration decoration = this.itemDecoration;
                        // Removing before adding leaves exactly one copy attached, even if the
                        // list already held this decoration.
                        list.removeItemDecoration(decoration);
                        list.addItemDecoration(decoration);
                        // The adapter holder is read here, and the result is cast to
                        // EmoticonPagingAdapter.
                        list.setAdapter((EmoticonPagingAdapter) this.adapter.getValue());
                        ((TextView) this.getViewBinding2().contentState.v).setText(this.getString(2131886831));
                        // The root gets the body background. The message text set just above gets
                        // the timeline foreground colour on the next line.
                        int background = ThemeColors2.current.getColor("body.background");
                        this.getViewBinding2().root.setBackgroundColor(background);
                        ((TextView) this.getViewBinding2().contentState.v).setTextColor(ThemeColors2.current.getColor("timeline.foreground"));
                        ConstraintLayout rootLayout = this.getViewBinding2().root;
                        Intrinsics.checkNotNullExpressionValue(rootLayout, "getRoot(...)");
                        return rootLayout;
                    }
                }
            }
        }

        // Reached only when a root-level lookup returned null; the message uses the resource name
        // of missingId.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has stored the binding, so the fragment each state object
        // receives already has one.
        e_2.v(this, new CollectPackState(this, null));
        e_2.v(this, new CollectCachedState(this, null));
        e_2.v(this, new CollectSettingsFlow(this, null));
    }
}
