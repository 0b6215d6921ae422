/*
 * Shows a three-column grid of hot emoticons that is paged in from EmoticonController. onCreate
 * builds the grid and its adapter over the hotEmoticons list and loads the user's custom emoticons
 * once. Each onResume calls loadEmoticons(true) to start over. loadEmoticons asks for the next
 * page at an offset equal to the current list size and keeps the returned request id. While that
 * id is nonzero, further calls do nothing. createItemView builds one card view whose children
 * carry fixed ids.
 */
package com.sylelin.android.ui.emoticon;

import callbacks.HotEmoticonsCallback;

import navigation.Navigator;

import theme.ThemeColors;

import images.ImageRequests;

import drawables.ThemedBackground;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelin.android.data.emoticon.EmoticonController;
import com.sylelin.android.data.user.User;
import com.sylelin.android.data.user.UserObject;

import java.util.ArrayList;
import java.util.List;

import popups.StatusOverlay;

import emoticonui.HotEmoticonsClickHandler;
import emoticonui.HotEmoticonsSpanLookup;
import emoticonui.HotEmoticonsAdapter;

import pl.droidsonroids.gif.GifImageView;

import resources.ColorLookup;
import resources.DrawableLookup;

public class HotEmoticons extends Navigator {
    public static final int DEFAULT_INT;
    public UserObject user;
    public GifImageView loadingGif;
    public ArrayList hotEmoticons;
    public RecyclerView recyclerView;
    /**
     * 0 means no request in flight; any other value is the id returned by the last getHotEmoticons
     * call.
     */
    public int requestId = 0;
    public HotEmoticonsAdapter adapter;
    public List customEmoticons;
    public StatusOverlay emptyOverlay;

    static {
        DEFAULT_INT = 0;
    }

    /**
     * Cards fit three per row after six gaps of 6 dp, clamped to between 80 and 120 dp. With
     * density 2.0 and a width of 1080 px, the gap is 12, (1080 - 72) / 3 = 336 is clamped to 240,
     * and the minimum is 160. The root is full width and 150 dp tall, and the box is centred in
     * it.
     */
    public static FrameLayout createItemView(HotEmoticons activity) {
        FrameLayout item;
        float density = activity.getResources().getDisplayMetrics().density;
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        int gap = (int) (density * 6.0F);
        int maxBoxSize = (int) (120.0F * density);
        int minBoxSize = (int) (80.0F * density);
        int boxSize = (screenWidth - gap * 6) / 3;
        if (boxSize < minBoxSize) {
            boxSize = minBoxSize;
        } else if (boxSize > maxBoxSize) {
            boxSize = maxBoxSize;
        }

        int iconSize = (int) (150.0F * density);
        int imageSize = (int) (40.0F * density);
        int textHeight = (int) (density * 26.0F);
        Context context = (Context) activity;
        FrameLayout root = new FrameLayout(activity);
        ViewGroup.LayoutParams params = (new ViewGroup.LayoutParams(-1, iconSize));
        root.setLayoutParams(params);
        root.setPadding(gap, gap, gap, gap);
        root.setBackgroundColor(ColorLookup.getColor(context, 2131100357));
        LinearLayout content = new LinearLayout(activity);
        FrameLayout.LayoutParams contentParams = (new FrameLayout.LayoutParams(boxSize, -1));
        // Gravity 17 is CENTER, and orientation 1 below is vertical, so the box stacks its
        // children and sits in the middle of the root.
        contentParams.gravity = 17;
        content.setLayoutParams(contentParams);
        content.setOrientation(1);
        content.setPadding(gap, gap, gap, gap);
        content.setGravity(1);
        content.setBackground(DrawableLookup.getDrawable(context, 2131231137));
        GifImageView image = new GifImageView(activity);
        LinearLayout.LayoutParams imageParams = (new LinearLayout.LayoutParams(imageSize, imageSize));
        image.setLayoutParams(imageParams);
        // The ids 20001 to 20005 let the image, title, action row, action text and progress bar be
        // found later with findViewById. The title is left blank here.
        image.setId(20001);
        image.setImageResource(2131231109);
        image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        TextView title = new TextView(activity);
        LinearLayout.LayoutParams titleParams = (new LinearLayout.LayoutParams(-2, -2));
        titleParams.topMargin = gap;
        title.setLayoutParams(titleParams);
        title.setId(20002);
        title.setTextSize(1, 15.0F);
        title.setTextColor(ThemeColors.textColor);
        TextView info = new TextView(activity);
        LinearLayout.LayoutParams infoParams = (new LinearLayout.LayoutParams(-2, -2));
        info.setLayoutParams(infoParams);
        info.setText(activity.getString(2131821762));
        info.setTextSize(1, 12.0F);
        info.setTextColor(ThemeColors.textColor);
        View spacer = new View(activity);
        LinearLayout.LayoutParams spacerParams = new LinearLayout.LayoutParams(-1, 0);
        // The weight-1 spacer takes all spare height, which pushes the action row to the bottom of
        // the box.
        spacerParams.weight = 1.0F;
        spacer.setLayoutParams(spacerParams);
        spacer.setBackgroundColor(0);
        FrameLayout actionLayout = new FrameLayout(activity);
        LinearLayout.LayoutParams actionParams = (new LinearLayout.LayoutParams(-1, textHeight));
        actionLayout.setId(20003);
        actionLayout.setLayoutParams(actionParams);
        actionLayout.setBackground(DrawableLookup.getDrawable(context, 2131231137));
        // The progress bar and the action text share the 26 dp action row; the bar starts
        // invisible and fills the row when shown.
        ProgressBar progress = new ProgressBar(activity);
        FrameLayout.LayoutParams progressParams;
        progressParams = (new FrameLayout.LayoutParams(-1, -1));

        progress.setLayoutParams(progressParams);
        progress.setId(20005);
        progress.setIndeterminate(true);
        progress.setVisibility(View.INVISIBLE);
        actionLayout.addView(progress);
        TextView actionText = new TextView(activity);
        FrameLayout.LayoutParams actionTextParams = (new FrameLayout.LayoutParams(-2, -1));
        actionTextParams.gravity = 17;

        actionText.setLayoutParams(actionTextParams);
        actionText.setId(20004);
        actionText.setGravity(17);
        actionText.setTextSize(1, 15.0F);
        actionText.setCompoundDrawablePadding(gap);
        actionLayout.addView(actionText);
        content.addView(image);
        content.addView(title);
        content.addView(info);
        content.addView(spacer);
        content.addView((actionLayout));
        root.addView(content);
        item = root;
        return item;
    }

