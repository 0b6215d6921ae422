/*
 * Handles the result of a request that moves an emoticon within a group. It hides the loading view
 * and finds the group's EmoticonGridFragment by tag. Success refreshes that grid; failure moves
 * the item at fromPosition to toPosition in the grid's list and notifies the adapter.
 */
package app.emoticon2;

import app.model5.OnFinishListener;
import app.model5.SylelinRequest;

import app.adapter.MultiTypeAdapter;

import com.sylelin.android.data.emoticon.Emos;

public final class MoveEmoticonCallback implements OnFinishListener {
    public final int group;
    public final int fromPosition;
    public final int toPosition;
    public final EmoticonManagerFragment fragment;

    public MoveEmoticonCallback(EmoticonManagerFragment fragment, int num, int fromPosition, int toPosition) {
        this.fragment = fragment;
        this.group = num;
        this.fromPosition = fromPosition;
        this.toPosition = toPosition;
    }

    @Override
    public final void onFinish(SylelinRequest request) {
        // Results that arrive after the fragment is detached are dropped.
        if (this.fragment.isAdded()) {
            this.fragment.loadingView.setVisibility(8);
            // The tag is built from a fixed prefix and the group number; a grid not yet created
            // returns null and is skipped.
            EmoticonGridFragment grid = (EmoticonGridFragment) this.fragment.getChildFragmentManager().findFragmentByTag("android:switcher:2131297630:" + this.group);
            if (grid != null) {
                if (request.failed == 0) {
                    grid.adapter.notifyDataSetChanged();
                    return;
                }

                MultiTypeAdapter adapter = grid.adapter;
                int fromPos = this.fromPosition;
                int toPos = this.toPosition;

                // Equal positions need no move.
                if (fromPos == toPos) {
                    adapter.getClass();
                    return;
                }

                EmoticonGridFragment data = (EmoticonGridFragment) adapter.data;
                Emos item = (Emos) data.emoticons.remove(fromPos);
                data.emoticons.add(toPos, item);
                adapter.notifyItemMoved(fromPos, toPos);
            }
        }
    }
}
