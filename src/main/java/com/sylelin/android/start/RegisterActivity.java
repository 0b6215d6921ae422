/*
 * Runs the registration flow as a ViewPager of four RegisterStep pages built in the order 1, 2, 4,
 * 3, all sharing one pageCallback. Back steps the pager one page left and only leaves the activity
 * from the first page. Pausing cancels the User request whose id is held in pendingRequestId, if
 * there is one.
 */
package com.sylelin.android.start;

import paging.PageChangeListener;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.internal.measurement.B4_2;
import com.sylelin.android.R;
import com.sylelin.android.data.user.User;

import onboarding.RegisterPagerAdapter;
import onboarding.RegisterStep;

import base.BaseActivity;

import java.util.ArrayList;

import pl.droidsonroids.gif.GifImageView;

import icons.IconText;

/**
 * 註冊頁面
 */
public class RegisterActivity extends BaseActivity {
    public ViewPager pager;
    public GifImageView gifView;
    public TextView titleView;
    /**
     * Filled in onCreate before the adapter is set on the pager, in the order the steps appear.
     */
    public final ArrayList pages = new ArrayList();
    public final B4_2 pageCallback = new B4_2(6, this);
    /**
     * Zero means no request is pending; onPause only calls cancel when the field holds another
     * value.
     */
    public int pendingRequestId = 0;

    @Override
    public final void onBackPressed() {
        int currentItem = pager.getCurrentItem();
        // From index 2, for example, back animates to index 1; at index 0 the activity finishes
        // with a custom transition instead.
        if (currentItem > 0) {
            pager.setCurrentItem(currentItem - 1, true);
        } else {
            finish();
            overridePendingTransition(2130771996, 2130771997);
        }
    }

    @Override
    public final void onCreate(Bundle enc) {
        super.onCreate(enc);
        setContentView(R.layout.activity_register);
        gifView = findViewById(R.id.image_view);
        titleView = findViewById(R.id.dialog_title);
        pager = findViewById(R.id.register_pager);

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.BLACK);

        titleView.setText(IconText.icon(18, 0, "\uf04e", ""));

        // The step numbers go in as 1, 2, 4, 3, so the third page is step 4 and the last is step
        // 3.
        pages.add(new RegisterStep(this, 1, pageCallback));
        pages.add(new RegisterStep(this, 2, pageCallback));
        pages.add(new RegisterStep(this, 4, pageCallback));
        pages.add(new RegisterStep(this, 3, pageCallback));

        pager.setAdapter(new RegisterPagerAdapter(this, 0));
        pager.addOnPageChangeListener(new PageChangeListener(3, this));

    }

    @Override
    public final void onPause() {
        super.onPause();
        if (pendingRequestId != 0) {
            User.INSTANCE.cancel(pendingRequestId);
        }
    }

}
