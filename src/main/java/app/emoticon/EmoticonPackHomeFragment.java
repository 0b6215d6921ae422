/*
 * Hosts the emoticon pack home screen. It inflates a MotionLayout holding a SearchView, three
 * clickable views and a fragment container, colours them from ThemeColors2.current, and swaps
 * child fragments into that container. The view binding lives in bindingDelegate, keyed by the
 * single KProperty built in the static block. The KeywordSearchViewModel comes from viewModelLazy
 * on first use. onCreateView must store the binding before anything calls getBinding, and the two
 * add methods work on a transaction supplied by the caller.
 */
package app.emoticon;

import app.binding.EmoticonPackHomeBinding;
import app.core.SwitchLambda;
import app.core.TaggedLambda;
import app.account2.KeywordSearchViewModel;
import app.dispatch.ThunkInvoker;
import app.dispatch2.MultiTypeHolder;
import app.editor.input2.ThemeColors2;
import app.viewbinding.ViewBindingProperty;
import kotlin.LazyThreadSafetyMode;
import loader.BitmapLoader;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Barrier;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.imageview.ShapeableImageView;

public final class EmoticonPackHomeFragment extends Fragment {
    /**
     * Holds the KProperty handed to bindingDelegate on every get and set; index 0 is its only
     * entry.
     */
    public static final kotlin.reflect.KProperty[] delegatedProperties;
    public static final EmoticonPacksFactory Companion;
    public final Object viewModelLazy;
    public final ViewBindingProperty bindingDelegate;

    static {
        id.m_2 property = new id.m_2(EmoticonPackHomeFragment.class, "viewBinding", "getViewBinding()Lcom/sylelin/android/databinding/FragmentEmoticonPackHomeBinding;", 0);
        id.v_2.a.getClass();
        delegatedProperties = new kotlin.reflect.KProperty[]{property};
        Companion = new EmoticonPacksFactory();
    }

    public EmoticonPackHomeFragment() {
        TaggedLambda ownerProducer = new TaggedLambda(9, this);
        // The view model is created on the first getValue. LazyThreadSafetyMode.NONE skips
        // locking, so it must only be read from one thread, such as the main thread that runs
        // fragment callbacks.
        this.viewModelLazy = BitmapLoader.lazy(LazyThreadSafetyMode.NONE, new SwitchLambda(6, this, ownerProducer));
        this.bindingDelegate = com.bumptech.glide.e_2.J(this);
    }

    public final EmoticonPackHomeBinding getBinding() {
        kotlin.reflect.KProperty property = delegatedProperties[0];
        // Reads through the delegate with the same KProperty that onCreateView passes to setValue.
        // Calling this before onCreateView has stored a binding reaches the delegate with nothing
        // set.
        return (EmoticonPackHomeBinding) this.bindingDelegate.getValue(this, property);
    }

    public final KeywordSearchViewModel getViewModel() {
        return (KeywordSearchViewModel) ((kotlin.Lazy) this.viewModelLazy).getValue();
    }

    public final void addHotEmoPackFragment(androidx.fragment.app.a_2 transaction) {
        // The container id is read from the current binding, so this only works while the view
        // exists.
        int id = getBinding().fragmentContainer.getId();
        EmoticonPacksFactory emoticonPacksFactory = EmoticonPacksFragment.Companion;
        emoticonPacksFactory.getClass();
        // Passes a new EmoticonPacksFragment built with null arguments, and the tag hotEmoPackTag,
        // to the transaction's e method, then calls c(null).
        transaction.e(id, EmoticonPacksFactory.newInstance(null, null), "hotEmoPackTag");
        transaction.c(null);
    }

