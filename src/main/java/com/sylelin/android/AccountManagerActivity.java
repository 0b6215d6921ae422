/*
 * Shows every saved account as a list of cells below a header cell for the current account, and
 * lets the user switch to an account, add one or log one out. onCreate builds the header, the list
 * container and the two buttons once. onStart refreshes account status, rebinds the header and
 * rebuilds the list each time the screen becomes visible. All cells share editMode: the mode
 * switch toggles it, which shows the delete rings and makes a tap ask to log out instead of
 * switching accounts. The confirm handlers call the activity's controller and then
 * populateAccounts, so the list matches the controller after each logout.
 */
package com.sylelin.android;

import app.core.common.util.AppUtils;
import app.core.common.ui.Colors;
import app.core.common.ui.IconDrawable;
import app.core.common.ui.ImageLoader;
import app.core.common.ui.drawable.RingDrawable;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.user.AccountManagerController;
import com.sylelin.android.data.user.User;
import com.sylelin.android.data.user.UserObject;
import com.sylelin.android.start.NewStart;

import java.util.ArrayList;
import java.util.List;

public class AccountManagerActivity extends AppCompatActivity {

  public ScrollView scrollView;
  public LinearLayout scrollContent;
  public ImageView modeSwitch;
  public TextView addAccountButton;
  public User user;
  public AccountManagerController accountController;
  /**
   * Every cell reads this in refresh and onClick; after changing it, call updateModeSwitch so the
   * icon, the add button and all visible cells pick up the new value.
   */
  public boolean editMode = false;

  /**
   * Rebuilt from scratch by populateAccounts and kept so updateModeSwitch can refresh each row;
   * the header titleCell is not in this list.
   */
  public List<AccountCell> accountCells;
  public AccountCell titleCell;

  /**
   * Wraps the views of one account row, and also the header, since onCreate builds titleCell from
   * the header layout with the same view ids. Both kinds react to taps on their title layout.
   */
  public class AccountCell implements View.OnClickListener {

    public final LinearLayout titleLayout;
    public final ImageView avatarView;
    public final TextView nameTitleView, nameSubTitleView;
    public final ImageView deleteButton;
    public UserObject userObject;
    public final ImageLoader imageLoader;
    public Plurker plurker;

    public AccountCell(View view) {
      titleLayout = (LinearLayout)view.findViewById(R.id.title_layout);
      avatarView = (ImageView) view.findViewById(R.id.avatar);
      nameTitleView = (TextView) view.findViewById(R.id.name_title);
      nameSubTitleView = (TextView) view.findViewById(R.id.name_sub_title);
      deleteButton = (ImageView) view.findViewById(R.id.delete_btn);

      imageLoader = new ImageLoader(avatarView, titleLayout);

      RingDrawable ringDrawable = new RingDrawable(view.getContext());
      ringDrawable.color = Colors.blend(Color.RED, Color.BLACK, 0.8f);
      deleteButton.setImageDrawable(ringDrawable);
      titleLayout.setOnClickListener(this);
    }

    /**
     * bind must have run first, because plurker stays null until then and this dereferences it.
     */
    public void refresh() {
      imageLoader.load(plurker.bigImageUrl, true, true);
      nameTitleView.setText(plurker.displayName);
      nameSubTitleView.setText("@" + plurker.nickName);
      // INVISIBLE rather than GONE keeps the button's space reserved, so the row layout does not
      // shift when edit mode toggles.
      deleteButton.setVisibility(editMode ? View.VISIBLE : View.INVISIBLE);
    }

    public void bind(UserObject userObject) {
      this.userObject = userObject;
      plurker = userObject.plurker;
      refresh();
    }

