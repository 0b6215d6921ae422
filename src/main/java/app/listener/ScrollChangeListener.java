package app.listener;

import android.view.View;

import app.emoticon2.HotEmoticonsFragment;

import com.sylelin.android.data.emoticon.HotEmos;
import com.sylelin.android.data.user.UserListener;
import com.sylelin.android.data.user.UserResult;

import java.util.List;

/**
 * Takes a page of hot emoticons (UserTask CMD_GET_HOT_EMOTICONS) into the hot emoticon grid. kind
 * names the request; the hot emoticon page (2) is the one that uses it.
 */
public final class ScrollChangeListener implements UserListener {
    public final HotEmoticonsFragment fragment;
    /** How many emoticons the grid held when the page was asked for; the page goes after them. */
    public final int offset;
    public final int kind;

    public ScrollChangeListener(HotEmoticonsFragment fragment, int offset, int kind) {
        this.fragment = fragment;
        this.offset = offset;
        this.kind = kind;
    }

    @Override
    public void onUserFinish(UserResult result) {
        List<HotEmos> page = result.hotEmoticons;
        if (finish() && page != null && !page.isEmpty()) {
            fragment.items.addAll(Math.min(offset, fragment.items.size()), page);
            fragment.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onUserFail(UserResult result) {
        finish();
    }

    @Override
    public void onUserCancel(UserResult result) {
        finish();
    }

    /** Lets the grid ask for another page and hides the spinner; whether the grid is still shown. */
    private boolean finish() {
        fragment.pendingTaskId = 0;
        if (!fragment.isAdded() || fragment.loadingView == null) {
            return false;
        }
        fragment.loadingView.setVisibility(View.GONE);
        return true;
    }
}
