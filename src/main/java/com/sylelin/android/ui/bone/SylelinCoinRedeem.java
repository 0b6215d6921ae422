/*
 * Runs a three-page bone redeem flow inside one FrameLayout: a code entry page, a confirmation
 * page showing the signed-in user, and a finish page. onCreate takes each page and its controls by
 * child position, colours them from ThemeColors2, prefills the code from the intent's code extra
 * and wires the three buttons to RedeemClickListener indices 1, 2 and 0. showPage switches the
 * visible page, and back on the confirmation page returns to code entry.
 */
package com.sylelin.android.ui.bone;

import sylelin.request.RedeemOrUserSearchRequest;

import app.net.UserActionRequest;

import app.bones.CircleIconDrawable;
import app.bones.RedeemClickListener;

import app.drawable.CircleBackgroundDrawable;

import app.editor.input2.ImageLoader;
import app.editor.input2.ThemeColors2;
import app.editor.input2.TopBarController;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylelin.android.R;
import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.user.User;
import com.sylelin.android.kotlin.view.SylelinLoadingView;
import com.sylelin.android.util.view.SylelinTextButton;

import base.BaseActivity;

public class SylelinCoinRedeem extends BaseActivity {

    /**
     * Index into pages of the visible page, from 0 to 2; it starts on the code entry page.
     */
    public int currentPage = 0;
    public final ViewGroup[] pages = new ViewGroup[3];
    public int pendingStep = 0;
    public String redeemCode = "";
    public RedeemOrUserSearchRequest redeemState = null;
    public UserActionRequest redeemFlowState = null;
    public FrameLayout pagesContainer;
    public EditText codeInput;
    public TextView codeLabel;
    public TextView redeemLabel;
    public TextView coinsLabel;
    public SylelinLoadingView loadingView;
    public TopBarController toolbar;
    public final RedeemClickListener codeSubmitListener = new RedeemClickListener(this, 1);
    public final RedeemClickListener redeemSubmitListener = new RedeemClickListener(this, 2);

    /**
     * Records the index and shows only that page, hiding the other two; index must be 0 to 2 and
     * onCreate must have filled pages first.
     */
    public final void showPage(int index) {
        currentPage = index;
        for (int i = 0; i < 3; i++) {
            pages[i].setVisibility(i == currentPage ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final void onBackPressed() {
        // From the confirmation page back returns to code entry; on the first or last page it does
        // the default back action.
        if (currentPage == 1) {
            showPage(0);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String code = getIntent().getStringExtra("code");
        setContentView(R.layout.apl_coin_redeem);
        loadingView = (SylelinLoadingView) findViewById(2131296880);
        toolbar = new TopBarController(this, findViewById(android.R.id.content), 1);
        toolbar.setTitle(getString(R.string.bone_redeem));
        toolbar.setHeaderColor(ThemeColors2.linkColor);
        pagesContainer = (FrameLayout) findViewById(R.id.content_background);

        // The first three children of content_background become the pages, so the layout must keep
        // them in this order; only the page matching currentPage, 0 at this point, is visible.
        for (int i = 0; i < 3; i++) {
            ViewGroup page = (ViewGroup) pagesContainer.getChildAt(i);
            pages[i] = page;
            if (currentPage == i) {
                page.setVisibility(View.VISIBLE);
            } else {
                page.setVisibility(View.GONE);
            }
        }

        int bg = ThemeColors2.backgroundColor;
        ViewGroup codePage = pages[0];
        codePage.setBackgroundColor(bg);
        // Controls are taken by child position: 0 is the code input, 1 the label and 2 the submit
        // button, so reordering the layout breaks these casts.
        codeInput = (EditText) codePage.getChildAt(0);
        codeInput.setBackgroundColor(Color.WHITE);
        // A code passed in the intent is prefilled; otherwise the field keeps its layout text.
        if (code != null) {
            codeInput.setText(code);
        }
        codeLabel = (TextView) codePage.getChildAt(1);
        codeLabel.setTextColor(ThemeColors2.accentColor);

        SylelinTextButton codeBtn = (SylelinTextButton) codePage.getChildAt(2);
        codeBtn.setTextColor(Color.WHITE);
        codeBtn.applyColor(ThemeColors2.linkColor);
        codeBtn.setOnClickListener(codeSubmitListener);

        Plurker user = User.INSTANCE.getUser();
        ViewGroup redeemPage = pages[1];
        redeemPage.setBackgroundColor(bg);
        // On the confirmation page child 1 is the label, 2 the user box, 3 the coin label and 4
        // the redeem button; child 0 is not used here.
        redeemLabel = (TextView) redeemPage.getChildAt(1);
        ViewGroup userInfo = (ViewGroup) redeemPage.getChildAt(2);
        CircleBackgroundDrawable bgDrawable = new CircleBackgroundDrawable(this);
        bgDrawable.setSize(-1, -1);
        userInfo.setBackground(bgDrawable);
        // With no signed-in user, the user box keeps its layout content.
        if (user != null) {
            ImageView img = (ImageView) userInfo.findViewById(R.id.profile_image);
            new ImageLoader(img).load(user.getAvatarUrl(), false);
            ((TextView) userInfo.findViewById(R.id.profile_name)).setText(user.getDisplayName());
            ((TextView) userInfo.findViewById(R.id.profile_label)).setText("@" + user.getNickName());
        }
        coinsLabel = (TextView) redeemPage.getChildAt(3);
        SylelinTextButton redeemBtn = (SylelinTextButton) redeemPage.getChildAt(4);
        redeemBtn.setTextColor(Color.WHITE);
        redeemBtn.applyColor(ThemeColors2.linkColor);
        redeemBtn.setOnClickListener(redeemSubmitListener);

        ViewGroup donePage = pages[2];
        donePage.setBackgroundColor(bg);
        // The finish page uses child 0 for the icon and child 2 for the button handled by listener
        // index 0.
        View icon = donePage.getChildAt(0);
        icon.setBackground(new CircleIconDrawable(0));

        SylelinTextButton doneBtn = (SylelinTextButton) donePage.getChildAt(2);
        doneBtn.setTextColor(Color.WHITE);
        doneBtn.applyColor(ThemeColors2.linkColor);
        doneBtn.setOnClickListener(new RedeemClickListener(this, 0));
    }
}
