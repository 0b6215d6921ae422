/*
 * Bottom sheet that lets the user pick the public timeline language from four radio buttons.
 * onCreateView binds the buttons. onViewCreated reads the saved choice from the current account's
 * JSON data, or the app's current language when nothing is saved, and checks the matching button.
 * It then attaches LanguageChangeListener, which saves a new choice, tells the listener and
 * dismisses the sheet. Labels and saved codes both come from languageForButton, so button ids,
 * codes and the preselection checks must stay in step.
 */
package app.ui.sheets;

import app.viewbinding.ViewBindingProperty;

import app.binding.PublicTimelineLanguageBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import app.di2.Reflection;

import kotlin.reflect.KProperty1;

import app.editor.input2.ThemeColors2;

import app.timeline2.MultiStepTask;

import app.timeline5.ViewModelFactoryLambda;

import app.locale.SystemLanguageProvider;

import app.store2.UserSettingsStore;

import viewmodel.DataViewModel;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import common.Sink;

import kotlin.LazyKt;

import prefs.AppPreferences;

import extensions.AndroidContextExtensions;

import kotlin.collections.IntIterator;

import kotlin.ranges.RangesKt;

import com.sylelin.android.preferences.AccountTokenStore;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.Iterator;
import java.util.Locale;

import org.json.JSONObject;

public final class PublicTimelineLanguageSheet extends BottomSheetDialogFragment {

    public static final KProperty1[] delegatedProperties;
    public static final Sink sheetDefaults;
    public final ViewBindingProperty viewBindingDelegate = com.bumptech.glide.e_2.J(this);
	/**
	 * Lazy holder for the DataViewModel, created with no thread synchronisation, so it should be
	 * read from one thread only. It is typed Object and cast back to Lazy at each use.
	 */
	public final Object viewModel;
	/**
	 * Receives the chosen language; it may be set directly or by onAttach.
	 */
	public FrameSource listener;

