/*
 * Binds one saved account row in the account manager list and handles taps on it. The constructor
 * sets up the close badge and makes the whole row its own click target. bind fills the avatar,
 * blurred background and names from the user's Plurker data and shows the badge only in edit mode.
 * A tap reads the activity from the adapter holder: in edit mode it asks for logout confirmation;
 * otherwise it switches to the tapped account, or just closes the screen when that account is
 * already current. The user field must be set before bind or any tap, since both read it without a
 * null check.
 */
package app.account;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.adapter.DialogUtils;
import app.analytics.AnalyticsHelper;
import app.dispatch2.MultiTypeHolder;
import kotlin.jvm.internal.Intrinsics;
import app.drawable.CircleCloseDrawable;
import app.editor.input2.ThemeColors2;
import app.transform.BlurTransformation;
import app.ui.handlers.ClickDispatcher;
import pagefetch.AplAccountManagerItemBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.sylelin.android.R;
import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.user.UserObject;
import com.sylelin.android.ui.account.AccountManagerActivity;

import com.bumptech.glide.load.MultiTransformation;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public final class AccountViewHolder implements View.OnClickListener {
    /**
     * Its value field must hold the AccountManagerActivity, because onClick casts it to that type.
     */
    public final MultiTypeHolder adapter;
    public final AplAccountManagerItemBinding views;
    public UserObject user;

    public AccountViewHolder(AplAccountManagerItemBinding contentBinding, MultiTypeHolder multiTypeHolder) {
        this.views = contentBinding;
        this.adapter = multiTypeHolder;
        ConstraintLayout constraintLayout = (ConstraintLayout) contentBinding.root;
        CircleCloseDrawable circleCloseDrawable = new CircleCloseDrawable(constraintLayout.getContext());
        circleCloseDrawable.ringColor = ThemeColors2.blendColors(-65536, 0.8f, -16777216);
        ((ImageView) contentBinding.badge).setImageDrawable(circleCloseDrawable);
        // The row root is the listener target, so a tap anywhere on the row reaches onClick.
        constraintLayout.setOnClickListener(this);
    }

    /**
     * editMode picks the badge visibility: VISIBLE (0) when true, INVISIBLE (4) otherwise, so the
     * row keeps the same layout either way.
     */
    public final void bind(boolean editMode) {
        Plurker plurker = this.user.plurker;
        String bigImageUrl = plurker.bigImageUrl;
        AplAccountManagerItemBinding contentBinding = this.views;
        ImageView imageView = (ImageView) contentBinding.avatar;
        ImageView imageView2 = (ImageView) contentBinding.background;
        // Throws NullPointerException when the Plurker has no big image URL, before any view is
        // changed.
        Intrinsics.checkNotNullParameter(bigImageUrl, "avatarUrl");
        ((RequestBuilder) ((RequestBuilder) Glide.with(imageView).load(bigImageUrl).circleCrop()).placeholder(R.drawable.pic_profile_avatar_default_fill_120x120)).into(imageView);
        // The background loads the same URL as the avatar. The MultiTransformation applies blur
        // first and then centre crop, in the order listed. No placeholder is set, so the view
        // keeps its old content until loading ends.
        RequestBuilder requestBuilder = Glide.with(imageView2).load(bigImageUrl);
        MultiTransformation<Bitmap> transformation = new MultiTransformation<>(new BlurTransformation(), new CenterCrop());
        requestBuilder.apply(RequestOptions.bitmapTransform(transformation)).into(imageView2);
        ((TextView) contentBinding.name).setText(plurker.displayName);
        ((TextView) contentBinding.nickName).setText("@" + plurker.nickName);
        ((ImageView) contentBinding.badge).setVisibility(editMode ? 0 : 4);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        UserObject userObject = this.user;
        MultiTypeHolder multiTypeHolder = this.adapter;
        final AccountManagerActivity accountManagerActivity = (AccountManagerActivity) multiTypeHolder.value;
        // In edit mode a tap never switches accounts; it only opens a confirmation dialog and
        // returns.
        if (accountManagerActivity.editMode) {
            final String str = userObject.plurker.nickName;
            // Equality with the controller's current user chooses the confirm handler. The current
            // account gets a ClickDispatcher. Any other account gets DialogConfirmListener action
            // 0, which logs that user out and rebuilds the list.
            boolean isCurrentUser = userObject.equals(accountManagerActivity.accountManagerController.getCurrentUserObject());
            final AccountManagerActivity accountManagerActivity2 = (AccountManagerActivity) multiTypeHolder.value;
            if (isCurrentUser) {
                DialogUtils.showDialog(accountManagerActivity2, accountManagerActivity2.getString(R.string.confirm_dialog_title_normal), accountManagerActivity.getString(R.string.logout_current_account, str), accountManagerActivity.getString(R.string.confirm_dialog_title_normal), new ClickDispatcher(2, multiTypeHolder), accountManagerActivity.getString(R.string.cancel), null);
                return;
            } else {
                DialogUtils.showDialog(accountManagerActivity2, accountManagerActivity2.getString(R.string.confirm_dialog_title_normal), accountManagerActivity.getString(R.string.logout_current_account, str), accountManagerActivity.getString(R.string.confirm_dialog_title_normal), new DialogConfirmListener(0, multiTypeHolder, userObject), accountManagerActivity.getString(R.string.cancel), null);
                return;
            }
        }
        // Outside edit mode, tapping the account that is already active only closes the screen,
        // with no switch and no analytics event.
        if (userObject.equals(accountManagerActivity.accountManagerController.getCurrentUserObject())) {
            accountManagerActivity.supportFinishAfterTransition();
            return;
        }
        // Reached only for an account that is not current, so the switched event counts real
        // changes.
        FirebaseAnalytics firebaseAnalytics = AnalyticsHelper.firebaseAnalytics;
        AnalyticsHelper.logEvent("account_manager_account_switched", null);
        accountManagerActivity.accountManagerController.switchAccount(userObject);
        accountManagerActivity.supportFinishAfterTransition();
    }
}
