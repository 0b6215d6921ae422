package binding;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylelin.android.kotlin.view.SylelinLoadingView;

/**
 * The views of the photo picker (layout activity_photo_selector) that PhotoSelectorFragment keeps
 * after building the screen, for its state callbacks: the album and photo grids, the loading view,
 * the album title and the selected count.
 */
public final class ActivityPhotoSelectorBinding {
    public RecyclerView albumRecycler;
    public TextView albumsTitle;
    public SylelinLoadingView loadingView;
    public RecyclerView photoRecycler;
    public TextView selectedCount;
}
