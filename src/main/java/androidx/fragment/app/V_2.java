package androidx.fragment.app;

import androidx.activity.OnBackPressedCallback;

import com.sylelin.android.MainActivity;

import tabs.TabManager;

/**
 * The app's back-press handlers under one minified name, chosen by kind. Kind 1 is the main
 * screen's: from any page but the first, back returns to the first page; on the first page it
 * leaves the screen as back normally does.
 */
public final class V_2 extends OnBackPressedCallback {
    public final int kind;
    public final Object target;

    public V_2(int kind, Object target) {
        super(true);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void handleOnBackPressed() {
        switch (kind) {
            case 1: {
                MainActivity activity = (MainActivity) target;
                TabManager pages = activity.tabPager;
                if (pages != null && pages.currentIndex > 0) {
                    if (activity.tabNavigator != null) {
                        activity.tabNavigator.selectTab(0);
                    } else {
                        pages.select(0);
                    }
                    return;
                }
                // Steps aside so that the dispatcher's default (finishing the screen) runs.
                setEnabled(false);
                activity.getOnBackPressedDispatcher().onBackPressed();
                setEnabled(true);
                return;
            }
            default:
                throw new IllegalStateException("no back handler of kind " + kind);
        }
    }
}
