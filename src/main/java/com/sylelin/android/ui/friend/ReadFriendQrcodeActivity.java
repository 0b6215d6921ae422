/*
 * Shows two tabs: one displays the signed-in user's QR code image with a menu, the other scans
 * codes through a camera BarcodeView. onCreate themes the header and status bar, then builds two
 * presenter objects (an ActivityHolder for the own code and an EmoticonPackInstallBinding for the
 * scanner) by assigning views and handlers straight into their fields. After that it attaches the
 * ViewPager to QrCodePagerAdapter and the TabBar. Scanning resumes in onResume and stops in
 * onPause. checkPermission and onRequestPermissionsResult share request codes: 350 asks for
 * storage before the code's menu opens, and other codes ask for the camera, with a grant for 250
 * resuming the scanner.
 */
package com.sylelin.android.ui.friend;

import app.core.DelegatingHandler;

import pagefetch.ActivityHolder;

import app.ads.ClickDispatcher;

import app.tabbar.PageChangeDispatcher;
import app.tabbar.TabBar;

import app.request.EmoticonPackInstallBinding;

import app.adapter.DialogUtils;
import app.adapter.MenuPanelHolder;
import app.adapter.TextMenuAdapter;

import app.dispatch3.AppDispatcher;

import app.friends.CornerBracketDrawable;
import app.friends.QrCodePagerAdapter;
import app.friends.CameraCallbackDispatcher;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.journeyapps.barcodescanner.BarcodeView;
import com.sylelin.android.R;
import com.sylelin.android.data.user.User;

import base.BaseActivity;

import androidx.core.content.ContextCompat;

import app.editor.input2.ThemeColors2;

import app.drawable.CircleBackgroundDrawable;

import app.report.ErrorReporter;

import androidx.core.app.ActivityCompat;

public class ReadFriendQrcodeActivity extends BaseActivity {
    public TextView titleView;
    public TextView backButton;
    public TabBar tabs;
    public ViewPager viewPager;

    public EmoticonPackInstallBinding scannerPresenter;
    public ActivityHolder myQrPresenter;
    public final QrCodePagerAdapter pagerAdapter = new QrCodePagerAdapter(this);
    public final PageChangeDispatcher pageChangeListener = new PageChangeDispatcher(3, this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_read_qrcode);

        ViewGroup header = (ViewGroup) findViewById(R.id.header);
        header.setBackgroundColor(ThemeColors2.theme.getColor("header.background"));

        // Status bar color comes from blendColors applied to black with weight 0.2 and the header
        // background color.
        int statusBarColor = ThemeColors2.blendColors(Color.BLACK, 0.2f, ThemeColors2.theme.getColor("header.background"));
        getWindow().setStatusBarColor(statusBarColor);

        backButton = (TextView) findViewById(R.id.back_button);
        titleView = (TextView) findViewById(R.id.title);

        CharSequence leftText = ErrorReporter.iconText(18, 0, "\uf009", "");
        backButton.setText(leftText);
        backButton.setTextColor(ThemeColors2.theme.getColor("header.foreground"));
        backButton.setOnClickListener(new ClickDispatcher(8, this));
        titleView.setText(getString(R.string.title_read_qrcode));
        titleView.setTextColor(ThemeColors2.theme.getColor("header.foreground"));

        // Order sets the tab indexes: index 0 is the user's own code and index 1 is the scanner.
        String[] tabTitle = new String[]{getString(R.string.my_qr_code), getString(R.string.scan_qr_code)};
        tabs = new TabBar((FrameLayout) findViewById(R.id.tab_holder), tabTitle);

        {
            myQrPresenter = new ActivityHolder();
            String[] items = getResources().getStringArray(R.array.qr_code_menu);

            // The menu button's click handler is bound to the presenter rather than the activity,
            // so the fields assigned below must be set before it fires.
            ClickDispatcher listener = new ClickDispatcher(7, myQrPresenter);

            myQrPresenter.handler = new DelegatingHandler(26, myQrPresenter);
            myQrPresenter.activity = this;
            String nickname = User.INSTANCE.getUser().nickName;
            // The image URL is built from the signed-in user's nickname; the same URL is stored on
            // the presenter and loaded into the image with Glide.
            String qrUrl = User.getUserQRcodeUrl(nickname);
            myQrPresenter.qrUrl = qrUrl;

            ViewGroup contentView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.fragment_qrcode, null);
            myQrPresenter.contentView = contentView;

            ImageView imageView = (ImageView) contentView.findViewById(R.id.qr_icon);
            TextView textView = (TextView) contentView.findViewById(R.id.plurker_id);
            TextView menuButton = (TextView) contentView.findViewById(R.id.menu_button);
            myQrPresenter.shareButton = menuButton;
            menuButton.setOnClickListener(listener);

