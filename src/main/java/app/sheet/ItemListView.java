/*
 * Slide-up window that lists entries in a vertical RecyclerView. showItems stores the given
 * BoundingBox and callback in fields, shows the window, refreshes the list and scrolls to a row
 * chosen from the box's fields.
 */
package app.sheet;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter;
import app.blocklist.BoundingBox;
import app.dispatch.DeferredProvider;
import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ItemListView extends SylelinSlideUpWindow {
    public final RecyclerView listView;
    public final Lazy rootLayout;
    public BoundingBox selectedItem;
    public Function0 clickCallback;

    public ItemListView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        RecyclerView list = new RecyclerView(context);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height of the content.
        list.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new MultiTypeAdapter(9, this));
        this.listView = list;
        this.rootLayout = LazyKt.lazy(new DeferredProvider(13, context, this));
    }

    @Override
    public final ViewGroup getContentView() {
        // The root layout is built on the first call and the same instance is returned afterwards.
        return (ViewGroup) this.rootLayout.getValue();
    }

    public final void showItems(BoundingBox bb, Function0 cb) {
        Intrinsics.checkNotNullParameter(bb, "itemObject");
        this.selectedItem = bb;
        this.clickCallback = cb;
        // The list is refreshed after show so its rows reflect the newly stored item.
        this.show();
        RecyclerView rv = this.listView;
        RecyclerView.Adapter adapter = rv.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Scroll to the position picked by the item's mode.
        int r = bb.maxY;
        // maxY chooses the target: 1 scrolls to minX, 2 to maxX, anything else to minY; for
        // example maxY 2 with maxX 7 scrolls to row 7.
        int h = r == 1 ? bb.minX : r == 2 ? bb.maxX : bb.minY;
        rv.scrollToPosition(h);
    }
}
