/*
 * Flattens titled sections into one RecyclerView list of header rows and item rows. sections.first
 * holds each section's item count and sections.second the header strings; when second is empty,
 * the list has no rows. Binding maps an adapter position back to a header index or a list-wide
 * item index by counting rows of the other type in viewTypes. Titles and icons come from
 * dataSource, and dataSource.itemFactory may add an extra view per item.
 */
package app.ui.list2;

import app.common2.TaggedHolder;

import source.Source;

import prefs.AppPreferences;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class SectionedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final TaggedHolder sections;
    public final Source dataSource;
    /**
     * Total rows: the sum of the section counts plus one header per section.
     */
    public final int itemCount;
    // 1 marks a section header, 0 a list item
    public final int[] viewTypes;
    public final ItemClickListener clickListener;

    public SectionedAdapter(TaggedHolder sections, Source dataSource, ItemClickListener clickListener) {
        this.sections = sections;
        this.dataSource = dataSource;

        // Example: first = {2, 3} with a non-empty second gives count 5, sectionCount 2, itemCount
        // 7 and viewTypes {1,0,0,1,0,0,0}.
        int count = 0;
        for (int i = 0; i < (((ArrayList)sections.second).size() > 0 ? ((int[]) sections.first).length : 0); i++) {
            count += ((ArrayList)sections.second).size() > 0 ? ((int[]) sections.first)[i] : 0;
        }
        int sectionCount = ((ArrayList)sections.second).size() > 0 ? ((int[]) sections.first).length : 0;
        this.itemCount = count + sectionCount;

        this.viewTypes = new int[itemCount];

        int idx = 0;
        int sectionIndex = 0;
        while (sectionIndex < (((ArrayList)sections.second).size() <= 0 ? 0 : ((int[]) sections.first).length)) {
            if (idx < this.viewTypes.length) {
                this.viewTypes[idx] = 1;
                idx++;
            }

            int itemsInSection = ((ArrayList)sections.second).size() <= 0 ? 0 : ((int[]) sections.first)[sectionIndex];
            for (int j = 0; j < itemsInSection; j++) {
                this.viewTypes[idx] = 0;
                idx++;
            }

            sectionIndex++;
        }

        this.clickListener = clickListener;
    }

    @Override
    public final int getItemCount() {
        return itemCount;
    }

    @Override
    public final int getItemViewType(int position) {
        return viewTypes[position];
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TextHeaderHolder) {
            TextHeaderHolder headerHolder = (TextHeaderHolder) holder;
            // headerIndex ends as position minus the item rows at or before it; in the example,
            // position 3 has two item rows before it, giving header 1.
            int headerIndex = position;

            for (int i = 0; i <= position; i++) {
                if (viewTypes[i] != 1) {
                    headerIndex--;
                }
            }

            // second needs a header for every section, because it is indexed by section number
            // here.
            String headerText = ((ArrayList)sections.second).size() <= 0 ? null : (String)((ArrayList)sections.second).get(headerIndex);
            TextView textView = headerHolder.textView;

            // A null or empty header makes the text view GONE, so it takes no space.
            if (headerText == null || headerText.isEmpty()) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setText(headerText);
                textView.setVisibility(View.VISIBLE);
            }

        } else if (holder instanceof ListItemHolder) {
            ListItemHolder itemHolder = (ListItemHolder) holder;
            // itemIndex counts items across all sections. Position 4 in the example has headers at
            // 0 and 3, so it maps to item 2, the first item of the second section.
            int itemIndex = position;

            for (int i = 0; i <= position; i++) {
                if (viewTypes[i] != 0) {
                    itemIndex--;
                }
            }

            Drawable icon = null;
            // A null drawables array leaves every row without an icon; when present, it is indexed
            // by the same list-wide item index as titles.
            Drawable[] drawables = (Drawable[]) dataSource.drawables;
            if (drawables != null) {
                icon = drawables[itemIndex];
            }

            String title = (String)((ArrayList)dataSource.titles).get(itemIndex);

            boolean isLastItem = false;
            // The bound check runs first, so viewTypes[position + 1] is never read past the end.
            // The last row and any row just before a header hide their divider (8 is View.GONE, 0
            // View.VISIBLE).
            if (position == (itemCount - 1) || viewTypes[position + 1] == 1) {
                isLastItem = true;
            }

            AppPreferences prefs = (AppPreferences) dataSource.itemFactory;

            if (icon != null) {
                itemHolder.iconView.setImageDrawable(icon);
                itemHolder.iconView.setVisibility(View.VISIBLE);
            } else {
                itemHolder.iconView.setVisibility(View.GONE);
            }

            itemHolder.titleView.setText(title);
            // The holder keeps the item index, not the adapter position, so click callbacks
            // receive item indexes.
            itemHolder.position = itemIndex;

            int dividerVisibility;
            if (isLastItem) {
                dividerVisibility = 8;
            } else {
                dividerVisibility = 0;
            }
            itemHolder.dividerView.setVisibility(dividerVisibility);

            itemHolder.itemSource = prefs;
            itemHolder.clickListener = this.clickListener;

            if (prefs != null) {
                View itemView = prefs.getItemView(itemIndex);
                if (itemView != null) {
                    // The extra view is added on each bind; onViewRecycled empties the container
                    // again when the same item still yields a view.
                    itemHolder.contentContainer.addView(itemView);
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 1) {
            int layoutId = 2131493178;
            // attachToRoot is false because RecyclerView attaches the row itself.
            View headerView = inflater.inflate(layoutId, parent, false);
            return new TextHeaderHolder(headerView);
        } else {
            int layoutId = 2131493177;
            View itemView = inflater.inflate(layoutId, parent, false);
            return new ListItemHolder(itemView);
        }
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);

        if (holder instanceof ListItemHolder) {
            ListItemHolder itemHolder = (ListItemHolder) holder;
            AppPreferences prefs = itemHolder.itemSource;

            if (prefs != null) {
                // The container is emptied only when getItemView returns a view for the holder's
                // item index.
                View itemView = prefs.getItemView(itemHolder.position);
                if (itemView != null) {
                    itemHolder.contentContainer.removeAllViews();
                }
            }
        }
    }
}
