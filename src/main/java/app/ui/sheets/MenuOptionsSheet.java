/*
 * Bottom sheet that shows a list of menu options in a RecyclerView. The constructor sets up a
 * lazily built adapter. onCreateView inflates the list and stores its binding in a delegate, and
 * onViewCreated reads that binding back to attach the adapter and apply a background tint from the
 * current theme.
 */
package app.ui.sheets;

import app.viewbinding.ViewBindingProperty;

import app.binding.RecyclerBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.dispatch5.LambdaDispatcher;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import app.di2.Reflection;

import app.editor.input2.ThemeColors2;

import kotlin.reflect.KProperty1;

import kotlin.Lazy;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import menu.list.MenuOptionsAdapter;

import kotlin.LazyKt;

import compat.FontCompatHelper;

import kotlin.jvm.functions.Function1;

public final class MenuOptionsSheet extends BottomSheetDialogFragment {

    /**
     * Property reference built in the static block; it is the only key used with the binding
     * delegate.
     */
    public static final KProperty1[] delegatedProperties;

    public final ViewBindingProperty viewBindingDelegate = com.bumptech.glide.e_2.J(this);
    /**
     * Created on the first getValue call, as in onViewCreated, and reused after that.
     */
    public final Lazy adapter;
	public final Function1 listener;

	public final static FontCompatHelper dimensions = new FontCompatHelper(25);

	public MenuOptionsSheet() {
		// The no-argument form leaves listener null.
		this(null);
	}

	public MenuOptionsSheet(Function1 listener) {
		this.listener = listener;
		adapter = LazyKt.lazy(new LambdaDispatcher(17, this));
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Gives the sheet dialog a fixed theme style resource instead of the default one.
		return new BottomSheetDialog(requireContext(), 2131951907);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		View view = inflater.inflate(2131493003, container, false);
		if(view != null) {
			// The inflated root is itself the RecyclerView, so the cast fails if the layout's root
			// changes type.
			RecyclerBinding binding = new RecyclerBinding((RecyclerView)view);
			viewBindingDelegate.setValue(
				this,
				delegatedProperties[0],
				binding);
			return ((RecyclerBinding)viewBindingDelegate.getValue(this, delegatedProperties[0])).recyclerView;
		}
		throw new NullPointerException("rootView");
	}

	@Override
	public void onViewCreated(View responseBody, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(responseBody, "view");
		super.onViewCreated(responseBody, savedInstanceState);
		RecyclerBinding recyclerBinding = (RecyclerBinding) viewBindingDelegate.getValue(this, delegatedProperties[0]);
		MenuOptionsAdapter adapter = (MenuOptionsAdapter)this.adapter.getValue();
		recyclerBinding.recyclerView.setAdapter(adapter);
		// The color is looked up by name in the static theme each time the view is created.
		recyclerBinding.recyclerView.setBackgroundTintList(
			ColorStateList.valueOf(ThemeColors2.theme.getColor("table.item.background")));
	}

	static {
		PropertyReference1Impl property = new PropertyReference1Impl(
			MenuOptionsSheet.class,
			"viewBinding",
			"getViewBinding()Lcom/sylelin/android/databinding/FragmentMenuOptionsBottomSheetDialogBinding;",
			0);
		Reflection.a.getClass();
		delegatedProperties = new KProperty1[]{property};
	}
}
