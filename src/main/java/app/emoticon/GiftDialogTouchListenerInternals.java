package app.emoticon;

import android.view.MotionEvent;
import android.view.View;

import com.sylelin.android.kotlin.ui.forum.coins.SendSylelinCoinBottomSheetDialogFragment;

/**
 * Kind 2 of GiftDialogTouchListener: the coin sheet's scroll touch, which
 * SendSylelinCoinBottomSheetDialogFragment.kt now sets itself. Nothing in the app constructs this
 * kind; it stays out of the build (tools/left-out.txt).
 */
public final class GiftDialogTouchListenerInternals implements View.OnTouchListener {
    public final int kind;

    public GiftDialogTouchListenerInternals(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 2:
                return SendSylelinCoinBottomSheetDialogFragment.onScrollTouch(view, motionEvent);
            default:
                return false;
        }
    }
}
