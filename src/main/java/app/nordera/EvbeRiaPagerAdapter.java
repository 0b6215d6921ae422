/*
 * Supplies a fixed three pages to ViewPager2, each a new EvbeRiaFragment. Every fragment's
 * arguments carry the same operation set holding only REFRESH, a fixed screen name, and its own
 * page position as its type.
 */
package app.nordera;

import timeline.TimelineOperation;

import androidx.fragment.app.Fragment;

import android.os.Bundle;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.evberia.EvbeRiaFragment;

import kotlin.jvm.internal.Intrinsics;

import com.sylelin.android.kotlin.top_timeline.view.EvbeRiaActivity;

import java.util.EnumSet;

public final class EvbeRiaPagerAdapter extends FragmentStateAdapter {
    public final EnumSet operations;

    public EvbeRiaPagerAdapter(EvbeRiaActivity activity) {
        super(activity);
        EnumSet set = EnumSet.of(TimelineOperation.REFRESH);
        Intrinsics.checkNotNullExpressionValue(set, "of(...)");
        operations = set;
    }

    @Override
    public final Fragment createFragment(int position) {
        int tab = EvbeRiaFragment.DEFAULT_TAB;
        EnumSet ops = operations;
        Intrinsics.checkNotNullParameter(ops, "operations");
        Fragment fragment = new EvbeRiaFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("OPERATIONS", ops);
        bundle.putString("SCREEN_NAME", "top_sylelin");
        // The position is stored unchanged, so page 0 gets EXTRA_TYPE 0 and page 2 gets EXTRA_TYPE
        // 2.
        bundle.putInt("EXTRA_TYPE", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final int getItemCount() {
        // Fixed at three, so FragmentStateAdapter asks createFragment only for positions 0 to 2.
        return 3;
    }
}
