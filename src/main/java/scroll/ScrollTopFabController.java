package scroll;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * The scroll-to-top button of a list: it shows once the list is scrolled more than its own height
 * down, and a tap takes the list back to the top (a long way is jumped first, then scrolled).
 */
public final class ScrollTopFabController extends RecyclerView.OnScrollListener implements View.OnClickListener {
    /** Beyond this many rows down, a tap jumps to this row before scrolling smoothly to the top. */
    public static final int JUMP_POSITION = 16;
    public final RecyclerView recyclerView;
    public final FloatingActionButton fab;

    public ScrollTopFabController(RecyclerView recyclerView, FloatingActionButton fab) {
        this.recyclerView = recyclerView;
        this.fab = fab;
        fab.setOnClickListener(this);
        fab.hide();
        recyclerView.addOnScrollListener(this);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (recyclerView.computeVerticalScrollOffset() > recyclerView.getHeight()) {
            this.fab.show();
        } else {
            this.fab.hide();
        }
    }

    @Override
    public void onClick(View view) {
        RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition() > JUMP_POSITION) {
            this.recyclerView.scrollToPosition(JUMP_POSITION);
        }
        this.recyclerView.smoothScrollToPosition(0);
    }
}
