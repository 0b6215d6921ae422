/*
 * Shows a paged grid of hot emoticon sets that users can tap to download. onCreateView builds the
 * grid and calls loadEmoticons(true). Each load submits a UserTask for the next 30 items, starting
 * at the current item count, and pendingTaskId blocks overlapping loads. The fragment observes the
 * activity lifecycle from onAttach to onDetach, and onStateChanged builds the toast helper,
 * options menu and hint helper. createHotEmoticonCell builds one cell's views in code, with fixed
 * ids for later lookup.
 */
package app.emoticon2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.sylelin.android.R;
import com.sylelin.android.data.TaskManager;
import com.sylelin.android.data.user.UserTask;
import com.sylelin.android.kotlin.view.SylelinLoadingView;

import java.util.ArrayList;
import java.util.List;

import app.listener.ScrollChangeListener;
import app.callback.DelayedCallback;
import app.adapter.EmoticonPickerHolder;
import app.adapter.MenuPanelHolder;
import app.analytics.AnalyticsHelper;
import app.common.LoadAllCustomEmos;
import app.editor.input2.ThemeColors2;
import app.emoticon.CenteredImageView;
import app.emoticon.EmoticonHost;
import com.sylelin.android.api.ApiParams;

import id.k;

public class HotEmoticonsFragment extends Fragment implements LifecycleEventObserver
{
    public final int backgroundColor;
    /**
     * Loaded items; the size of this list is the offset of the next page request.
     */
    public ArrayList items;
    public EmoticonPanelAdapter adapter;
    public RecyclerView recyclerView;
    public SylelinLoadingView loadingView;

    public EmoticonHost callbacks;
    public EmoticonPickerHolder toastHelper;
    public MenuPanelHolder hintHelper;
    /**
     * 0 when no request is outstanding; any other value is the id returned by
     * TaskManager.submitTask.
     */
    public int pendingTaskId;
    /**
     * Custom emoticon list, filled once in onCreateView.
     */
    public List emoticons;
    public final int itemBackgroundColor;
    public final int itemForegroundColor;
    public EmoticonPopupMenu optionsDialog;

    public HotEmoticonsFragment()
    {
        // Theme colors are read once at construction, so the theme must be ready before the
        // fragment is created.
        this.backgroundColor = ThemeColors2.theme.getColor("body.background");
        this.itemBackgroundColor = ThemeColors2.theme.getColor("table.item.background");
        this.itemForegroundColor = ThemeColors2.theme.getColor("table.item.foreground");
        this.pendingTaskId = 0;
    }

