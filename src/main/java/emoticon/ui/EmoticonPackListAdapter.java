/*
 * Turns a list of row models into the pack install screen's rows. getItemViewType maps each model
 * class to a view type, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * fills it with theme colours, text and click listeners. The view model is fetched again from the
 * activity in loadingBinding.content on every call and is not stored here. Clicks launch the view
 * model's coroutines in its scope. The emoticon row is a nested RecyclerView with its own
 * PreviewAdapter, so this adapter hands that row's list on rather than drawing the emoticons
 * itself.
 */
package emoticon.ui;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sylelin.android.R;
import com.sylelin.android.kotlin.emoticon.view.EmoticonPackInstallActivity;

import app.account2.EmitInitialStateCoroutine;
import app.account2.EmitPackCoroutine;
import app.account2.EmitPackEntityCoroutine;
import app.account2.EmoticonPackInstallViewModel;
import app.account2.PackDetailsCoroutine;
import app.account2.PackRefreshCoroutine;
import app.account2.ShareUrlCoroutine;
import app.editor.input2.ThemeColors2;
import app.emoticon.ui.EmoticonList;
import app.emoticon.ui.ExpandItem;
import app.emoticon.ui.InstallButton;
import app.emoticon.ui.InstallState;
import app.emoticon.ui.LimitNotice;
import app.emoticon.ui.PackHeader;
import app.layout.LoadingBinding;
import coroutines.BuildersKt;
import kotlin.jvm.functions.Function2;

/**
 * The rows of the emoticon pack install screen: the pack, its emoticons, the choice to keep the
 * emoticons installed already, the install button and why a pack cannot be installed. Row actions
 * run on the screen's view model; loadingBinding.content is the screen (EmoticonPackInstallActivity).
 */
