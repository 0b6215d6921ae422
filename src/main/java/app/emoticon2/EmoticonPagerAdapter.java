/*
 * Pager adapter serving three owners chosen by type: 0 is the emoticon manager fragment, 1 an
 * EmoticonPicker, and any other value a timeline activity whose presenter supplies two fixed
 * pages. source is cast to that type's owner on every call, so it must be of that class.
 */
package app.emoticon2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.editor.input2.ThemeColors2;
import app.timeline3.TimelineFragment;
import app.timeline4.TimelinePagerController;

import com.sylelin.android.ui.plurkertimeline.PlurkerTimelineActivity;

import kotlin.jvm.internal.Intrinsics;

public final class EmoticonPagerAdapter extends FragmentPagerAdapter {
    public final int type;
    public final Object source;

    public EmoticonPagerAdapter(Object source, FragmentManager fragmentManager, int type) {
        super(fragmentManager);
        this.type = type;
        this.source = source;
    }

    @Override
    public final Fragment getItem(int position) {
        switch (type) {
            case 0: {
                EmoticonManagerFragment manager = (EmoticonManagerFragment)source;
                Fragment page;
                // Before email confirmation, page 0 is a placeholder page, and getCount reports
                // one page, so it is the only page.
                if (position == 0 && !manager.emailConfirmed) {
                    page = new EmptyEmoticonFragment();
                } else {
                    EmoticonGridFragment fragment = new EmoticonGridFragment();
                    Bundle args = new Bundle();
                    args.putInt("group", position);
                    args.putInt("size", 50);
                    fragment.setArguments(args);
                    fragment.dragEnabled = true;
                    fragment.backgroundColor = ThemeColors2.theme.getColor("body.background");
                    // dragOrigin is -1 for premium users; otherwise it is 60 on page 0 and 0 on
                    // other pages.
                    fragment.dragOrigin = !manager.userObject.isPremium ? (position == 0 ? 60 : 0) : -1;
                    page = fragment;
                }

                return page;
            }
            case 1: {
                EmoticonPicker picker = (EmoticonPicker) source;
                Fragment page;
                // In the picker, pages from builtInCount on need a confirmed email, while earlier
                // pages always get a grid. With builtInCount 3 and no confirmation, page 3 is a
                // placeholder.
                if (position >= picker.builtInCount && !picker.emailConfirmed) {
                    page = new EmptyEmoticonFragment();
                } else {
                    EmoticonGridFragment fragment = new EmoticonGridFragment();
                    Bundle args = new Bundle();
                    args.putInt("group", position);
                    args.putInt("size", 40);
                    fragment.setArguments(args);
                    fragment.backgroundColor = picker.backgroundColor;
                    page = fragment;
                }

                return page;
            }
            default: {
                // A controller not yet set ends in an exception rather than a page.
                TimelinePagerController controller = ((PlurkerTimelineActivity)source).getTimelinePresenter();
                if (controller == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewController");
                    throw null;
                }

                // The count for this type is 2, so pagers must hold positions 0 and 1.
                TimelineFragment fragment = controller.getPagers()[position];
                Intrinsics.checkNotNullExpressionValue(fragment, "getListFragment(...)");
                return fragment;
            }
        }
    }

    @Override
    public final int getCount() {
        switch (type) {
            case 0: {
                EmoticonManagerFragment fragment = (EmoticonManagerFragment)source;
                // For example, five groups with an unconfirmed email still give a count of 1.
                return fragment.emailConfirmed ? fragment.groups.size() : 1;
            }
            case 1:
                // lastPosition 6 gives 5 pages.
                return ((EmoticonPicker)source).lastPosition - 1;
            default:
                return 2;
        }
    }

    @Override
    public int getItemPosition(Object object) {
        switch (type) {
            case 0:
                // -2 is PagerAdapter.POSITION_NONE, so for types 0 and 1 notifyDataSetChanged
                // treats every page as changed; the timeline type keeps the default.
                return -2;
            case 1:
                return -2;
            default:
                return super.getItemPosition(object);
        }
    }
}
