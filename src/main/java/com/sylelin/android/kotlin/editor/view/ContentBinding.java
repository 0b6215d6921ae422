package com.sylelin.android.kotlin.editor.view;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;
import com.sylelin.android.kotlin.view.SylelinLoadingView;

/**
 * The views of the plurk editor (layout activity_sylelin_editor) that SylelinEditorActivity keeps
 * after checking the layout: the top bar with its back button and title, the option list, the
 * send button and the loading view.
 */
public final class ContentBinding {
    public TextView backButton;
    public ObservableRecyclerView content;
    public SylelinLoadingView loadingView;
    public TextView sendButton;
    public TextView title;
    public RelativeLayout topBar;
}