    public PublicTimelineLanguageSheet() {
		MultiStepTask task = new MultiStepTask(29, this);
		// The view model is built only on the first getValue, which happens in onViewCreated or in
		// the change listener.
		viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelFactoryLambda(this, task, 26));
	}

	public final PublicTimelineLanguageBinding getBinding() {
		KProperty1 property = delegatedProperties[0];
		return (PublicTimelineLanguageBinding)viewBindingDelegate.getValue(this, property);
	}

	@Override
	public void onAttach(Context context) {
		Intrinsics.checkNotNullParameter(context, "context");
		super.onAttach(context);
		FrameSource listener;
		if(context instanceof FrameSource) {
			listener = (FrameSource)context;
		} else {
			listener = null;
		}
		// A context that is not a FrameSource leaves any listener already set in place instead of
		// clearing it.
		if(listener != null) {
			this.listener = listener;
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		return new BottomSheetDialog(requireContext(), 2131951907);
	}

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		PublicTimelineLanguageBinding binding;
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		View view = inflater.inflate(2131492983, container, false);
    	// viewId is moved forward before each lookup, so the exception names the first radio
    	// button that was missing.
    	int viewId = 2131296625;
        RadioButton radioButton = (RadioButton)AppPreferences.findChildViewById(view, 2131296625);
        if (radioButton != null) {
        	viewId = 2131296754;
            RadioButton radioButton2 = (RadioButton)AppPreferences.findChildViewById(view, 2131296754);
			if(radioButton2 != null) {
            	viewId = 2131296829;
    			RadioButton radioButton3 = (RadioButton)AppPreferences.findChildViewById(view, 2131296829);
				if(radioButton3 != null) {
            		viewId = 2131297676;
        			RadioButton radioButton4 = (RadioButton)AppPreferences.findChildViewById(view, 2131297676);
					if(radioButton4 != null) {
						binding = new PublicTimelineLanguageBinding((RadioGroup)view,
							radioButton,
							radioButton2,
							radioButton3,
							radioButton4);
						viewBindingDelegate.setValue(
							this,
							delegatedProperties[0],
							binding);
						// Returned through getBinding, so the root comes from the delegate value
						// just written.
						return getBinding().root;
            		}
            	}
            }
        }
		String resourceName = view.getResources().getResourceName(viewId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

	/**
	 * Maps a radio button id to a language code taken from Locale; for example, Locale.JAPAN gives
	 * "ja". "id" is a literal, and any id not listed falls back to the English code "en".
	 */
	public static String languageForButton(int buttonId) {
		String language;
		switch(buttonId) {
			case 2131296625:
				language = Locale.ENGLISH.getLanguage();
				Intrinsics.checkNotNullExpressionValue(language, "getLanguage(...)");
				return language;
			case 2131296754:
				language = "id";
				return language;
			case 2131296829:
				language = Locale.JAPAN.getLanguage();
				Intrinsics.checkNotNullExpressionValue(language, "getLanguage(...)");
				return language;
			case 2131297676:
				language = Locale.CHINESE.getLanguage();
				Intrinsics.checkNotNullExpressionValue(language, "getLanguage(...)");
				return language;
		}
		language = Locale.ENGLISH.getLanguage();
		Intrinsics.checkNotNullExpressionValue(language, "getLanguage(...)");
		return language;
	}

	static {
		PropertyReference1Impl property = new PropertyReference1Impl(
            PublicTimelineLanguageSheet.class,
			"viewBinding",
			"getViewBinding()Lcom/sylelin/android/databinding/FragmentBottomSheetPublicTimelineChooseLanguageBinding;",
			0);
        Reflection.a.getClass();
        delegatedProperties  = new KProperty1[] { property };
        sheetDefaults = new Sink(26);
    }

	@Override
	public void onViewCreated(View responseBody, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(responseBody, "view");
		super.onViewCreated(responseBody, savedInstanceState);
		DataViewModel dataViewModel =
			(DataViewModel) ((Lazy) viewModel).getValue();
		UserSettingsStore userSettingsStore =
			(UserSettingsStore) dataViewModel.dataSource;
		AccountTokenStore accountTokenStore = userSettingsStore.preferences;
		String language;
		// currentToken is checked first, so with no current account the saved language reads as
		// empty.
		if(AccountTokenStore.currentToken != null) {
			JSONObject json = (JSONObject) accountTokenStore.tokenData.get(AccountTokenStore.currentToken.key);
			if(json != null) {
				// optString with a "" default treats a missing key the same as having no account
				// data.
				language = json.optString("public_timeline_language", "");
			} else {
				language = "";
			}
		} else {
			language = "";
		}
		Intrinsics.checkNotNull(language);
		// No stored choice: fall back to the current app language
		if(language.length() == 0) {
			// Example: with nothing saved and the provider returning "ja", japaneseButton is
			// checked. A code outside the four falls through to englishButton below.
			language = ((SystemLanguageProvider) userSettingsStore.store).getCurrentLanguage();
		}
		RadioButton checkedButton;
		if (language.equals(Locale.ENGLISH.getLanguage())) {
			checkedButton = getBinding().englishButton;
		} else if (language.equals("id")) {
			checkedButton = getBinding().indonesianButton;
		} else if (language.equals(Locale.JAPAN.getLanguage())) {
			checkedButton = getBinding().japaneseButton;
		} else if (language.equals(Locale.CHINESE.getLanguage())) {
			checkedButton = getBinding().chineseButton;
		} else {
			checkedButton = getBinding().englishButton;
		}
		// The button is checked before the change listener is attached, so this first selection
		// does not save, notify or dismiss.
		checkedButton.setChecked(true);
		PublicTimelineLanguageBinding binding = getBinding();
		LanguageChangeListener listener = new LanguageChangeListener(this);
		RadioGroup radioGroup = binding.root;
		radioGroup.setOnCheckedChangeListener((RadioGroup.OnCheckedChangeListener)listener);
		// Each label comes from the button's own id through languageForButton, so it matches the
		// code saved when that button is picked. Children that are not RadioButtons are skipped.
		Iterator iterator = RangesKt.until(0, radioGroup.getChildCount()).iterator();
		while(iterator.hasNext()) {
			View view = radioGroup.getChildAt(((IntIterator) iterator).nextInt());
			if(view instanceof RadioButton) {
				view = (RadioButton)view;
			} else {
				view = null;
			}
			if(view != null) {
				((RadioButton)view).setText(
					AndroidContextExtensions.getLanguageDisplayName(languageForButton(((RadioButton)view).getId())));
			}
		}
		radioGroup = getBinding().root;
		iterator = RangesKt.until(0, radioGroup.getChildCount()).iterator();

		while(iterator.hasNext()) {
			View view = radioGroup.getChildAt(((IntIterator) iterator).nextInt());
			if(view instanceof RadioButton) {
				view = (RadioButton)view;
			} else {
				view = null;
			}
			// State sets are matched in order. Checked buttons take the tint color, and the empty
			// set matches every other state, so it must stay last.
			if(view != null) {
				((RadioButton)view).setTextColor(ThemeColors2.theme.getColor("sylelinContent.foreground"));
				((RadioButton)view).setButtonTintList(
					new ColorStateList(new int[][]{
							{android.R.attr.state_checked}, (int[])new int[0]
						},
						new int[]{
							ThemeColors2.theme.getColor("tint"), ThemeColors2.theme.getColor("table.item.action.foreground")
						}));
			}
		}
		// The group background uses the same named theme color as the menu options list.
		radioGroup.setBackgroundTintList(
			ColorStateList.valueOf(ThemeColors2.theme.getColor("table.item.background")));
	}
}