    public final void addSearchHistoryFragment(androidx.fragment.app.a_2 transaction) {
        int id = getBinding().fragmentContainer.getId();
        EmoticonPackSearchHistoryFragment.Companion.getClass();
        // Same pattern as addHotEmoPackFragment, but with a new EmoticonPackSearchHistoryFragment
        // under searchHistoryTag. That child looks up its KeywordSearchViewModel in its parent
        // fragment's store.
        transaction.e(id, new EmoticonPackSearchHistoryFragment(), "searchHistoryTag");
        transaction.c(null);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        id.k.f(layoutInflater, "inflater");
        // Inflates without attaching to viewGroup, because the fragment manager attaches the
        // returned root itself.
        View view = layoutInflater.inflate(2131492988, viewGroup, false);
        // missingId is set to the next view id before each lookup. When a lookup returns null, the
        // nested ifs fall through to the throw below with the id of the first missing view.
        int missingId = 2131296402;
        // The Barrier and CardView are only checked for presence; neither is kept in the binding.
        if (((Barrier) kd.a_2.w(view, 2131296402)) != null) {
            // The inflated root is itself the MotionLayout and fills the first two binding slots.
            MotionLayout motionLayout = (MotionLayout) view;
            missingId = 2131296853;
            if (((CardView) kd.a_2.w(view, 2131296853)) != null) {
                missingId = 2131297313;
                SearchView searchView = (SearchView) kd.a_2.w(view, 2131297313);
                if (searchView != null) {
                    missingId = 2131297444;
                    TextView textView = (TextView) kd.a_2.w(view, 2131297444);
                    if (textView != null) {
                        missingId = 2131297612;
                        ImageView imageView = (ImageView) kd.a_2.w(view, 2131297612);
                        if (imageView != null) {
                            missingId = 2131297614;
                            FragmentContainerView fragmentContainerView = (FragmentContainerView) kd.a_2.w(view, 2131297614);
                            if (fragmentContainerView != null) {
                                missingId = 2131297625;
                                ImageView imageView2 = (ImageView) kd.a_2.w(view, 2131297625);
                                if (imageView2 != null) {
                                    missingId = 2131297640;
                                    ShapeableImageView shapeableImageView = (ShapeableImageView) kd.a_2.w(view, 2131297640);
                                    if (shapeableImageView != null) {
                                        missingId = 2131297641;
                                        ImageView imageView3 = (ImageView) kd.a_2.w(view, 2131297641);
                                        if (imageView3 != null) {
                                            // Every required view was found. The binding is built
                                            // and stored here, before the getBinding calls below
                                            // that depend on it.
                                            EmoticonPackHomeBinding newBinding = new EmoticonPackHomeBinding(motionLayout, motionLayout, searchView, textView, imageView, fragmentContainerView, imageView2, shapeableImageView, imageView3);
                                            kotlin.reflect.KProperty property = delegatedProperties[0];
                                            this.bindingDelegate.setValue(this, property, newBinding);
                                            SearchView searchViewBinding = getBinding().searchView;
                                            // These ids belong to children inside the SearchView's
                                            // own layout. The instanceof checks skip styling when
                                            // such a child is absent or of another type, instead
                                            // of throwing.
                                            View findViewById = searchViewBinding.findViewById(2131297312);
                                            EditText editText = findViewById instanceof EditText ? (EditText) findViewById : null;
                                            if (editText != null) {
                                                // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the size
                                                // is 14 density-independent pixels rather than
                                                // scaled text pixels.
                                                editText.setTextSize(1, 14.0f);
                                            }
                                            View findViewById2 = searchViewBinding.findViewById(2131297308);
                                            ImageView imageView4 = findViewById2 instanceof ImageView ? (ImageView) findViewById2 : null;
                                            if (imageView4 != null) {
                                                int padding = com.bumptech.glide.f_2.p(8);
                                                imageView4.setPadding(padding, padding, padding, padding);
                                            }
                                            // Each listener holds this fragment. The three
                                            // ClickListener instances differ only by variant: 0
                                            // for navigationButton, 1 for cancelText and 2 for
                                            // actionButton.
                                            searchViewBinding.setOnQueryTextFocusChangeListener(new FocusChangeListener(0, this));
                                            searchViewBinding.setOnQueryTextListener(new MultiTypeHolder(8, this));
                                            getBinding().navigationButton.setOnClickListener(new ClickListener(this, 0));
                                            getBinding().cancelText.setOnClickListener(new ClickListener(this, 1));
                                            getBinding().actionButton.setOnClickListener(new ClickListener(this, 2));
                                            // Colours are looked up by key in ThemeColors2.current
                                            // each time the view is created, then applied below to
                                            // the root, search bar, buttons and images.
                                            int backgroundColor = ThemeColors2.current.getColor("body.background");
                                            int foregroundColor = ThemeColors2.current.getColor("body.foreground");
                                            int itemBackgroundColor = ThemeColors2.current.getColor("table.item.background");
                                            int inputBackgroundColor = ThemeColors2.current.getColor("search.searchBar.input.background");
                                            int inputForegroundColor = ThemeColors2.current.getColor("search.searchBar.input.foreground");
                                            int inputIconColor = ThemeColors2.current.getColor("search.searchBar.input.icon.foreground");
                                            getBinding().rootLayout.setBackgroundColor(backgroundColor);
                                            getBinding().navigationButton.setImageTintList(ColorStateList.valueOf(foregroundColor));
                                            getBinding().cancelText.setTextColor(foregroundColor);
                                            EmoticonPackHomeBinding binding = getBinding();
                                            ColorStateList inputBackgroundTint = ColorStateList.valueOf(inputBackgroundColor);
                                            View searchView2 = binding.searchView;
                                            // Tinting the SearchView background colours the input
                                            // area. Its inner text field and icons are then
                                            // reached by id in the same way as above.
                                            searchView2.setBackgroundTintList(inputBackgroundTint);
                                            View findViewById3 = searchView2.findViewById(2131297312);
                                            EditText editText2 = findViewById3 instanceof EditText ? (EditText) findViewById3 : null;
                                            if (editText2 != null) {
                                                editText2.setTextColor(inputForegroundColor);
                                                // The hint uses the icon colour, not the foreground
                                                // colour, so hint text matches the search icons.
                                                editText2.setHintTextColor(inputIconColor);
                                            }
                                            View findViewById4 = searchView2.findViewById(2131297308);
                                            ImageView imageView5 = findViewById4 instanceof ImageView ? (ImageView) findViewById4 : null;
                                            if (imageView5 != null) {
                                                imageView5.setImageTintList(ColorStateList.valueOf(inputIconColor));
                                            }
                                            // A third inner child of the SearchView also gets the
                                            // icon tint.
                                            View findViewById5 = searchView2.findViewById(2131297301);
                                            ImageView imageView6 = findViewById5 instanceof ImageView ? (ImageView) findViewById5 : null;
                                            if (imageView6 != null) {
                                                imageView6.setImageTintList(ColorStateList.valueOf(inputIconColor));
                                            }
                                            // The stroke of framedImage and the backgrounds of
                                            // actionButton and decorImage all use the table item
                                            // background colour.
                                            getBinding().framedImage.setStrokeColor(ColorStateList.valueOf(itemBackgroundColor));
                                            EmoticonPackHomeBinding binding2 = getBinding();
                                            ColorStateList foregroundTint = ColorStateList.valueOf(foregroundColor);
                                            ImageView actionButton = binding2.actionButton;
                                            actionButton.setImageTintList(foregroundTint);
                                            actionButton.setBackgroundTintList(ColorStateList.valueOf(itemBackgroundColor));
                                            getBinding().decorImage.setBackgroundTintList(ColorStateList.valueOf(itemBackgroundColor));
                                            MotionLayout root = getBinding().rootLayout;
                                            id.k.e(root, "getRoot(...)");
                                            // Returning the binding's root keeps the returned view
                                            // and the stored binding the same tree.
                                            return root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view was missing; the exception message carries that view's
        // resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        id.k.f(view, "view");
        super.onViewCreated(view, bundle);
        // CollectOtherFlow and ThunkInvoker variant 1 are handed over only here, after the view
        // and its binding exist, so any getBinding call they make finds a binding.
        com.bumptech.glide.e_2.v(this, new CollectOtherFlow(this, null));
        com.bumptech.glide.e_2.x(this, new ThunkInvoker(1, this));
    }
}