    @Override
    public void onClick(View v) {
      if(editMode) {
        String userId = userObject.plurker.nickName;
        // Logging out the current account needs more than other accounts: the header is rebound to
        // whatever the controller reports as current afterwards, and then the list is rebuilt.
        if(userObject.equals(accountController.getCurrentUserObject())) {
          AppUtils.showConfirm(v.getContext(), getString(R.string.logout), getString(R.string.sure_logout_user, userId),
              getString(R.string.logout), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                  accountController.logoutCurrentAccount();
                  titleCell.bind(accountController.getCurrentUserObject());
                  populateAccounts();
                }
              }, getString(R.string.cancel), null);
        } else {
          AppUtils.showConfirm(v.getContext(), getString(R.string.logout), getString(R.string.sure_logout_user, userId),
              getString(R.string.logout), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                  accountController.logoutAccount(userObject);
                  populateAccounts();
                }
              }, getString(R.string.cancel), null);
        }
      } else {
        // Outside edit mode, tapping the current account skips applyLoginUserData. Any other
        // account first has its login data applied to the shared User, then takes the same call.
        if(userObject.equals(accountController.getCurrentUserObject()))
          c.i.e.a_2.l(AccountManagerActivity.this);
        else {
          user.applyLoginUserData(userObject);
          c.i.e.a_2.l(AccountManagerActivity.this);
        }
      }
    }
  }

  /**
   * Clears both the views and the cell list before inflating, so repeated calls from onStart and
   * the logout handlers never duplicate rows. It creates one cell per user object, in the
   * controller's order. Inflating with scrollView as parent but attachToRoot false gives correct
   * layout params; the row is then added to scrollContent explicitly.
   */
  public final void populateAccounts() {
    scrollContent.removeAllViews();
    accountCells.clear();

    for(UserObject userObject : accountController.getAllUserObject()) {
      View vi = LayoutInflater.from(this).inflate(R.layout.account_cell_layout, scrollView, false);
      AccountCell accountCell = new AccountCell(vi);
      accountCells.add(accountCell);
      accountCell.bind(userObject);
      scrollContent.addView(vi);
    }
  }

  public static void start(Activity activity) {
    activity.startActivity(new Intent(activity, AccountManagerActivity.class));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    int statusBarColor = Colors.blend(Color.BLACK, Color.BLACK, 0.2f);
    getWindow().setStatusBarColor(statusBarColor);

    accountController = new AccountManagerController(this);

    setContentView(R.layout.account_manager_layout);

    View titleLayout = findViewById(R.id.title_layout);
    // Header height is 110dp in pixels plus the status bar height. For example, at density 2.0
    // with a 48px status bar: 220 + 48 = 268px.
    int titleLayoutPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110, getResources().getDisplayMetrics());
    titleLayoutPadding += SylelinApplication.statusBarHeight;
    titleLayout.getLayoutParams().height = titleLayoutPadding;
    // requestLayout is needed because the height was changed on the existing LayoutParams object
    // rather than set through setLayoutParams.
    titleLayout.requestLayout();
    // The top padding grows by the same status bar height, so the header's content starts below
    // the status bar that the extra height covers.
    titleLayout.setPadding(titleLayout.getPaddingLeft(), titleLayout.getPaddingTop() + SylelinApplication.statusBarHeight,
        titleLayout.getPaddingRight(), titleLayout.getPaddingBottom());
    titleCell = new AccountCell(titleLayout);
    scrollView = (ScrollView) findViewById(R.id.scroll_view);
    scrollContent = (LinearLayout) findViewById(R.id.scroll_content);
    accountCells = new ArrayList<>();
    addAccountButton = (TextView) findViewById(R.id.add_account);
    modeSwitch = (ImageView) findViewById(R.id.mode_switch);

    SpannableStringBuilder spannableStringBuilder = AppUtils.buildIconText("\uf001", 13, 0,
        "  " + getString(R.string.add_account));
    addAccountButton.setText(spannableStringBuilder);
    addAccountButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        NewStart.start(AccountManagerActivity.this, null, false, 10);
      }
    });

    modeSwitch.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Toggling alone changes nothing on screen; updateModeSwitch redraws the icon and
        // refreshes every cell.
        editMode = !editMode;
        updateModeSwitch();
      }
    });
  }

  @Override
  public void onStart() {
    super.onStart();
    // Fetched here rather than in onCreate; the cell click handler uses it to apply another
    // account's login data.
    user = User.getInstance(this);
    // Status is refreshed before the header is bound, so getCurrentUserObject reflects any change
    // made while the screen was away.
    accountController.refreshAccountStatus();
    titleCell.bind(accountController.getCurrentUserObject());
    populateAccounts();
    // Runs last so the mode icon and the add button's visibility are set. onCreate never sets
    // them, so they first appear here.
    updateModeSwitch();
  }

  public final void updateModeSwitch() {
    IconDrawable drawable = new IconDrawable(editMode ? "\uf00a" : "\uf031");
    drawable.paint.setColor(Color.WHITE);
    modeSwitch.setImageDrawable(drawable);
    addAccountButton.setVisibility(editMode ? View.GONE : View.VISIBLE);

    titleCell.refresh();
    for(AccountCell accountCell : accountCells)
      accountCell.refresh();
  }
}
