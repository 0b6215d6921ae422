/*
 * Shows one emoticon pack in a bottom sheet next to a small gift form with a count, minus and plus
 * icons, a message input, an option switch and three buttons. onCreate reads the pack from the
 * arguments. onCreateView builds the main binding from the inflated layout, adds a second binding
 * for the pack card and wires the controls. onViewCreated expands the sheet, passes four
 * CollectFlow blocks to e_2.v and launches a count load for the pack id. Both bindings sit in
 * delegates keyed by the two entries of $$delegatedProperties, and without a pack the fragment
 * hides targetImage and then dismisses itself.
 */
package app.emoticon;

import app.core.SwitchLambda;
import app.core.TaggedLambda;

import app.account2.CountLoader;
import app.account2.SearchResultViewModel;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.ViewModelKt;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import androidx.appcompat.app.AppCompatDialog;
import app.clicks.ActionClickListener;
import androidx.core.content.ContextCompat;
import app.binding.FeedItemBinding;
import app.databinding.SendGiftLayoutBinding;
import app.drawable.CircleBackgroundDrawable;
import coroutines.BuildersKt;
import kotlin.LazyKt;
import prefs.AppPreferences;
import app.viewbinding.ViewBindingProperty;
import kotlin.reflect.KProperty1;
import app.sheet.PlusMinusDrawable;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import app.ui.holder.EmoticonPackViewHolder;
import app.editor.input2.ThemeColors2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;

import com.bumptech.glide.GlideTrace;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.sylelin.android.R;
import com.sylelin.android.kotlin.emoticon.model.entity.EmoticonPackEntity;
import com.sylelin.android.kotlin.view.SylelinLoadingView;
import com.sylelin.android.util.view.SylelinTextButton;

/**
 * All overrides are final. getDialog returns the BottomSheetDialog built in onCreateDialog, which
 * onViewCreated relies on when it looks up the sheet view.
 */
public final class EmoticonPackDialogFragment extends BottomSheetDialogFragment {

    /**
     * Property references used as keys for the two binding delegates: index 0 keys the main
     * SendGiftLayoutBinding and index 1 keys the pack card binding. Each setValue and getValue
     * pair must use the same index.
     */
    public static final KProperty1[] $$delegatedProperties;
    public final ViewBindingProperty viewBindingDelegate;
    public final ViewBindingProperty targetViewBindingDelegate;
    /**
     * Holds a Lazy built with LazyThreadSafetyMode.NONE, so the view model is created without
     * locking on the first getViewModel call and must only be read from one thread. The field is
     * typed Object, so getViewModel casts it back to Lazy.
     */
    public final Object viewModel$delegate;
    /**
     * Set only in onCreate. It stays null when there are no arguments or no EXTRA_EMOTICON_PACK
     * entry, and then onCreateView hides targetImage and onViewCreated dismisses the dialog.
     */
    public EmoticonPackEntity emoticonPack;
    public static final EmoticonPacksFactory Companion;

    static {
        // The order of the two references fixes their indexes: getViewBinding and onCreateView
        // read entry 0 for viewBinding and entry 1 for targetViewBinding.
        PropertyReference1Impl delegate = new PropertyReference1Impl(EmoticonPackDialogFragment.class, "viewBinding",
                "getViewBinding()Lcom/sylelin/android/databinding/SendGiftLayoutBinding;", 0);
        PropertyReference1Impl delegate3 = new PropertyReference1Impl(EmoticonPackDialogFragment.class, "targetViewBinding",
                "getTargetViewBinding()Lcom/sylelin/android/databinding/ListviewItemEmoticonPackBinding;", 0);

        $$delegatedProperties = new KProperty1[]{delegate, delegate3};
        Companion = new EmoticonPacksFactory();
    }