    public static FrameLayout createHotEmoticonCell(HotEmoticonsFragment emoticonFragment)
    {
        int scaledPadding, scaledTextSize, scaledCellWidth, desiredCellWidth, cellWidth, scaledCellHeight, scaledImageSize, scaledProgressSize;

        float scale = emoticonFragment.getResources().getDisplayMetrics().density;
        int screenWidth = emoticonFragment.getResources().getDisplayMetrics().widthPixels;
        // All sizes are dp values scaled by density; scaledTextSize holds 120dp and serves as the
        // maximum cell width.
        scaledPadding = (int)((float)6 * scale);
        scaledTextSize = (int)((float)120 * scale);
        desiredCellWidth = (int)((float)80 * scale);
        // A third of the screen width, kept between 80dp and 120dp
        cellWidth = (screenWidth- 6 * scaledPadding);
        // Example at density 2 and 1080 px: padding 12, so (1080 - 72) / 3 = 336, which is above
        // the 240 px maximum, so the width becomes 240.
        cellWidth = (int)((float)cellWidth / (float)3);
        if(cellWidth < desiredCellWidth)
        {
            scaledCellWidth = desiredCellWidth;
        }
        else if(cellWidth > scaledTextSize)
        {
            scaledCellWidth = scaledTextSize;
        }
        else
        {
            scaledCellWidth = cellWidth;
        }
        scaledCellHeight = (int)((float)150 * scale);
        scaledImageSize = (int)((float)40 * scale);
        scaledProgressSize = (int)((float)26 * scale);

       FrameLayout cell = new FrameLayout(emoticonFragment.requireContext());
        // -1 is MATCH_PARENT: the cell fills the row width at a fixed 150dp height, and the
        // centered content column below sets the visible width.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, scaledCellHeight);
        cell.setLayoutParams(params);
        cell.setPadding(scaledPadding, scaledPadding, scaledPadding, scaledPadding);
        cell.setBackgroundColor(emoticonFragment.backgroundColor);
        
        LinearLayout content = new LinearLayout(emoticonFragment.requireContext());
        FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(scaledCellWidth, -1);
        // 17 is Gravity.CENTER, so the column sits in the middle of the full-width cell.
        contentParams.gravity = 17;
        content.setLayoutParams(contentParams);
        // Vertical orientation, with children centered horizontally by gravity 1.
        content.setOrientation(1);
        content.setPadding(scaledPadding, scaledPadding, scaledPadding, scaledPadding);
        content.setGravity(1);
        content.setBackground(emoticonFragment.requireContext().getDrawable(R.drawable.rounded_background));
        content.setBackgroundTintList(ColorStateList.valueOf(emoticonFragment.itemBackgroundColor));
        
        CenteredImageView imageView = new CenteredImageView(emoticonFragment.requireContext());
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(scaledImageSize, scaledImageSize);
        imageView.setLayoutParams(imageParams);
        // Children get fixed ids from 20001 to 20005, so they can be found with findViewById once
        // the cell is built.
        imageView.setId(20001);
        
        TextView titleView = new TextView(emoticonFragment.requireContext());
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(-2, -2);
        titleParams.topMargin = scaledPadding;
        titleView.setLayoutParams(titleParams);
        titleView.setId(20002);
        // Unit 1 is dp, TypedValue.COMPLEX_UNIT_DIP.
        titleView.setTextSize(1, (float)15);
        titleView.setTextColor(emoticonFragment.itemForegroundColor);
        
        TextView infoView = new TextView(emoticonFragment.requireContext());
        LinearLayout.LayoutParams infoParams = new LinearLayout.LayoutParams(-2, -2);
        infoView.setLayoutParams(infoParams);
        String infoText = emoticonFragment.getString(R.string.tap_to_download);
        infoView.setText(infoText);
        infoView.setTextSize(1, (float)12);
        infoView.setTextColor(emoticonFragment.itemForegroundColor);
        
        View spacer = new View(emoticonFragment.requireContext());
        // Zero height with weight 1 takes all leftover height, pushing the progress area to the
        // bottom of the column.
        LinearLayout.LayoutParams spacerParams = new LinearLayout.LayoutParams(-1, 0);
        spacerParams.weight = 1.0F;
        spacer.setLayoutParams(spacerParams);
        spacer.setBackgroundColor(0);
        
        FrameLayout progressContainer = new FrameLayout(emoticonFragment.requireContext());
        LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(-1, scaledProgressSize);
        progressContainer.setId(20003);
        progressContainer.setLayoutParams(progressParams);
        progressContainer.setBackground(emoticonFragment.requireContext().getDrawable(R.drawable.rounded_background));
        progressContainer.setBackgroundTintList(ColorStateList.valueOf(emoticonFragment.itemBackgroundColor));
        
        ProgressBar progressBar = new ProgressBar(emoticonFragment.requireContext());
        FrameLayout.LayoutParams progressBarParams = new FrameLayout.LayoutParams(-1, -1);
        progressBar.setLayoutParams(progressBarParams);
        progressBar.setId(20005);
        progressBar.setIndeterminate(true);
        // 4 is View.INVISIBLE: the spinner keeps its space but stays hidden until shown.
        progressBar.setVisibility(4);
        progressContainer.addView(progressBar);
        
        TextView progressText = new TextView(emoticonFragment.requireContext());
        FrameLayout.LayoutParams progressTextParams = new FrameLayout.LayoutParams(-2, -1);
        progressTextParams.gravity = 17;
        progressText.setLayoutParams(progressTextParams);
        progressText.setId(20004);
        progressText.setGravity(17);
        progressText.setTextSize(1, (float)15);
        progressText.setCompoundDrawablePadding(scaledPadding);
        progressContainer.addView(progressText);
        // Child order sets the vertical order: image, title, info, spacer, then the progress area.
        content.addView(imageView);
        content.addView(titleView);
        content.addView(infoView);
        content.addView(spacer);
        content.addView(progressContainer);
        cell.addView(content);
        return cell;
    }


