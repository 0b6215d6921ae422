package base;

import androidx.appcompat.app.AppCompatActivity;

/** The common supertype of the app's screens: an AppCompatActivity that helpers can take as any screen. */
public abstract class BaseActivity extends AppCompatActivity {
    public BaseActivity() {
        super();
    }

    /** A screen whose content is this layout. */
    public BaseActivity(int contentLayoutId) {
        super(contentLayoutId);
    }
}
