/*
 * Builds a small screen from a layout: it inflates the layout, finds two child views, binds them
 * with the root, and sets a click handler on titleView. It then colours the root, subtitleView and
 * titleView from the current theme palette. The binding is stored in a view-binding delegate keyed
 * by the property reference built at class load, and later reads go back through that delegate. A
 * missing child view ends view creation with a NullPointerException that names the resource not
 * found.
 */
package app.emoticon;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.binding.ConstraintTitleBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import app.di2.Reflection;
import app.glide.ClickHandler;
import app.editor.input2.ThemeColors2;
import kotlin.reflect.KProperty1;
import app.viewbinding.ViewBindingProperty;
import prefs.AppPreferences;

import com.bumptech.glide.e_2;

public final class EmailVerificationFragment extends Fragment {
    public static final EmoticonPacksFactory Companion;
    public static final KProperty1[] $$delegatedProperties;
    /**
     * Keeps the binding between onCreateView and later reads; it is set and read with the single
     * delegated property reference at index 0.
     */
    public final ViewBindingProperty viewBinding = e_2.J(this);

    static {
        PropertyReference1Impl viewBindingReference = new PropertyReference1Impl(EmailVerificationFragment.class, "viewBinding",
                "getViewBinding()Lcom/sylelin/android/databinding/FragmentCustomEmoticonEmailVerificationBinding;", 0);
        Reflection.factory.getClass();
        $$delegatedProperties = new KProperty1[]{viewBindingReference};
        Companion = new EmoticonPacksFactory();
    }

    /**
     * Valid only after onCreateView has stored a binding; every call re-reads it through the
     * delegate.
     */
    public final ConstraintTitleBinding getViewBinding3() {
        return (ConstraintTitleBinding) this.viewBinding.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View root = inflater.inflate(2131492985, container, false);
        // missingId always holds the id of the lookup about to run, so the final throw names the
        // first one that failed. If the first view is found but the second is not, missingId is
        // already 2131297478 when the throw runs.
        int missingId = 2131297473;
        TextView actionButton = (TextView) AppPreferences.findChildViewById(root, 2131297473);
        if (actionButton != null) {
            missingId = 2131297478;
            TextView messageText = (TextView) AppPreferences.findChildViewById(root, 2131297478);
            if (messageText != null) {
                // Reached only when both lookups succeeded; the binding is stored before any
                // getViewBinding3 call reads it.
                ConstraintTitleBinding binding = new ConstraintTitleBinding((ConstraintLayout) root, actionButton, messageText);
                this.viewBinding.setValue(this, $$delegatedProperties[0], binding);
                ConstraintTitleBinding currentBinding = this.getViewBinding3();
                ClickHandler clickHandler = new ClickHandler(4, this);
                currentBinding.titleView.setOnClickListener(clickHandler);
                // Colours are fetched by key from the current theme palette. The background goes
                // to the root, the foreground to subtitleView's text and the tint to titleView's
                // background tint list.
                int background = ThemeColors2.current.getColor("body.background");
                int foreground = ThemeColors2.current.getColor("body.foreground");
                int tint = ThemeColors2.current.getColor("tint");
                this.getViewBinding3().rootLayout.setBackgroundColor(background);
                this.getViewBinding3().subtitleView.setTextColor(foreground);
                this.getViewBinding3().titleView.setBackgroundTintList(ColorStateList.valueOf(tint));
                ConstraintLayout rootLayout = this.getViewBinding3().rootLayout;
                Intrinsics.checkNotNullExpressionValue(rootLayout, "getRoot(...)");
                return rootLayout;
            }
        }

        // Reached only when a lookup returned null; the message uses the resource name of
        // missingId.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
