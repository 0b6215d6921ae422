/*
 * Tells a GridLayoutManager how many spans each position takes, for one of two screens chosen by
 * kind. Kind 0 serves the hot emoticons grid and reads the item count and the trailingCount kept
 * by EmoticonPanelAdapter. Any other kind serves a search suggestions screen whose ConcatAdapter
 * holds a category adapter among others.
 */
package app.emoticon2;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.forum.action.SearchSuggestionsFragment;
import lazy.LazyValue;
import app.shortcutlist.ShortcutListAdapter;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class EmoticonSpanLookup extends GridLayoutManager.SpanSizeLookup{
    public final Fragment owner;
    public final int kind;

    public EmoticonSpanLookup(Fragment target, int kind){
        this.kind = kind;
        owner = target;
    }

    @Override
    public final int getSpanSize(int position){
        Fragment target = owner;
        switch(kind){
            case 0:{
                HotEmoticonsFragment fragment2 = (HotEmoticonsFragment)target;
                // The final full-width cell takes 3 spans, a full row of three; emoticons and
                // placeholders take 1.
                if(position == fragment2.items.size() + fragment2.adapter.trailingCount){
                    return 3;
                }
                return 1;
            }
            default:{
                SearchSuggestionsFragment searchFragment = (SearchSuggestionsFragment)target;
                List groupList = ((ConcatAdapter)searchFragment.concatAdapter.getValue()).getAdapters();
                // Offset of the first item of the category adapter: each adapter before it adds
                // its item count minus one, so adapters of 5 and 3 items give 4 + 2 = 6.
                int totalSpanHeight = 0;
                Iterator groupIterator = Collections.unmodifiableList(groupList).iterator();
                while(true){
                    if (groupIterator.hasNext()){
                        Object node = groupIterator.next();
                        if(node instanceof ShortcutListAdapter) break;
                        RecyclerView.Adapter adapter = (RecyclerView.Adapter) node;
                        totalSpanHeight = totalSpanHeight + (adapter.getItemCount() - 1);
                    } else{
                        break;
                    }
                }

                Sc.o_2 lazyCategoryAdapter = searchFragment.categoryAdapter;
                int endIndex = totalSpanHeight + ((ShortcutListAdapter)lazyCategoryAdapter.getValue()).getItemCount();

                // Inside the category range, items of view type 2 take 1 span; with offset 6 and
                // 10 category items that range is positions 6 to 15. Every other position takes 2.
                if(totalSpanHeight <= position && endIndex > position){
                    ShortcutListAdapter categoryAdapter = (ShortcutListAdapter)lazyCategoryAdapter.getValue();
                    if(categoryAdapter.getItemViewType(position - totalSpanHeight) == 2){
                        return 1;
                    }
                }
                return 2;
            }
        }
    }
}
