package io.writeopia.loadingbutton.customViews;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.progressindicator.CircularProgressIndicatorSpec;
import com.google.android.material.progressindicator.IndeterminateDrawable;
import kotlin.jvm.functions.Function0;

/**
 * A button that turns into a spinning progress circle while its action runs (the loading-button
 * library is not served on Maven Central, so this is the app's own small version): e() starts the
 * progress, h()/j() stop the running animation, f() turns it back into the button and then runs G.
 */
public class CircularProgressButton extends AppCompatButton {
    /** Run once the button has turned back from progress (may be null). */
    public Function0 G;

    /** Where the progress stands (Hc.b_2); callers read and set it, e() and f() keep it current. */
    public final Hc.a_2 H = new Hc.a_2(this);

    private CharSequence savedText;
    private Drawable[] savedDrawables;
    private IndeterminateDrawable<CircularProgressIndicatorSpec> progress;

    public CircularProgressButton(Context context) {
        super(context);
    }

    public CircularProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The first layout makes the button IDLE; a progress asked for before it (WAITING_PROGRESS)
     * starts now, posted so the text is not changed during the layout pass.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (H.b == Hc.b_2.BEFORE_DRAW) {
            H.b = Hc.b_2.IDLE;
        } else if (H.b == Hc.b_2.WAITING_PROGRESS) {
            H.b = Hc.b_2.IDLE;
            post(this::e);
        }
    }

    /** Replaces the text with a spinning circle and stops taking clicks. */
    public void e() {
        if (progress != null) {
            return;
        }
        savedText = getText();
        savedDrawables = getCompoundDrawablesRelative();
        progress = IndeterminateDrawable.createCircularDrawable(getContext(), new CircularProgressIndicatorSpec(getContext(), null));
        int size = Math.max(1, Math.min(getHeight(), getWidth()) - getPaddingTop() - getPaddingBottom());
        progress.setBounds(0, 0, size, size);
        setText(null);
        setCompoundDrawablesRelative(null, progress, null, null);
        setClickable(false);
        progress.start();
        H.b = Hc.b_2.PROGRESS;
    }

    /** Stops the circle turning; it stays shown until f(). */
    public void j() {
        if (progress != null) {
            progress.stop();
            H.b = Hc.b_2.STOPPED;
        }
    }

    /** Stops the change into progress where it is (the circle stops turning). */
    public void h() {
        j();
    }

    /** Turns back into the button with its text, takes clicks again and runs G. */
    public void f() {
        if (progress != null) {
            progress.stop();
            progress = null;
            setText(savedText);
            setCompoundDrawablesRelative(savedDrawables[0], savedDrawables[1], savedDrawables[2], savedDrawables[3]);
            setClickable(true);
        }
        H.b = Hc.b_2.IDLE;
        if (G != null) {
            G.invoke();
        }
    }
}
