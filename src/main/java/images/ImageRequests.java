package images;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.sylelin.android.kotlin.view.SylelinLoadingView;

/** Shows the app's loading animation in a screen's loading view, through Glide. */
public final class ImageRequests {
    public final Context context;

    public ImageRequests(Context context) {
        this.context = context;
    }

    public static ImageRequests with(Context context) {
        return new ImageRequests(context);
    }

    /** Loads the loading animation (SylelinLoadingView.DEFAULT_RES_ID) into view. */
    public void into(ImageView view) {
        Glide.with(this.context).load(SylelinLoadingView.DEFAULT_RES_ID).into(view);
    }

    /** Stops what Glide shows in view. */
    public void clear(ImageView view) {
        Glide.with(this.context).clear(view);
    }
}
