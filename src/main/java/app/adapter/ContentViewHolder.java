package app.adapter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import app.core.DelegatingHandler;
import app.editor.input2.Size;
import app.editor.input2.ThemeColors2;

/**
 * A popup over the current screen: the subclass's content in a rounded box with an arrow towards
 * its anchor, in a window of its own (PopupLayout). PopupPositionTask places it once the window is
 * measured; it scales in, and a tap outside it or the back key dismisses it.
 */
public class ContentViewHolder {
    public final Context context;
    public final float density;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final WindowManager windowManager;
    /** The window's area, and the status bar height above it. */
    public final Rect screenRect = new Rect();
    public final Rect bounds = this.screenRect;
    public int topInset;
    /** Space around the content, and the half-size of the arrow. */
    public int margin;
    public PopupLayout popupLayout;
    public final FrameLayout container;
    public final View arrowView;
    /** Whether the box is placed in the window. */
    public boolean attached;
    public boolean showing;
    /** Whether the popup takes the soft keyboard (for text input). */
    public boolean focusable;
    /** Whether the content is a list that fills the box (and scrolls) rather than wraps. */
    public boolean listPopup;
    /** Whether a dimming scrim is visible behind the popup while it shows. */
    public boolean visible;
    public PopupPositionTask positionTask;
    public DelegatingHandler delegate;
    public DelegatingHandler callback;
    public final PointF downPoint = new PointF();
    public final PointF upPoint = new PointF();
    public final Rect touchRect = new Rect();

    public ContentViewHolder(View view) {
        this(view.getContext());
    }

    public ContentViewHolder(Context context) {
        this.context = context;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        this.density = metrics.density;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int statusBar = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        this.topInset = statusBar > 0 ? context.getResources().getDimensionPixelSize(statusBar) : 0;
        this.screenRect.set(0, 0, metrics.widthPixels, metrics.heightPixels - this.topInset);
        this.margin = (int) (8.0f * this.density);
        int background = ThemeColors2.theme.getColor("menu.background");
        GradientDrawable box = new GradientDrawable();
        box.setColor(background);
        box.setCornerRadius(this.margin);
        this.container = new FrameLayout(context);
        this.container.setBackground(box);
        this.container.setPadding(this.margin, this.margin, this.margin, this.margin);
        GradientDrawable arrow = new GradientDrawable();
        arrow.setColor(background);
        this.arrowView = new View(context);
        this.arrowView.setBackground(arrow);
        this.arrowView.setRotation(45.0f);
    }

    /** The box the content goes in, as the parent to inflate the content against. */
    public ViewGroup getParent() {
        return this.container;
    }

    // The content: subclasses build it under one of these names.

    public View getContentView() {
        return createContentView();
    }

    public View createContentView() {
        return createView();
    }

    public View createView() {
        return buildView();
    }

    public View buildView() {
        throw new IllegalStateException(getClass().getName() + " builds no content view");
    }

    // Its size: by default, the content view as it measures itself.

    public Size getContentSize() {
        return getSize();
    }

    public Size getSize() {
        return measureContent();
    }

    public Size measureContent() {
        return getPopupSize();
    }

    public Size getPopupSize() {
        View content = getContentView();
        int widthSpec = View.MeasureSpec.makeMeasureSpec(this.screenRect.width(), View.MeasureSpec.AT_MOST);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(this.screenRect.height(), View.MeasureSpec.AT_MOST);
        content.measure(widthSpec, heightSpec);
        return new Size(content.getMeasuredWidth(), content.getMeasuredHeight());
    }

    /** Opens the popup; it is placed by positionTask, or in the middle of the screen without one. */
    public void show() {
        if (this.showing) {
            return;
        }
        this.showing = true;
        if (this.positionTask == null) {
            this.positionTask = new PopupPositionTask(this, (View) null, 7, 2, false);
        }
        if (this.popupLayout == null) {
            this.popupLayout = new PopupLayout(this, this.context);
            int arrowSize = this.margin * 2;
            this.popupLayout.addView(this.arrowView, new RelativeLayout.LayoutParams(arrowSize, arrowSize));
        }
        this.arrowView.setVisibility(View.VISIBLE);
        this.popupLayout.setAlpha(0.0f);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                this.focusable ? 0 : WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                PixelFormat.TRANSLUCENT);
        if (this.focusable) {
            params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
        }
        if (this.visible) {
            params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            params.dimAmount = 0.5f;
        }
        this.windowManager.addView(this.popupLayout, params);
        // PopupLayout runs positionTask once its measuring has settled.
        this.handler.postDelayed(this.positionTask, 100L);
    }

    /** Anchors the popup to view and opens it. */
    public void showAt(View anchor) {
        this.positionTask = new PopupPositionTask(this, anchor, 1, 2, true);
        show();
    }

    public void show(View anchor) {
        showAt(anchor);
    }

    /** Opens the popup when it is closed, closes it when it is open. */
    public void update() {
        if (this.showing) {
            dismiss();
        } else {
            show();
        }
    }

    /** Closes the popup: it scales out, then PopupAnimatorListener takes its window down. */
    public void dismiss() {
        if (!this.showing) {
            return;
        }
        this.showing = false;
        if (this.positionTask != null) {
            this.handler.removeCallbacks(this.positionTask);
        }
        ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.0f);
        animator.setDuration(150L);
        animator.addUpdateListener(new ScaleAlphaListener(this, 1));
        animator.addListener(new PopupAnimatorListener(0, this));
        animator.start();
    }

    public void reset() {
        dismiss();
    }

    public void recycle() {
        dismiss();
    }

    /** Runs once the popup is gone. */
    public void finishDismiss() {
        applySelection();
    }

    /** What a subclass does with the choice made in the popup once it is gone; nothing here. */
    public void applySelection() {
    }

    /**
     * Puts content in the box, size.width x size.height, at origin in the window (or in the
     * middle when centered), and scales it in from pivot (a point of the box).
     */
    public static void positionPopup(ContentViewHolder holder, Point origin, boolean centered, Point pivot, Size size, View content) {
        if (!holder.showing) {
            return;
        }
        FrameLayout box = holder.container;
        if (content.getParent() != box) {
            if (content.getParent() instanceof ViewGroup) {
                ((ViewGroup) content.getParent()).removeView(content);
            }
            box.removeAllViews();
            int contentSize = holder.listPopup ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
            box.addView(content, new FrameLayout.LayoutParams(contentSize, contentSize));
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size.width, size.height);
        if (centered) {
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
        } else {
            params.setMargins(origin.x, origin.y, 0, 0);
        }
        if (holder.attached) {
            box.setLayoutParams(params);
        } else {
            holder.popupLayout.addView(box, 0, params);
            holder.attached = true;
        }
        box.setPivotX(pivot.x);
        box.setPivotY(pivot.y);
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.setDuration(150L);
        animator.addUpdateListener(new ScaleAlphaListener(holder, 0));
        animator.start();
    }
}