    public final void loadEmoticons(boolean clear)
    {
        // While a request is outstanding, further calls return at once, so the result handler must
        // reset pendingTaskId to 0 for paging to continue.
        if(this.pendingTaskId != 0)
        {
            return;
        }
        this.loadingView.setVisibility(0);
        // clear drops loaded items so the request starts at offset 0; without it the next page
        // follows, for example offset 30 after one full page.
        if(clear)
        {
            this.items.clear();
        }
        int emosCount = this.items.size();
        Context context = this.requireContext();
        int size = this.items.size();
        // The item count taken before the request is passed to ScrollChangeListener.
        ScrollChangeListener taskListener = new ScrollChangeListener(this,emosCount,2);
        k.f(context, "context");
        ApiParams params = ApiParams.create();
        params.put("offset", String.valueOf(size));
        params.put("limit", "30");
        UserTask task = new UserTask(context,18,params,taskListener);
        this.pendingTaskId = TaskManager.shared.submitTask(task);
    }


    /**
     * Registers with the activity lifecycle so onStateChanged is called. callbacks is set only when the host
     * implements EmoticonHost; otherwise it stays null.
     */
    public void onAttach(Context context)
    {
        super.onAttach(context);
        if(this.getActivity() != null)
        {
            this.getActivity().getLifecycle().addObserver(this);
            if(this.getActivity() instanceof EmoticonHost)
            {
                this.callbacks = (EmoticonHost)this.getActivity();
            }
        }
    }


    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state)
    {
        View rootView = inflater.inflate(R.layout.hot_emoticon_panel_fragment, container, false);
        rootView.setBackgroundColor(this.backgroundColor);
        // loadingView must be set before loadEmoticons below, which makes it visible.
        this.loadingView =(SylelinLoadingView) rootView.findViewById(R.id.loading);
        this.items = new ArrayList();
        LoadAllCustomEmos loadAllCustomEmos = new LoadAllCustomEmos(2, null);
        this.emoticons = (List)yd.z_2.A(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, loadAllCustomEmos);
        this.recyclerView = (RecyclerView)rootView.findViewById(R.id.recycler_view);
        // Three columns, with EmoticonSpanLookup deciding how many each item spans.
        GridLayoutManager layoutManager = new GridLayoutManager(this.requireContext(), 3);
        layoutManager.setSpanSizeLookup(new EmoticonSpanLookup(this, 0));
        this.recyclerView.setLayoutManager(layoutManager);
        this.adapter = new EmoticonPanelAdapter(this);
        this.recyclerView.setAdapter(this.adapter);
        // Requests the first page from offset 0 once the grid and adapter are set up.
        this.loadEmoticons(true);
        return rootView;
    }


    public void onDetach()
    {
        if(this.getActivity() != null)
        {
            // Removes the observer added in onAttach so the activity stops calling a detached
            // fragment.
            this.getActivity().getLifecycle().removeObserver(this);
        }
        super.onDetach();
    }


    public void onResume()
    {
        super.onResume();
        FirebaseAnalytics analytics = AnalyticsHelper.firebaseAnalytics;
        // Logs a screen view named hot_emoticons each time the fragment resumes.
        AnalyticsHelper.logScreenView("hot_emoticons", null);
    }


    /**
     * Runs only when the event leads to CREATED. It builds the toast helper, the options menu and
     * the hint helper over the activity's content view.
     */
    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event)
    {
        // Both ON_CREATE and ON_STOP have CREATED as their target state, so this runs when the
        // activity is created and again each time it stops, rebuilding all three objects. An
        // observer added after creation still receives ON_CREATE while it catches up.
        if(event.getTargetState() == Lifecycle.State.CREATED)
        {
            this.toastHelper = new EmoticonPickerHolder(this.requireActivity().findViewById(android.R.id.content), 1, true);
            // The two entries pair by index with the icons array, so both arrays must keep the
            // same length and order.
            String[] items = new String[]{this.getString(R.string.hot_emoticon_menu_item_refresh), this.getString(R.string.emoticon_menu_item_refresh)};
            int[] icons = new int[]{R.drawable.ic_toolbar_menu, R.drawable.icon_t_reload_description};
            DelayedCallback delayedCallback = new DelayedCallback(9, this);
            this.optionsDialog = new EmoticonPopupMenu(this.requireActivity(), items, icons, delayedCallback);
            this.hintHelper = new MenuPanelHolder(this.requireActivity().findViewById(android.R.id.content), this.optionsDialog);
        }
    }
}
