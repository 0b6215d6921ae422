/*
 * Shows a list that mixes search-history rows, titles and body text in a RecyclerView.
 * getItemViewType maps each item class to view type 0, 1 or 2. onCreateViewHolder builds the
 * matching holder from its layout, and onBindViewHolder picks its branch by holder class, so the
 * three numberings must stay in step. Diffing uses MultiTypeDiffCallback.ThemeDiff, which compares
 * items with equals for both identity and contents. Clicks on history rows go through
 * SearchClickListener, with a LoadingBinding that wraps this adapter.
 */
package emoticon.ui;

import app.binding.ImageTextBinding;
import app.binding.TwoTextBinding;
import app.core.DelegatingHandler;
import app.search.SearchHistoryItem;
import app.emoticon.item.BodyItem;
import app.emoticon.item.ListItem;
import app.emoticon.item.TitleItem;
import app.layout.LoadingBinding;
import app.ui.holder.ActionTableViewHolder;
import app.ui.holder.BodyTextViewHolder;
import app.ui.holder.BodyViewHolder;
import app.ui.holder.SearchClickListener;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.atv_ads_framework.f0_2;
import com.google.android.gms.internal.measurement.n2_2;
import com.sylelin.android.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class EmoticonListAdapter extends ListAdapter {
    public final DelegatingHandler callbacks;

    @Override
    public final int getItemViewType(int position) {
        ListItem item = (ListItem) getItem(position);
        int type;
        // The check order matters only if one item is an instance of more than one of these
        // classes. Any other ListItem subclass throws NoWhenBranchMatchedException, so adding a
        // new item kind needs a new type here and a new case in onCreateViewHolder.
        if (item instanceof SearchHistoryItem) {
            type = 0;
        } else if (item instanceof TitleItem) {
            type = 1;
        } else if (item instanceof BodyItem) {
            type = 2;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return type;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ListItem item = (ListItem) getItem(i);
        // A null item leaves the holder as it was last bound.
        if(item != null) {
            // The branch depends on the holder class created for the view type. The SearchHistoryItem
            // cast relies on view type 0 producing ActionTableViewHolder.
            if (holder instanceof ActionTableViewHolder) {
                ActionTableViewHolder actionTableViewHolder = (ActionTableViewHolder) holder;
                SearchHistoryItem actionItem = (SearchHistoryItem) item;
                // Both listeners of a row share one LoadingBinding, which holds this adapter.
                LoadingBinding loadingBinding = new LoadingBinding(16, this);
                ImageTextBinding imageTextBinding = actionTableViewHolder.binding;
                View constraintLayout = imageTextBinding.root;
                constraintLayout.setBackgroundColor(actionTableViewHolder.backgroundColor);
                // The last argument tells the listener which target was tapped: 0 for the whole
                // row, 1 for the image.
                constraintLayout.setOnClickListener(new SearchClickListener(loadingBinding, actionItem, 0));
                TextView textView = imageTextBinding.text;
                textView.setText(actionItem.data.keyword);
                textView.setTextColor(actionTableViewHolder.foregroundColor);
                ImageView imageView = imageTextBinding.image;
                imageView.setImageTintList(ColorStateList.valueOf(actionTableViewHolder.actionForegroundColor));
                imageView.setOnClickListener(new SearchClickListener(loadingBinding, actionItem, 1));
            } else if (holder instanceof BodyViewHolder) {
                ((BodyViewHolder) holder).binding.secondText.setTextColor(((BodyViewHolder) holder).foregroundColor);
            } else if (holder instanceof BodyTextViewHolder) {
                ((TextView) ((BodyTextViewHolder) holder).binding.v).setTextColor(((BodyTextViewHolder) holder).foregroundColor);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case 0:
                // viewId always holds the id being looked up. If a lookup returns null, the
                // exception below names the missing view.
                View view1 = n2_2.d(parent, 2131493036, parent, false);
                int viewId = R.id.chevron;
                TextView textView2 = (TextView) kd.a_2.w(view1, R.id.chevron);
                if (textView2 != null) {
                    viewId = R.id.image_view;
                    ImageView imageView = (ImageView) kd.a_2.w(view1, R.id.image_view);
                    if (imageView != null) {
                        // Both required views were found, so the holder is created and the switch
                        // exits before the exception path.
                        ImageTextBinding binding = new ImageTextBinding(imageView, textView2, (ConstraintLayout) view1);
                        holder = new ActionTableViewHolder(binding);
                        break;
                    }
                }

                // This is reached only when a lookup failed. For example, if the chevron is found
                // but image_view is not, viewId is image_view.
                String missingId = view1.getResources().getResourceName(viewId);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            case 1:
                View view2 = n2_2.d(parent, 2131493037, parent, false);
                if (view2 == null) {
                    throw new NullPointerException("rootView");
                }

                TextView bodyView = (TextView) view2;
                // The title layout's root is itself the TextView, so the same view is passed as
                // both the root and the text.
                TwoTextBinding twoTextBinding = new TwoTextBinding(bodyView, bodyView);
                holder = new BodyViewHolder(twoTextBinding);
                break;
            case 2:
                View view3 = n2_2.d(parent, 2131493038, parent, false);
                if (view3 == null) {
                    throw new NullPointerException("rootView");
                }

                TextView singleTextView = (TextView) view3;
                // As with titles, the body layout's root TextView is both the root and the text of
                // the binding.
                f0_2 singleTextBinding = new f0_2(14, singleTextView, singleTextView);
                holder = new BodyTextViewHolder(singleTextBinding);
                break;
            default:
                // Only view types 0 to 2 come from getItemViewType, so any other value means the
                // two methods have diverged.
                throw new IllegalArgumentException("Invalid view type");
        }
        return holder;
    }

    public EmoticonListAdapter(DelegatingHandler callbacks) {
        // ThemeDiff casts items to ListItem, which matches what getItemViewType expects.
        super(MultiTypeDiffCallback.ThemeDiff);
        this.callbacks = callbacks;
    }
}
