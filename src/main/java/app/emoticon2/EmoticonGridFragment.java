package app.emoticon2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.I_2;
import androidx.recyclerview.widget.J_2;
import androidx.recyclerview.widget.M_2;
import androidx.recyclerview.widget.O_2;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;
import com.sylelin.android.R;

import java.util.ArrayList;
import java.util.List;

import app.adapter.MultiTypeAdapter;
import app.editor.input2.Size;

/**
 * One page of emoticons for a group. The host supplies the list and receives clicks and reorder
 * events.
 */
public class EmoticonGridFragment extends Fragment {
    public int group;
    public EmoticonPickerListener listener;
    public int size = 50;
    public List emoticons;
    public boolean dragEnabled = false;

    public MultiTypeAdapter adapter;
    public ColorMatrixColorFilter grayFilter;
    public int horizontalPadding;
    public int gridSpacing;
    public int backgroundColor = -1;
    public int columns = 0;
    public ObservableRecyclerView recyclerView;
    public int dragOrigin = -1;
    public Size sizeSpec;


    /**
     * A context that is not an EmoticonPickerListener leaves listener null. onResume then falls
     * back to the parent fragment.
     */
    public void onAttach(Context context) {
        try {
            this.listener = (EmoticonPickerListener) context;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        super.onAttach(context);
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle args = this.getArguments();
        if (args != null) {
            this.group = args.getInt("group");
            // The 50dp default applies only when there are no arguments. Arguments without "size"
            // give 0.
            this.size = args.getInt("size");
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        float scale = this.getResources().getDisplayMetrics().density;
        int screenWidth = this.getResources().getDisplayMetrics().widthPixels;
        int scaledSize = (int) ((float) this.size * scale);
        this.sizeSpec = new Size(scaledSize, scaledSize);
        this.horizontalPadding = (int) (scale * (float) 4);
        this.gridSpacing = (int) (scale * (float) 3);
        // Usable width divided by the cell width plus spacing on both sides. At density 2 on a
        // 1080px screen with size 50: (1080 - 16) / (100 + 12) = 9 columns. A screen narrower than
        // one cell gives 0, which GridLayoutManager rejects.
        this.columns = (screenWidth - this.horizontalPadding * 2) / (scaledSize + this.gridSpacing * 2);
        View rootView = inflater.inflate(R.layout.emoticon_grid, container, false);
        this.recyclerView = (ObservableRecyclerView) rootView.findViewById(R.id.emos);
        this.recyclerView.setBackgroundColor(this.backgroundColor);
        this.recyclerView.setPadding(this.horizontalPadding, 0, this.horizontalPadding, 0);
        GridLayoutManager layoutManager = new GridLayoutManager(this.getContext(), this.columns);
        this.recyclerView.setLayoutManager(layoutManager);
        this.adapter = new MultiTypeAdapter(1, this);
        this.recyclerView.setAdapter(adapter);
        // Grayscale at 40% alpha
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0.0F);
        ColorMatrix alphaMatrix = new ColorMatrix();
        alphaMatrix.setScale(1.0F, 1.0F, 1.0F, 0.4F);
        colorMatrix.postConcat(alphaMatrix);
        this.grayFilter = new ColorMatrixColorFilter(colorMatrix);
        EmoticonDragCallback dragCallback = new EmoticonDragCallback(this);
        O_2 itemTouchHelper = new O_2(dragCallback);
        // Attach the drag helper to the grid, detaching it from a previous list first
        RecyclerView recyclerView = (RecyclerView) this.recyclerView;
        RecyclerView oldRecyclerView = itemTouchHelper.r;
        // Attaching to the same list again changes nothing.
        if (oldRecyclerView != recyclerView) {
            I_2 listener = itemTouchHelper.z;
            J_2 recoverAnimation;
            int i;
            // Detaches from the previous list: stops pending recover animations and drops the
            // velocity tracker and gesture helpers before rebinding.
            if (oldRecyclerView != null) {

                oldRecyclerView.g0(itemTouchHelper);
                itemTouchHelper.r.J.remove(listener);
                if (itemTouchHelper.r.K == listener) {
                    itemTouchHelper.r.K = null;
                }
                if (itemTouchHelper.r.V != null) {
                    itemTouchHelper.r.V.remove(itemTouchHelper);
                }
                for (i = itemTouchHelper.p.size() - 1; i >= 0; i--) {
                    recoverAnimation = (J_2) itemTouchHelper.p.get(0);
                    recoverAnimation.g.cancel();
                    itemTouchHelper.m.e(recoverAnimation.e);
                }
                itemTouchHelper.p.clear();
                itemTouchHelper.w = null;
                if (itemTouchHelper.t != null) {
                    itemTouchHelper.t.recycle();
                    itemTouchHelper.t = null;
                }
                if (itemTouchHelper.y != null) {
                    itemTouchHelper.y.a = false;
                    itemTouchHelper.y = null;
                }
                if (itemTouchHelper.x != null) {
                    itemTouchHelper.x = null;
                }
            }
            itemTouchHelper.r = recyclerView;
            if (recyclerView != null) {
                Resources resources = recyclerView.getResources();
                // Swipe thresholds and touch slop are read from the new list's resources and
                // context.
                itemTouchHelper.f = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_velocity);
                itemTouchHelper.g = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_max_velocity);
                itemTouchHelper.q = ViewConfiguration.get(itemTouchHelper.r.getContext()).getScaledTouchSlop();
                itemTouchHelper.r.i(itemTouchHelper);
                itemTouchHelper.r.J.add(listener);
                if (itemTouchHelper.r.V == null) {
                    itemTouchHelper.r.V = new ArrayList();
                }
                itemTouchHelper.r.V.add(itemTouchHelper);
                itemTouchHelper.y = new M_2(itemTouchHelper);
                itemTouchHelper.x = new D2.f_2(itemTouchHelper.r.getContext(), itemTouchHelper.y);
            }

        }

        return rootView;
    }


    /**
     * The list is fetched again and fully redrawn on every resume, so changes made while paused
     * appear.
     */
    public void onResume() {
        super.onResume();
        if (this.listener == null) {
            // The parent must implement EmoticonPickerListener when the activity does not;
            // otherwise the cast fails here.
            this.listener = (EmoticonPickerListener) this.getParentFragment();
        }
        this.emoticons = this.listener.getEmoticon(this.group);
        RecyclerView.Adapter adapter = this.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
