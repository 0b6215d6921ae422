/*
 * Shows a row of image previews loaded with Glide, in one of two modes fixed at construction. Mode
 * 0 binds EmoticonItem entries into ImageViewHolder and dims the flagged ones. Any other mode
 * binds plain URL strings into ImageItemViewHolder. The diff callback passed in must cast to the
 * same item type as the mode, for example EmoticonDiff for mode 0 and StringDiff otherwise. Mode 1
 * also caps the visible count at five.
 */
package emoticon.ui;

import app.emoticon.ui.EmoticonItem;
import app.ui.holder.ImageItemViewHolder;
import app.ui.holder.ImageViewHolder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.internal.atv_ads_framework.f0_2;
import com.google.android.gms.internal.measurement.e1_2;

import kotlin.jvm.internal.Intrinsics;

public final class PreviewAdapter extends ListAdapter {
    /**
     * onCreateViewHolder ignores viewType and switches on mode, so the holder it creates always
     * matches the cast in onBindViewHolder.
     */
    public final int mode;

    @Override
    public int getItemCount() {
        switch (mode) {
            case 1:
                int count = getCurrentList().size();
                // For example, a list of 8 URLs shows 5, and a list of 3 shows 3. Bound positions
                // stay below the cap, so later items are never requested.
                if(count > 5) count = 5;
                return count;
            default:
                // Modes other than 1, including mode 0, show the whole list.
                return super.getItemCount();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (mode) {
            case 0:
                ImageViewHolder imageHolder = (ImageViewHolder) holder;
                Intrinsics.checkNotNullParameter(imageHolder, "holder");

                Object item = getItem(position);
                Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
                EmoticonItem emoticon = (EmoticonItem) item;

                // The binding's v field is the inflated root ImageView that Glide loads into.
                ImageView imageView = (ImageView) imageHolder.binding.v;
                ((RequestBuilder) ((RequestBuilder) Glide.with(imageView.getContext())
                        .load(emoticon.entity.url)
                        .placeholder(2131231151)).fitCenter()).into(imageView);
                // Alpha is set on every bind, not just for dimmed items, because a recycled view
                // would otherwise keep 0.4 from an earlier item.
                imageView.setAlpha(emoticon.dimmed ? 0.4f : 1f);
                break;
            default:
                ImageItemViewHolder itemHolder = (ImageItemViewHolder) holder;
                Intrinsics.checkNotNullParameter(itemHolder, "holder");

                item = getItem(position);
                Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
                String url = (String) item;
                imageView = (ImageView) itemHolder.binding.v;
                ((RequestBuilder) ((RequestBuilder) Glide.with(imageView.getContext())
                        .load(url)
                        .placeholder(2131231151)).fitCenter()).into(imageView);

        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(parent, "parent");

                // attachToRoot is false because RecyclerView adds the holder's view to the parent
                // itself.
                ImageView imageView0 = (ImageView) LayoutInflater.from(parent.getContext()).inflate(2131493042, parent, false);
                if (imageView0 == null) {
                    throw new NullPointerException("rootView");
                };
                f0_2 binding = new f0_2(15, imageView0, imageView0);
                holder = new ImageViewHolder(binding);
                break;
            default:
                Intrinsics.checkNotNullParameter(parent, "parent");

                ImageView imageView = (ImageView) LayoutInflater.from(parent.getContext())
                        .inflate(2131493045, parent, false);
                if (imageView == null) {
                    throw new NullPointerException("rootView");
                }

                // The URL layout's root is the ImageView itself, passed as both root and image.
                e1_2 itemBinding = new e1_2(15, imageView, imageView);
                holder = new ImageItemViewHolder(itemBinding);
                break;
        }

        return holder;
    }

    /**
     * The mode stays fixed for the adapter's whole life. Changing it would break the pairing
     * between created holders and the casts in onBindViewHolder.
     */
    public PreviewAdapter(DiffUtil.ItemCallback diff, int mode) {
        super(diff);
        this.mode = mode;
    }
}