public final class EmoticonPackListAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {
    /**
     * View type ids. getItemViewType and onCreateViewHolder must agree on these values.
     * onCreateViewHolder has no case for TYPE_NOTICE because its default branch inflates the
     * notice layout.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_EMOTICONS = 1;
    private static final int TYPE_EXPAND = 2;
    private static final int TYPE_BUTTON = 3;
    private static final int TYPE_NOTICE = 4;

    public final LoadingBinding loadingBinding;

    public EmoticonPackListAdapter(LoadingBinding loadingBinding) {
        // ModelDiff compares the old and new lists whenever submitList is called, and that decides
        // which rows are rebound.
        super(MultiTypeDiffCallback.ModelDiff);
        this.loadingBinding = loadingBinding;
    }

    private EmoticonPackInstallViewModel viewModel() {
        // The cast throws ClassCastException if loadingBinding.content is not an
        // EmoticonPackInstallActivity. Because the lookup runs at click time, listeners reach
        // whatever view model the activity returns then.
        return ((EmoticonPackInstallActivity) loadingBinding.content).getViewModel();
    }

    /** Runs one of the view model's pack actions in its scope. */
    private void launch(Function2 action) {
        // The coroutine belongs to the view model's scope, so it is cancelled when the view model
        // is cleared, not when the row is recycled.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel()), null, null, action, 3);
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        if (item instanceof PackHeader) {
            return TYPE_HEADER;
        } else if (item instanceof EmoticonList) {
            return TYPE_EMOTICONS;
        } else if (item instanceof ExpandItem) {
            return TYPE_EXPAND;
        } else if (item instanceof InstallButton) {
            return TYPE_BUTTON;
        } else if (item instanceof LimitNotice) {
            return TYPE_NOTICE;
        }
        // Any other model type fails here. A new row kind needs a branch here, in
        // onCreateViewHolder and in onBindViewHolder.
        throw new IllegalArgumentException("Unknown row " + item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_HEADER:
                return new RowHolder(inflater.inflate(R.layout.pack_install_header, parent, false));
            case TYPE_EMOTICONS: {
                // The inflated RecyclerView is the whole row, which is why onBindViewHolder casts
                // itemView straight to RecyclerView.
                RecyclerView grid = (RecyclerView) inflater.inflate(R.layout.pack_install_emoticons, parent, false);
                // The grid shows five emoticons across.
                grid.setLayoutManager(new GridLayoutManager(parent.getContext(), 5));
                grid.setAdapter(new PreviewAdapter(MultiTypeDiffCallback.EmoticonDiff, 0));
                return new RowHolder(grid);
            }
            case TYPE_EXPAND:
                return new RowHolder(inflater.inflate(R.layout.pack_install_expand, parent, false));
            case TYPE_BUTTON:
                return new RowHolder(inflater.inflate(R.layout.pack_install_button, parent, false));
            // getItemViewType only returns 0 to 4, so this branch is reached for TYPE_NOTICE, and
            // onBindViewHolder then casts the root to TextView.
            default:
                return new RowHolder(inflater.inflate(R.layout.pack_install_notice, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = getItem(position);
        View view = holder.itemView;
        // Read once per bind and shared by the header, the switch and the notice.
        int foreground = ThemeColors2.theme.getColor("table.item.foreground");
        view.setBackgroundColor(ThemeColors2.theme.getColor("table.item.background"));
        if (item instanceof PackHeader) {
            bindHeader(view, (PackHeader) item, foreground);
        } else if (item instanceof EmoticonList) {
            ((PreviewAdapter) ((RecyclerView) view).getAdapter()).submitList(((EmoticonList) item).emoticons);
        } else if (item instanceof ExpandItem) {
            SwitchCompat keep = (SwitchCompat) view;
            // A recycled switch still carries the listener from its last bind. Clearing it first
            // keeps the setChecked below from firing it and writing replace.
            keep.setOnCheckedChangeListener(null);
            keep.setText(view.getContext().getString(R.string.emoticon_pack_keep_installed, ((ExpandItem) item).installedCount));
            keep.setTextColor(foreground);
            // Keeping the installed emoticons means the install adds to them instead of replacing.
            keep.setChecked(!viewModel().replace);
            // Checked means keep, so replace is stored inverted: checked true sets replace false,
            // unchecked sets it true.
            keep.setOnCheckedChangeListener((button, checked) -> viewModel().replace = !checked);
            ThemeColors2.tintSwitch(keep);
        } else if (item instanceof InstallButton) {
            // The install row's root is a container, so the button is found by id. The notice
            // row's root is itself the TextView.
            bindButton((TextView) view.findViewById(R.id.pack_install_action), ((InstallButton) item).state);
        } else if (item instanceof LimitNotice) {
            TextView notice = (TextView) view;
            notice.setText(((LimitNotice) item).message);
            notice.setTextColor(foreground);
        }
    }

    private void bindHeader(View view, PackHeader header, int foreground) {
        TextView title = view.findViewById(R.id.pack_header_title);
        title.setText(header.title);
        title.setTextColor(foreground);
        TextView author = view.findViewById(R.id.pack_header_author);
        // When either the author or its displayName is null, the author line gets null text. The
        // click listener is still attached.
        String authorName = header.author != null ? header.author.displayName : null;
        author.setText(authorName != null ? view.getContext().getString(R.string.emoticon_post_text_relation, authorName) : null);
        author.setTextColor(ThemeColors2.theme.getColor("tint"));
        author.setOnClickListener(v -> launch(new EmitPackEntityCoroutine(viewModel(), null)));
        TextView description = view.findViewById(R.id.pack_header_description);
        description.setText(header.description);
        description.setTextColor(foreground);
        TextView installs = view.findViewById(R.id.pack_header_installs);
        // installationCount is passed into the string resource as its format argument.
        installs.setText(view.getContext().getString(R.string.emoticon_pack_installs, header.installationCount));
        installs.setTextColor(foreground);
        ImageView thumbnail = view.findViewById(R.id.pack_header_thumbnail);
        // A missing thumbnail passes a null url to Glide.
        String thumbnailUrl = header.thumbnail != null ? header.thumbnail.url : null;
        Glide.with(thumbnail).load(thumbnailUrl).placeholder(R.drawable.emoticon_placeholder).fitCenter().into(thumbnail);
        // One tint is shared by the gift, share and more icons, so all three follow the row's
        // foreground colour.
        ColorStateList tint = ColorStateList.valueOf(foreground);
        ImageView gift = view.findViewById(R.id.pack_header_gift);
        gift.setImageTintList(tint);
        gift.setOnClickListener(v -> launch(new EmitPackCoroutine(viewModel(), null)));
        ImageView share = view.findViewById(R.id.pack_header_share);
        share.setImageTintList(tint);
        share.setOnClickListener(v -> launch(new ShareUrlCoroutine(viewModel(), null)));
        ImageView more = view.findViewById(R.id.pack_header_more);
        more.setImageTintList(tint);
        more.setOnClickListener(v -> launch(new PackDetailsCoroutine(viewModel(), null)));
    }

    /**
     * Chooses the label and enabled state from the install state. INSTALL and EXPAND_EXCEED_LIMIT
     * are clickable, INSTALLED is not, and every other state falls to the unavailable label,
     * disabled.
     */
    private void bindButton(TextView button, InstallState state) {
        int label;
        boolean enabled;
        switch (state) {
            case INSTALL:
                label = R.string.emoticon_pack_install;
                enabled = true;
                break;
            case INSTALLED:
                label = R.string.emoticon_pack_installed;
                enabled = false;
                break;
            case EXPAND_EXCEED_LIMIT:
                label = R.string.emoticon_pack_get_premium;
                enabled = true;
                break;
            default:
                label = R.string.emoticon_pack_install_unavailable;
                enabled = false;
                break;
        }
        button.setText(label);
        button.setEnabled(enabled);
        // Enabled buttons take the theme's tint colour as background and disabled ones the item
        // foreground colour.
        button.setBackgroundTintList(ColorStateList.valueOf(ThemeColors2.theme.getColor(enabled ? "tint" : "table.item.foreground")));
        if (!enabled) {
            // Clearing the listener drops an action a recycled button kept from an earlier bind.
            button.setOnClickListener(null);
        } else if (state == InstallState.INSTALL) {
            // Only two states are enabled, so the else branch below runs only for
            // EXPAND_EXCEED_LIMIT.
            button.setOnClickListener(v -> launch(new PackRefreshCoroutine(viewModel(), null)));
        } else {
            // Too many emoticons for a free account: the bone store sells Premium.
            button.setOnClickListener(v -> launch(new EmitInitialStateCoroutine(viewModel(), null)));
        }
    }

    /** A row whose views are looked up when it is bound. */
    static final class RowHolder extends RecyclerView.ViewHolder {
        /**
         * The holder keeps only the row view. Each bind looks up its children again with
         * findViewById.
         */
        RowHolder(View itemView) {
            super(itemView);
        }
    }
}
