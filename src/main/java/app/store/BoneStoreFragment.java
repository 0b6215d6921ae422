/*
 * Hosts the store screen: it builds a toolbar and a RecyclerView backed by BoneStoreAdapter, and
 * holds the state the adapter reads. Each resume reloads the user's bone total and then has the
 * adapter rebuild its product list, which also sets balanceMicros from the single-unit product.
 * activity is set in onActivityCreated, which runs before onResume, so it is ready when
 * updateProducts reads its product items.
 */
package app.store;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelin.android.R;
import com.sylelin.android.data.user.User;
import com.sylelin.android.ui.bone.BoneManagerActivity;

import app.ads.ClickDispatcher;
import theme.ThemeColors;
import app.editor.input2.TopBarController;

public class BoneStoreFragment
extends Fragment {

    public BoneManagerActivity activity = null;

    public RecyclerView recyclerView;
    public TopBarController toolbar;
    public BoneStoreAdapter adapter;

    public int bonesCount = 0;
    /**
     * Unit price in micros, written by the adapter's updateProducts and read when binding each
     * row's bonus.
     */
    public long balanceMicros = 0;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        activity = (BoneManagerActivity) getActivity();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's XML layout params aren't resolved against the
        // container.
        var rootView = inflater.inflate(R.layout.bone_store_fragment, null);

        toolbar = new TopBarController(getActivity(), rootView, 0);
        toolbar.setTitle(getString(R.string.settings_bone_manager));
        toolbar.setHeaderColor(ThemeColors.linkColor);
        toolbar.titleView.setTextColor(Color.WHITE);
        toolbar.backButton.setTextColor(Color.WHITE);
        toolbar.actionButton.setTextColor(Color.WHITE);

        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new BoneStoreAdapter(this);
        recyclerView.setAdapter(adapter);

        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Must come before updateProducts, whose notifyDataSetChanged rebinds the header with this
        // count.
        bonesCount = User.INSTANCE.getUserObject().getTotalBonesCounts();

        adapter.updateProducts();
    }

    // click handler for the footer note
    public final ClickDispatcher clickListener = new ClickDispatcher(4, this);
}
