package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.sylelin.android.R;

/**
 * The views of the forum search screen (layout fragment_search) that SearchFragment uses: the
 * toolbar with its back button and search field, and the container of the child screens.
 */
public final class FragmentSearchBinding {
    public final LinearLayout root;
    public final Toolbar toolbar;
    public final ImageView backButton;
    public final SearchView searchView;
    public final FrameLayout fragmentContainer;

    public FragmentSearchBinding(LinearLayout root, Toolbar toolbar, ImageView backButton, SearchView searchView,
            FrameLayout fragmentContainer) {
        this.root = root;
        this.toolbar = toolbar;
        this.backButton = backButton;
        this.searchView = searchView;
        this.fragmentContainer = fragmentContainer;
    }

    /** Binds the views of an inflated fragment_search. */
    public static FragmentSearchBinding bind(View view) {
        LinearLayout root = (LinearLayout) view;
        return new FragmentSearchBinding(root, root.findViewById(R.id.search_toolbar), root.findViewById(R.id.search_back),
                root.findViewById(R.id.search_view), root.findViewById(R.id.search_fragment_container));
    }
}