    public EmoticonPackDialogFragment() {
        super();
        // Both delegates are tied to this fragment and receive their values in onCreateView.
        this.viewBindingDelegate = com.bumptech.glide.e_2.J(this);
        this.targetViewBindingDelegate = com.bumptech.glide.e_2.J(this);

        // The view model initializer is a SwitchLambda of kind 8 wrapping a TaggedLambda of kind
        // 12, both bound to this fragment. It runs only when getViewModel first reads the lazy.
        TaggedLambda action = new TaggedLambda(12, this);
        this.viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SwitchLambda(8, this, action));
    }

    // Shows the message text in place of the info layout
    public static final void showMessage(EmoticonPackDialogFragment fragment, String message) {
        // 0 is View.VISIBLE and 8 is View.GONE, so infoLayout takes no space while the message
        // shows. Every access goes through getViewBinding, so this belongs after onCreateView.
        fragment.getViewBinding().messageText.setVisibility(0);
        fragment.getViewBinding().infoLayout.setVisibility(8);
        fragment.getViewBinding().messageText.setText(message);
    }

    public final SendGiftLayoutBinding getViewBinding() {
        KProperty1 property = $$delegatedProperties[0];
        // Looks the binding up by property 0 and returns what onCreateView stored there.
        return (SendGiftLayoutBinding) this.viewBindingDelegate.getValue(this, property);
    }

    public final SearchResultViewModel getViewModel() {
        // The first call runs the initializer set up in the constructor, and later calls return
        // the same instance.
        return (SearchResultViewModel) ((Lazy) this.viewModel$delegate).getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            // Passing the class gives a typed lookup on every API level. The result is null when
            // the key is missing.
            this.emoticonPack = (EmoticonPackEntity) androidx.core.os.BundleCompat.getParcelable(arguments, "EXTRA_EMOTICON_PACK",
                    EmoticonPackEntity.class);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Always a BottomSheetDialog, built with a fixed theme resource.
        return new BottomSheetDialog(this.requireContext(), 2131951907);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment attaches the returned view itself.
        View view = inflater.inflate(R.layout.send_gift_layout, container, false);
        // Each required child is looked up in turn; the last id tried names the missing view
        int id = 2131296369;
        SwitchCompat optionSwitch = (SwitchCompat) AppPreferences.findChildViewById(view, 2131296369);
        if (optionSwitch != null) {
            id = 2131296386;
            TextView headerText = (TextView) AppPreferences.findChildViewById(view, 2131296386);
            if (headerText != null) {
                id = 2131296451;
                SylelinTextButton firstButton = (SylelinTextButton) AppPreferences.findChildViewById(view, 2131296451);
                if (firstButton != null) {
                    id = 2131296491;
                    TextView countText = (TextView) AppPreferences.findChildViewById(view, 2131296491);
                    if (countText != null) {
                        id = 2131296492;
                        // The gift form (count, message, anonymous switch), swapped with the summary
                        // (optionsLayout) by the next and back buttons.
                        LinearLayout editGroup = (LinearLayout) AppPreferences.findChildViewById(view, 2131296492);
                        if (editGroup != null) {
                            id = 2131296502;
                            SylelinTextButton secondButton = (SylelinTextButton) AppPreferences.findChildViewById(view, 2131296502);
                            if (secondButton != null) {
                                id = 2131296505;
                                SylelinTextButton thirdButton = (SylelinTextButton) AppPreferences.findChildViewById(view, 2131296505);
                                if (thirdButton != null) {
                                    id = 2131296641;
                                    TextView messageText = (TextView) AppPreferences.findChildViewById(view, 2131296641);
                                    if (messageText != null) {
                                        id = 2131296712;
                                        LinearLayout infoLayout = (LinearLayout) AppPreferences.findChildViewById(view, 2131296712);
                                        if (infoLayout != null) {
                                            id = 2131296760;
                                            ImageView targetImage = (ImageView) AppPreferences.findChildViewById(view, 2131296760);
                                            if (targetImage != null) {
                                                id = 2131296882;
                                                // This FrameLayout must exist, but it is not kept:
                                                // the binding constructor has no slot for it.
                                                if ((FrameLayout) AppPreferences.findChildViewById(view, 2131296882) != null) {
                                                    id = 2131296883;
                                                    SylelinLoadingView loadingView = (SylelinLoadingView) AppPreferences.findChildViewById(view,
                                                            2131296883);
                                                    if (loadingView != null) {
                                                        id = 2131296925;
                                                        EditText messageInput = (EditText) AppPreferences.findChildViewById(view, 2131296925);
                                                        if (messageInput != null) {
                                                            id = 2131297013;
                                                            ImageView minusIcon = (ImageView) AppPreferences.findChildViewById(view, 2131297013);
                                                            if (minusIcon != null) {
                                                                id = 2131297014;
                                                                ImageView plusIcon = (ImageView) AppPreferences.findChildViewById(view, 2131297014);
                                                                if (plusIcon != null) {
                                                                    id = 2131297208;
                                                                    LinearLayout optionsLayout = (LinearLayout) AppPreferences.findChildViewById(view,
                                                                            2131297208);
                                                                    if (optionsLayout != null) {
                                                                        id = 2131297327;
                                                                        TextView hintText = (TextView) AppPreferences.findChildViewById(view,
                                                                                2131297327);
                                                                        if (hintText != null) {
                                                                            id = 2131297428;
                                                                            FrameLayout targetContainer = (FrameLayout) AppPreferences.findChildViewById(view,
                                                                                    2131297428);
                                                                            if (targetContainer != null) {
                                                                                // The layout root is cast to ScrollView, so a layout
                                                                                // with any other root type fails here with
                                                                                // ClassCastException.
                                                                                SendGiftLayoutBinding binding = new SendGiftLayoutBinding((ScrollView) view,
                                                                                        optionSwitch, headerText, firstButton, countText, editGroup, secondButton,
                                                                                        thirdButton, messageText, infoLayout, targetImage, loadingView,
                                                                                        messageInput, minusIcon, plusIcon, optionsLayout, hintText,
                                                                                        targetContainer);
                                                                                KProperty1[] properties = $$delegatedProperties;
                                                                                KProperty1 property = properties[0];
                                                                                // The binding is stored before any getViewBinding
                                                                                // call below, because every later line in this
                                                                                // method reads the views through the delegate.
                                                                                this.viewBindingDelegate.setValue(this, property, binding);
                                                                                // A separate card binding is stored under property 1
                                                                                // and is used only when a pack is present.
                                                                                FeedItemBinding targetBinding = FeedItemBinding.inflate(inflater, container);
                                                                                KProperty1 targetProperty = properties[1];
                                                                                ViewBindingProperty targetDelegate = this.targetViewBindingDelegate;
                                                                                targetDelegate.setValue(this, targetProperty, targetBinding);
                                                                                // optionsLayout and infoLayout start as View.GONE.
                                                                                // Every other child keeps the visibility its layout
                                                                                // gives it.
                                                                                this.getViewBinding().optionsLayout.setVisibility(8);
                                                                                this.getViewBinding().infoLayout.setVisibility(8);
                                                                                ScrollView root = this.getViewBinding().root;
                                                                                // Nested scrolling lets the ScrollView work with the
                                                                                // sheet's dragging. fillViewport stretches its child
                                                                                // to at least the viewport height.
                                                                                root.setNestedScrollingEnabled(true);
                                                                                root.setFillViewport(true);
                                                                                int horizontalPadding = GlideTrace.dpToPx(20);
                                                                                int verticalPadding = GlideTrace.dpToPx(15);
                                                                                // Example: 20 dp on the left and right, 15 dp at the
                                                                                // top and twice that, 30 dp, at the bottom, each
                                                                                // converted to pixels by dpToPx.
                                                                                root.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding * 2);
                                                                                root.setBackgroundResource(2131231003);
                                                                                // The background drawable and its tint come from
                                                                                // fixed resources. The tint color is resolved
                                                                                // through the fragment's context.
                                                                                root.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this.requireContext(),
                                                                                        2131100468)));
                                                                                FrameLayout targetFrame = this.getViewBinding().targetContainer;
                                                                                // Clipping to the outline keeps the pack card added
                                                                                // below inside the shape of the frame's background
                                                                                // drawable.
                                                                                targetFrame.setClipToOutline(true);
                                                                                CircleBackgroundDrawable frameBackground = new CircleBackgroundDrawable(this.requireContext());
                                                                                frameBackground.setColors(-1, -1);
                                                                                frameBackground.radiusFraction = 0.5F;
                                                                                targetFrame.setBackground(frameBackground);
                                                                                // The pack is read once here. The branch either
                                                                                // shows its card or hides targetImage.
                                                                                EmoticonPackEntity pack = this.emoticonPack;
                                                                                if (pack != null) {
                                                                                    // The frame is cleared first so it holds only the
                                                                                    // card from the target binding.
                                                                                    targetFrame.removeAllViews();
                                                                                    // The holder reuses the card binding already
                                                                                    // inflated under property 1 instead of inflating a
                                                                                    // new one.
                                                                                    EmoticonPackViewHolder holder = new EmoticonPackViewHolder(
                                                                                            (FeedItemBinding) targetDelegate.getValue(this, properties[1]));
                                                                                    holder.bind(pack, null);
                                                                                    View itemView = holder.itemView;
                                                                                    Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                                                                                    // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the
                                                                                    // card fills the frame's width and sets its own
                                                                                    // height.
                                                                                    targetFrame.addView(itemView,
                                                                                            new ViewGroup.LayoutParams(-1, -2));
                                                                                } else {
                                                                                    // Without a pack only the image is hidden here, and
                                                                                    // onViewCreated dismisses the sheet right
                                                                                    // afterwards.
                                                                                    this.getViewBinding().targetImage.setVisibility(8);
                                                                                }
                                                                                ImageView minus = this.getViewBinding().minusIcon;
                                                                                minus.setImageDrawable(new PlusMinusDrawable(false));
                                                                                // GiftDialogClickListener kind 0 goes on the minus
                                                                                // icon. Kinds 2 and 1 go on the first and third
                                                                                // buttons below.
                                                                                minus.setOnClickListener(new GiftDialogClickListener(this, 0));
                                                                                this.getViewBinding().plusIcon.setImageDrawable(new PlusMinusDrawable(true));
                                                                                EditText input = this.getViewBinding().messageInput;
                                                                                // The input gets its own drawable instance, because
                                                                                // a Drawable keeps its bounds and state for one
                                                                                // view.
                                                                                CircleBackgroundDrawable inputBackground = new CircleBackgroundDrawable(input.getContext(), 0);
                                                                                inputBackground.setColors(-1, -1);
                                                                                input.setBackground(inputBackground);
                                                                                input.setOnTouchListener(new GiftDialogTouchListener(0));
                                                                                // ScrollingMovementMethod lets the input scroll its
                                                                                // own text inside the outer ScrollView, which
                                                                                // already has nested scrolling enabled.
                                                                                input.setMovementMethod(new ScrollingMovementMethod());
                                                                                ThemeColors2.tintSwitch(this.getViewBinding().optionSwitch);
                                                                                SylelinTextButton second = this.getViewBinding().secondButton;
                                                                                // Each of the three buttons gets the same round
                                                                                // background color (-1) before its listener is set.
                                                                                second.setRoundBackgroundColor(-1);
                                                                                // Only this listener also receives the button itself
                                                                                // as its third argument.
                                                                                second.setOnClickListener(new ActionClickListener(1, this, second));
                                                                                SylelinTextButton third = this.getViewBinding().thirdButton;
                                                                                third.setRoundBackgroundColor(-1);
                                                                                third.setOnClickListener(new GiftDialogClickListener(this, 1));
                                                                                SylelinTextButton first = this.getViewBinding().firstButton;
                                                                                first.setRoundBackgroundColor(-1);
                                                                                first.setOnClickListener(new GiftDialogClickListener(this, 2));
                                                                                ScrollView rootView = this.getViewBinding().root;
                                                                                Intrinsics.checkNotNullExpressionValue(rootView, "getRoot(...)");
                                                                                return rootView;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null. id still holds that lookup's
        // resource id, and getResourceName turns it into the readable name used in the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = this.getDialog();
        AppCompatDialog bottomSheetDialog;
        // The type test and the null checks below let the expand step be skipped when there is no
        // sheet view.
        if (dialog instanceof BottomSheetDialog) {
            bottomSheetDialog = (BottomSheetDialog) dialog;
        } else {
            bottomSheetDialog = null;
        }

        View bottomSheet;
        if (bottomSheetDialog != null) {
            // design_bottom_sheet is the Material container that wraps the sheet's content.
            bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        } else {
            bottomSheet = null;
        }

        if (bottomSheet != null) {
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            Intrinsics.checkNotNullExpressionValue(behavior, "from(...)");
            // State 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens at full height
            // instead of at its peek height.
            behavior.setState(3);
        }

        // Each block is built with this fragment and a null continuation, and all four are passed
        // before the count load is launched.
        com.bumptech.glide.e_2.v(this, new CollectFlowC(this, null));
        com.bumptech.glide.e_2.v(this, new CollectFlowE(this, null));
        com.bumptech.glide.e_2.v(this, new CollectFlowG(this, null));
        com.bumptech.glide.e_2.v(this, new CollectFlowI(this, null));
        EmoticonPackEntity pack = this.emoticonPack;
        if (pack != null) {
            SearchResultViewModel viewModel = this.getViewModel();
            // The load runs in viewModelScope, so it lasts as long as the view model, not this
            // view. The pack id is its only input from the pack, and the context and start
            // arguments keep their defaults.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new CountLoader(viewModel, pack.id, null), 3);
        } else {
            // With no pack there is nothing to show, so the sheet closes as soon as its view has
            // been created.
            this.dismiss();
        }
    }
}
