package loading;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The views of a sylelin content cell's content layout, as SylelinContentCell binds them. */
public final class SylelinCellContentBinding {
    public final ImageView image;
    public final TextView text;
    public final ConstraintLayout root;

    public SylelinCellContentBinding(ImageView image, TextView text, ConstraintLayout root) {
        this.image = image;
        this.text = text;
        this.root = root;
    }
}
