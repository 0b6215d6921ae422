package androidx.fragment.app;

import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

/**
 * A FragmentStatePagerAdapter under its minified name: subclasses give the page count as c(), the
 * page fragment as n(position) and may give a title as e(position); a and f are destroyItem and
 * instantiateItem on the pager.
 */
public abstract class p0_2 extends FragmentStatePagerAdapter {

    public p0_2(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    /** getCount */
    public abstract int c();

    /** getItem */
    public abstract Fragment n(int position);

    /** getPageTitle; no title unless a subclass gives one. */
    public CharSequence e(int position) {
        return super.getPageTitle(position);
    }

    /** destroyItem */
    public void a(ViewPager container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    /** instantiateItem */
    public Object f(ViewPager container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public final int getCount() {
        return c();
    }

    @Override
    public final Fragment getItem(int position) {
        return n(position);
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return e(position);
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        a((ViewPager) container, position, object);
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        return f((ViewPager) container, position);
    }
}
