/*
 * Shows the wallet screen of BoneManagerActivity: total bones, premium status with days left, a
 * help link and a buy button. Each handler casts the host activity to BoneManagerActivity, so the
 * fragment only works inside it. onCreateView binds the views and registers this fragment as click
 * and top-bar action listener; onResume fills in the user data and recomputes whether buying is
 * allowed; onClick opens the product page or a help page in the system language.
 */
package app.bones;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.core.HashHelper;
import app.core2.AppUtils;
import app.editor.input2.ActionListener;
import app.editor.input2.ThemeColors2;
import app.editor.input2.TopBarController;
import app.provider2.TraceSerializer;
import app.report.ErrorReporter;

import com.sylelin.android.SylelinApplication;
import com.sylelin.android.data.user.User;
import com.sylelin.android.data.user.UserObject;
import com.sylelin.android.ui.bone.BoneManagerActivity;
import com.sylelin.android.ui.timeline.WebBrowserActivity;
import com.sylelin.android.util.view.SylelinTextButton;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public class BoneWalletFragment extends Fragment implements View.OnClickListener, ActionListener {
   public TopBarController header;
   public TextView bonesCountView;
   public SylelinTextButton buyButton;
   public TextView expiryView;
   public TextView helpLink;

   /**
    * Buying is enabled only when hasPlayStore and billingSetupDone are true and productsEmpty is
    * false; BillingPurchaseListener sets the last two.
    */
   public final void updateBuyButton() {
      BoneManagerActivity activity = (BoneManagerActivity)this.getActivity();
      boolean enabled = activity.hasPlayStore && activity.billingSetupDone && !activity.productsEmpty;
      this.buyButton.setEnabled(enabled);
   }

   /**
    * The top-bar action opens a fixed web page in WebBrowserActivity.
    */
   @Override
   public final void onAction() {
      BoneManagerActivity activity = (BoneManagerActivity)this.getActivity();
      WebBrowserActivity.openUrl(activity, "https://www.microblog.example/m/wallet/log?from_app=1");
   }

   @Override
   public final void onClick(View view) {
      BoneManagerActivity activity = (BoneManagerActivity)this.getActivity();
      // The buy button opens the product page and the help link opens a help page; clicks from
      // other ids do nothing.
      int id = view.getId();
      if (id != 2131296709) {
         if (id == 2131296938) {
            SylelinApplication application = SylelinApplication.instance;
            AppUtils.getApplication();
            // The locale at index 0 of the list built from the system configuration is used;
            // Locale.getDefault() serves only when that entry is null.
            Locale systemLocale = com.bumptech.glide.d_2.t(Resources.getSystem().getConfiguration()).a.get(0);
            Locale locale = systemLocale;
            if (systemLocale == null) {
               Locale defaultLocale = Locale.getDefault();
               Intrinsics.checkNotNullExpressionValue(defaultLocale, "getDefault(...)");
               locale = defaultLocale;
            }

            String language = locale.getLanguage();
            // Java's Locale can report Indonesian under the old code "in", so it is mapped to
            // "id".
            if (Intrinsics.areEqual(language, "in")) {
               language = "id";
            } else {
               Intrinsics.checkNotNull(language);
            }

            // Help pages exist only in Chinese and English
            boolean chinese = language.equals(Locale.CHINESE.getLanguage());
            // Any non-Chinese language falls back to English, so a French or Indonesian system
            // gets the English page.
            if (!chinese) {
               language = Locale.ENGLISH.getLanguage();
            }

            String url = HashHelper.buildUrl("https://www.microblog.example/help/", language, "/coins");
            TraceSerializer customTab = activity.customTabsIntent;
            // When the activity holds a Custom Tabs intent, it is reused with the new data URI;
            // otherwise the page opens in WebBrowserActivity.
            if (customTab != null) {
               ((Intent)customTab.target).setData(Uri.parse(url));
               activity.startActivity((Intent)customTab.target, (Bundle)null);
            } else {
               WebBrowserActivity.openUrl(activity, url);
            }
         }
      } else {
         activity.showProductPage();
      }
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Inflated without a parent, so the root's layout params from the XML are not applied.
      View view = inflater.inflate(2131492920, (ViewGroup)null);
      TopBarController topBar = new TopBarController(this.getActivity(), view, 2);
      this.header = topBar;
      String actionText = this.getString(2131886590);
      topBar.actionButton.setText(actionText);
      this.header.actionListener = this;
      this.header.setTitle(this.getString(2131886974));
      this.header.setHeaderColor(ThemeColors2.linkColor);
      topBar = this.header;
      topBar.titleView.setTextColor(-1);
      topBar.backButton.setTextColor(-1);
      topBar.actionButton.setTextColor(-1);
      this.bonesCountView = (TextView)view.findViewById(2131296411);
      this.expiryView = (TextView)view.findViewById(2131296728);
      TextView labelView = (TextView)view.findViewById(2131296729);
      this.helpLink = (TextView)view.findViewById(2131296938);
      this.buyButton = (SylelinTextButton)view.findViewById(2131296709);
      // The help text and a glyph from ErrorReporter.buildIcon are joined in one spannable so they
      // render as one clickable label.
      SpannableStringBuilder builder = new SpannableStringBuilder();
      String helpText = this.getString(2131886720);
      builder.append(helpText);
      CharSequence icon = ErrorReporter.buildIcon(13, 0, "\uf04f", "");
      builder.append(icon);
      this.helpLink.setText(builder);
      // Both views share this fragment as listener; onClick tells them apart by view id.
      this.helpLink.setOnClickListener(this);
      this.buyButton.setOnClickListener(this);
      return view;
   }

   @Override
   public final void onResume() {
      super.onResume();
      // Icon sizes are dp converted to pixels, e.g. at density 2.0 the bones icon is 76 px and the
      // status icon 48 px.
      float density = this.getResources().getDisplayMetrics().density;
      int bonesIconSize = (int)(38.0F * density);
      int statusIconSize = (int)(density * 24.0F);
      Drawable bonesIcon = this.getContext().getDrawable(2131230919);
      bonesIcon.setBounds(0, 0, bonesIconSize, bonesIconSize);
      UserObject userObject = User.INSTANCE.getUserObject();
      TextView countView = this.bonesCountView;
      countView.setCompoundDrawables(bonesIcon, (Drawable)null, (Drawable)null, (Drawable)null);
      // Set on every resume, so the count reflects changes made while the fragment was not
      // showing.
      this.bonesCountView.setText(String.valueOf(userObject.getTotalBonesCounts()));
      Drawable statusIcon;
      String statusText;
      int statusColor;
      if (userObject.isPremium) {
         statusIcon = this.getContext().getDrawable(2131230917);
         // Milliseconds left until expirationTime, clamped to 0 once it has passed.
         long remaining = userObject.expirationTime;
         remaining -= System.currentTimeMillis();
         long clamped = 0L;
         if (remaining >= 0L) {
            clamped = remaining;
         }

         // Remaining premium time in days, counting a started day as a whole one
         statusText = this.getString(2131886970, (int)((clamped + 86400000L) / 86400000L));
         statusColor = ThemeColors2.linkColor;
      } else {
         // Non-premium users get a different icon tinted with the theme text color.
         statusIcon = this.getContext().getDrawable(2131230921);
         statusIcon.setColorFilter(ThemeColors2.textColor, PorterDuff.Mode.SRC_ATOP);
         statusText = this.getString(2131886581);
         statusColor = ThemeColors2.textColor;
      }

      statusIcon.setBounds(0, 0, statusIconSize, statusIconSize);
      this.expiryView.setCompoundDrawables(statusIcon, (Drawable)null, (Drawable)null, (Drawable)null);
      this.expiryView.setText(statusText);
      this.expiryView.setTextColor(statusColor);
      this.buyButton.setTextColor(-1);
      this.buyButton.applyColor(ThemeColors2.linkColor);
      // Re-checked on each resume because the billing flags may have changed while the fragment
      // was paused.
      this.updateBuyButton();
   }
}
