/*
 * Shows a vertical list screen titled with the announcement title, with a MultiTypeAdapter and a
 * theme-colored background. onCreate inflates the layout, checks that both required views exist,
 * builds the binding and sets up the list. onStart then runs a LambdaDispatcher for this activity,
 * at once or through PreloadManager. finish adds a slide animation when the screen closes.
 */
package com.sylelin.android.kotlin.ui.setting;

import app.adapter.MultiTypeAdapter;
import base.BaseActivity;
import app.content.PreloadManager;
import app.dispatch2.MultiTypeHolder;
import app.dispatch5.LambdaDispatcher;
import app.editor.input2.ThemeColors2;
import app.editor.input2.TopBarController;
import prefs.AppPreferences;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;
import com.sylelin.android.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import pl.droidsonroids.gif.GifImageView;

public final class AnnouncementPage extends BaseActivity {
    public MultiTypeHolder binding;
    public final ArrayList items = new ArrayList();

    @Override
    public final void onCreate(Bundle bundle) {
        RelativeLayout value;
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(R.layout.activity_announcement_page, null, false);
        // missingId moves forward before each lookup, so the exception at the end names the first
        // view the layout lacks; for example, if rv_list is found but view_loading is not, it
        // reports view_loading.
        int missingId = R.id.rv_list;
        ObservableRecyclerView observableRecyclerView = (ObservableRecyclerView) AppPreferences.requireView(inflate, R.id.rv_list);
        if (observableRecyclerView != null) {
            missingId = R.id.view_loading;
            if (((GifImageView) AppPreferences.requireView(inflate, R.id.view_loading)) != null) {
                this.binding = new MultiTypeHolder(value = (RelativeLayout) inflate, observableRecyclerView, 22);
                setContentView(value);
                new TopBarController(this, findViewById(android.R.id.content), 0).setTitle(getString(R.string.announcement_page_title));
                MultiTypeHolder multiTypeHolder = this.binding;
                // binding was assigned a few lines up, so this Kotlin lateinit throw is not
                // reached on this path.
                if (multiTypeHolder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ObservableRecyclerView observableRecyclerView2 = (ObservableRecyclerView) multiTypeHolder.value;
                observableRecyclerView2.setBackgroundColor(ThemeColors2.theme.getColor("table.background"));
                observableRecyclerView2.setAdapter(new MultiTypeAdapter(11, this));
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                // Orientation 1 is LinearLayoutManager.VERTICAL, so items stack from top to
                // bottom.
                linearLayoutManager.setOrientation(1);
                observableRecyclerView2.setLayoutManager(linearLayoutManager);
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // A new dispatcher is made on every onStart, so coming back to the screen runs this work
        // again.
        LambdaDispatcher dispatcher = new LambdaDispatcher(23, this);
        // Run right away once preloading is done, otherwise let the preload run it
        if (PreloadManager.initialized) {
            dispatcher.invoke();
        } else {
            PreloadManager.initialize(this, dispatcher);
        }
    }

    @Override
    public final void finish() {
        super.finish();
        // The transition is set right after super.finish, so closing uses the slide-to-right pair
        // instead of the default animation.
        overridePendingTransition(R.anim.translate2right_in, R.anim.translate2right_out);
    }
}
