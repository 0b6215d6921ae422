/*
 * Supplies the three pages of a ViewPager2 and creates a new fragment each time the pager asks for
 * a position. Position 0 is EmoticonManagerFragment, 1 is HotEmoticonsFragment and 2 is
 * EmoticonPackHomeFragment.
 */
package app.emoticon;

import app.emoticon2.HotEmoticonsFragment;
import app.emoticon2.EmoticonManagerFragment;

public final class FragmentPagerAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {
    public FragmentPagerAdapter(androidx.fragment.app.FragmentActivity activity) {
        super(activity);
    }

    @Override
    public final androidx.fragment.app.Fragment createFragment(int position) {
        androidx.fragment.app.Fragment fragment;
        if (position != 0) {
            if (position != 1) {
                if (position != 2) {
                    // getItemCount returns 3, so positions 0 to 2 are the only valid ones; any
                    // other value ends here with an exception.
                    throw new IllegalStateException("Invalid position: " + position);
                }
                EmoticonPackHomeFragment.Companion.getClass();
                fragment = new EmoticonPackHomeFragment();
            } else {
                fragment = new HotEmoticonsFragment();
            }
        } else {
            fragment = new EmoticonManagerFragment();
        }
        return fragment;
    }

    @Override
    public final int getItemCount() {
        return 3;
    }
}
