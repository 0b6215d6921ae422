/*
 * Shows one emoticon group as a grid whose items can be dragged into a new order. Group and cell
 * size come from the arguments, and the column count comes from the screen width. The list itself
 * comes from the EmoticonPickerListener on every resume. EmoticonDragCallback edits the emoticons
 * list in place and reports finished moves through listener.onEmoticonOrderChange, while
 * EmoticonViewHolder reports taps through the same listener.
 */
package app.emoticon2;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;
import com.sylelin.android.R;

import java.util.List;

import app.adapter.MultiTypeAdapter;
import app.editor.input2.Size;

public class EmoticonGridFragment extends Fragment {
    public int group;
    public EmoticonPickerListener listener;
    /**
     * Cell size in dp. The 50 stays only when there are no arguments at all, since onCreate
     * overwrites it, and a bundle without the "size" key yields 0.
     */
    public int size = 50;
    public List emoticons;
    /**
     * EmoticonDragCallback allows dragging only while this is true.
     */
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


    public void onAttach(Context context) {
        try {
            // A host that does not implement the interface leaves listener null here, and onResume
            // then falls back to the parent fragment.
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
        // Example at density 2, 1080 px wide, size 50: cell 100, padding 8, spacing 6, so (1080 -
        // 16) / (100 + 12) = 9 columns after integer division. GridLayoutManager rejects a span
        // count below 1, so at least one cell must fit the width.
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
        // postConcat applies the alpha scale after desaturation, giving gray pixels at 40% of
        // their alpha.
        colorMatrix.postConcat(alphaMatrix);
        this.grayFilter = new ColorMatrixColorFilter(colorMatrix);
        EmoticonDragCallback dragCallback = new EmoticonDragCallback(this);
        // Attach the drag helper to the grid, detaching it from a previous list first
        new ItemTouchHelper(dragCallback).attachToRecyclerView((RecyclerView) this.recyclerView);

        return rootView;
    }


    public void onResume() {
        super.onResume();
        if (this.listener == null) {
            this.listener = (EmoticonPickerListener) this.getParentFragment();
        }
        // The list is fetched again on each resume, so the adapter is told the whole data set
        // changed.
        this.emoticons = this.listener.getEmoticon(this.group);
        RecyclerView.Adapter adapter = this.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
