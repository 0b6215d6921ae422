/*
 * Supplies the two pages of the friend QR screen: position 0 shows the activity's own-code view
 * and every other position shows the scanner view. The views come from the activity's presenters
 * and serve as the page keys themselves, so isViewFromObject compares by identity and destroyItem
 * only detaches them.
 */
package app.friends;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.sylelin.android.ui.friend.ReadFriendQrcodeActivity;

import pager.BasePagerAdapter;

public final class QrCodePagerAdapter extends BasePagerAdapter {

    public final ReadFriendQrcodeActivity activity;

    public QrCodePagerAdapter(ReadFriendQrcodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public boolean isViewFromObject(View v, Object o) {
        return v == o;
    }

    @Override
    public Object instantiateItem(ViewPager container, int position) {
        ViewGroup v = (ViewGroup) (position == 0 ?
                activity.myQrPresenter.contentView :
                activity.scannerPresenter.rootView);
        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(ViewPager container, int position, Object object) {
        container.removeView(position == 0 ?
                activity.myQrPresenter.contentView :
                activity.scannerPresenter.rootView);
    }

}
