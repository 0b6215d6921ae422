package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * The views of the emoticon pack search screen (EmoticonPackHomeFragment): the search bar with its
 * back and cancel controls, and the container that shows the hot packs, the search history or the
 * results.
 */
public final class EmoticonPackHomeBinding {
    public final MotionLayout rootLayout;
    public final MotionLayout motionLayout;
    public final SearchView searchView;
    public final TextView cancelText;
    public final ImageView navigationButton;
    public final FragmentContainerView fragmentContainer;
    public final ImageView actionButton;
    public final ShapeableImageView framedImage;
    public final ImageView decorImage;

    public EmoticonPackHomeBinding(MotionLayout rootLayout, MotionLayout motionLayout, SearchView searchView, TextView cancelText, ImageView navigationButton, FragmentContainerView fragmentContainer, ImageView actionButton, ShapeableImageView framedImage, ImageView decorImage) {
        this.rootLayout = rootLayout;
        this.motionLayout = motionLayout;
        this.searchView = searchView;
        this.cancelText = cancelText;
        this.navigationButton = navigationButton;
        this.fragmentContainer = fragmentContainer;
        this.actionButton = actionButton;
        this.framedImage = framedImage;
        this.decorImage = decorImage;
    }
}