            contentView.setBackgroundColor(ThemeColors2.theme.getColor("body.background"));
            textView.setTextColor(ThemeColors2.theme.getColor("body.foreground"));

            CircleBackgroundDrawable imageBg = new CircleBackgroundDrawable(this);
            imageBg.fillAlpha = 0.2F;
            imageBg.setSize(-1, -1);
            imageView.setBackground(imageBg);

            CircleBackgroundDrawable buttonBg = new CircleBackgroundDrawable(this);
            int color = ThemeColors2.accentColor;
            buttonBg.setSize(color, color);
            buttonBg.fillAlpha = 0.4F;
            menuButton.setBackground(buttonBg);
            menuButton.setTextColor(Color.WHITE);

            com.bumptech.glide.Glide.with(this).load(qrUrl).into(imageView);

            // The menu adapter gets the presenter as its handler; the panel it feeds is what
            // onRequestPermissionsResult shows once storage access is granted.
            TextMenuAdapter adapter = new TextMenuAdapter(this, items, null, myQrPresenter);
            myQrPresenter.menuHolder = new MenuPanelHolder(findViewById(android.R.id.content), adapter);
        }

        {
            scannerPresenter = new EmoticonPackInstallBinding();

            scannerPresenter.listener = null;
            // The dispatcher and the camera state callback both wrap the scanner presenter, so
            // camera events reach it and not the activity.
            scannerPresenter.dispatcher = new AppDispatcher(5, this.scannerPresenter);

            CameraCallbackDispatcher callback = new CameraCallbackDispatcher(0, this.scannerPresenter);

            // The presenter reaches the activity through this field and reaches the camera view
            // through barcodeView; onResume, onPause and onRequestPermissionsResult all rely on
            // barcodeView being set here.
            scannerPresenter.activity = this;
            ViewGroup view = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.fragment_scan_qrcode, null);
            scannerPresenter.rootView = view;

            BarcodeView barcodeView = (BarcodeView) view.findViewById(R.id.barcode_view);
            scannerPresenter.barcodeView = barcodeView;
            barcodeView.addStateListener(callback);

            View corners = view.findViewById(R.id.corners);
            corners.setBackground(new CornerBracketDrawable(this));

            TextView textView = (TextView) view.findViewById(R.id.plurker_id);
        }

        // Both presenters are fully built before the pager adapter is attached.
        viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(pageChangeListener);

        // Two page-change listeners are registered, the activity's own and the tab bar's, so page
        // changes are reported to both.
        tabs.viewPager = viewPager;
        viewPager.addOnPageChangeListener(tabs.pageChangeListener);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, including the first, after onCreate has set barcodeView.
        scannerPresenter.resumeScanning();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pausing and stopping decoding together release the camera while the screen is not
        // visible; onResume starts it again.
        BarcodeView barcodeView = (BarcodeView) scannerPresenter.barcodeView;
        barcodeView.pause();
        barcodeView.stopDecoding();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Code 350 is storage for the own-code menu: a grant opens the menu panel anchored at the
        // share button, and a denial shows a "Permission denied" toast. Any other code is for the
        // camera, and only a grant for code 250 resumes the BarcodeView.
        if (requestCode == 350) {
            ActivityHolder presenter = myQrPresenter;
            if (requestCode == 350) {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    ((MenuPanelHolder) presenter.menuHolder).show((TextView) presenter.shareButton);
                else
                    DialogUtils.showToast((ReadFriendQrcodeActivity) presenter.activity, "Permission denied", 1);
            }
        } else {
            EmoticonPackInstallBinding presenter = scannerPresenter;
            if (requestCode == 250 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                ((BarcodeView) presenter.barcodeView).resume();
        }
    }

    /**
     * Returns true only when the permission is already held. Otherwise it asks for it and returns
     * false, and the answer arrives later in onRequestPermissionsResult under the same code. For
     * code 350 on SDK levels above 28, it returns true without checking.
     */
    public final boolean checkPermission(int requestCode) {
        if (requestCode == 350) {
            int version = Build.VERSION.SDK_INT;
            if (version > 28)
                return true;
            int granted = ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE");
            if (granted == PackageManager.PERMISSION_GRANTED)
                return true;
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, requestCode);
        } else {
            int granted = ContextCompat.checkSelfPermission(this, "android.permission.CAMERA");
            if (granted == PackageManager.PERMISSION_GRANTED)
                return true;
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.CAMERA"}, requestCode);
        }
        return false;
    }
}