    /**
     * If a request is in flight, nothing happens, and the list is not cleared even for a first
     * load. Otherwise a first load empties the list so the offset becomes 0. A later call with 30
     * items already loaded asks for the page at offset 30 and passes 30 to the callback as well.
     */
    public final void loadEmoticons(boolean isFirstLoad) {
        if (this.requestId != 0) {
            return;
        } else {
            this.loadingGif.setVisibility(View.VISIBLE);
            if (isFirstLoad) {
                this.hotEmoticons.clear();
            }

            int offset = this.hotEmoticons.size();
            this.requestId =
                    EmoticonController.getHotEmoticons(
                            this, this.hotEmoticons.size(), new HotEmoticonsCallback(offset, this));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.user = User.INSTANCE.getUserObject();
        this.setContentView(2131492996);
        this.getWindow().setStatusBarColor(ThemeColors.blend
                (Color.BLACK, 0.2F, ColorLookup.getColor(this, 2131100318)));
        ImageButton back = this.findViewById(2131297400);
        if (back != null) {
            back.setOnClickListener(new HotEmoticonsClickHandler(0, this));
        }

        TextView refreshButton = this.findViewById(2131297315);
        if (refreshButton != null) {
            refreshButton.setBackground(new ThemedBackground(this));
        }

        this.loadingGif = this.findViewById(2131296819);
        this.emptyOverlay = new StatusOverlay(this.findViewById(android.R.id.content), 1);
        // The list must exist before the adapter is created below, because loadEmoticons appends
        // to it and reads its size.
        this.hotEmoticons = new java.util.ArrayList();
        this.customEmoticons =
                EmoticonController.getAllCustomEmoticon(this, this.user);
        this.recyclerView = this.findViewById(2131296808);
        // Three columns match the three cards per row that createItemView sizes for.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.K = new HotEmoticonsSpanLookup(0, this);
        this.recyclerView.setLayoutManager(layoutManager);
        this.adapter = new HotEmoticonsAdapter(this);
        this.recyclerView.setAdapter(this.adapter);
    }

    @Override
    public final void onResume() {
        super.onResume();
        ImageRequests.with(this).into(this.loadingGif);
        // Each resume restarts from an empty list at offset 0, unless an earlier request is still
        // in flight.
        this.loadEmoticons(true);
    }
}
