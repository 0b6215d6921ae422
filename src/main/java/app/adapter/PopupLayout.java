/*
 * A root layout for a popup window that forwards input and size changes to its owner. A back-key
 * press tracked from down to up dismisses the owner. Kind 0 dismisses on a tap whose down point
 * lies outside its container. While its content is not yet attached, kind 0 also reschedules the
 * position task on every measure. Kind 1 intercepts downs outside its sliding group, dismisses on
 * an up outside that group, and pins the group to the bottom edge when resized while showing.
 */
package app.adapter;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import kotlin.jvm.internal.Intrinsics;
import app.sheet.SlideUpWindow;
import app.sheet.SlideState;

/**
 * Kind 0 owns a ContentViewHolder and kind 1 a SlideUpWindow. Every override switches on kind
 * and casts owner to match.
 */
public final class PopupLayout extends RelativeLayout {
    public final int kind;
    public final Object owner;

    public PopupLayout(ContentViewHolder contentViewHolder, Context context) {
        super(context);
        this.kind = 0;
        this.owner = contentViewHolder;
    }

    public PopupLayout(SlideUpWindow sylelinSlideUpWindow, Context context) {
        super(context);
        this.kind = 1;
        Intrinsics.checkNotNullParameter(context, "context");
        this.owner = sylelinSlideUpWindow;
    }

    /**
     * Key code 4 is KEYCODE_BACK. A first down (repeat count 0) starts tracking and is consumed.
     * The matching up dismisses the owner only if the dispatcher state was tracking it and the
     * press was not canceled, so a stray or canceled up goes to super. Repeated downs, other keys
     * and a view with no dispatcher state also go to super.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        boolean ret;
        switch (this.kind) {
            case 0:
                if (event.getKeyCode() == 4) {
                    KeyEvent.DispatcherState state = this.getKeyDispatcherState();
                    if (state != null) {
                        if (event.getAction() == 0 && event.getRepeatCount() == 0) {
                            // The dispatcher state is fetched again before tracking starts; even
                            // if it is null here, the down is still consumed.
                            state = this.getKeyDispatcherState();
                            if (state != null) {
                                state.startTracking(event, this);
                            }
                            ret = true;
                        } else {
                            if (event.getAction() == 1) {
                                KeyEvent.DispatcherState s = this.getKeyDispatcherState();
                                if (s == null || !s.isTracking(event) || event.isCanceled()) {
                                    return super.dispatchKeyEvent(event);
                                }
                                ((ContentViewHolder) this.owner).dismiss();
                                ret = true;
                            } else {
                                ret = super.dispatchKeyEvent(event);
                            }
                        }
                    } else {
                        ret = super.dispatchKeyEvent(event);
                    }
                } else {
                    ret = super.dispatchKeyEvent(event);
                }
                return ret;
            default:
                // Kind 1 follows the same back-key steps, adding a null check on the event and
                // calling SlideUpWindow.dismiss.
                Intrinsics.checkNotNullParameter(event, "event");
                if (event.getKeyCode() == 4) {
                    KeyEvent.DispatcherState state = this.getKeyDispatcherState();
                    if (state != null) {
                        if (event.getAction() == 0 && event.getRepeatCount() == 0) {
                            state = this.getKeyDispatcherState();
                            if (state != null) {
                                state.startTracking(event, this);
                            }
                            ret = true;
                        } else {
                            if (event.getAction() == 1) {
                                KeyEvent.DispatcherState s = this.getKeyDispatcherState();
                                if (s == null || !s.isTracking(event) || event.isCanceled()) {
                                    return super.dispatchKeyEvent(event);
                                }
                                ((SlideUpWindow) this.owner).dismiss();
                                ret = true;
                            } else {
                                ret = super.dispatchKeyEvent(event);
                            }
                        }
                    } else {
                        ret = super.dispatchKeyEvent(event);
                    }
                } else {
                    ret = super.dispatchKeyEvent(event);
                }
                return ret;
        }
    }

    /**
     * Kind 1 takes over a gesture whose down lands outside the sliding group's visible rectangle,
     * so that gesture's up reaches onTouchEvent here instead of a child. Downs inside the group,
     * and every non-down event, return false.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (this.kind) {
            case 1: {
                boolean intercept = false;
                if (event != null && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    Rect rect = new Rect();
                    ((SlideUpWindow) this.owner).slidingGroup.getGlobalVisibleRect(rect);
                    intercept = !rect.contains((int) event.getX(), (int) event.getY());
                }
                if (event != null) {
                    event.getActionMasked();
                }
                return intercept;
            }
            default:
                return super.onInterceptTouchEvent(event);
        }
    }

    /**
     * Kind 0 debounces positioning. While the content is not attached, each measure pass removes
     * any queued PopupPositionTask and posts it again 100 ms later. A burst of measures therefore
     * yields one run, 100 ms after the last measure.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        switch (this.kind) {
            case 0:
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
                int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
                int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
                int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
                final ContentViewHolder contentViewHolder = (ContentViewHolder) this.owner;
                if (!contentViewHolder.attached) {
                    PopupPositionTask positionTask = contentViewHolder.positionTask;
                    if (positionTask != null) {
                        Handler handler = contentViewHolder.handler;
                        handler.removeCallbacks(positionTask);
                        handler.postDelayed(contentViewHolder.positionTask, 100L);
                    }
                }
                break;
            default:
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                break;
        }
    }

    /**
     * When the sheet is SHOWING, kind 1 resets screenRect to the new size and moves the sliding
     * group so its bottom meets the layout bottom. For example, with h 1920 and contentHeight 600,
     * bottomY is 1920, and shownTop and the translation are both 1320. Other sheet states leave
     * the geometry unchanged.
     */
    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        switch (this.kind) {
            case 0:
                super.onSizeChanged(w, h, oldw, oldh);
                break;
            default:
                super.onSizeChanged(w, h, oldw, oldh);
                final SlideUpWindow sylelinSlideUpWindow = (SlideUpWindow) this.owner;
                if (sylelinSlideUpWindow.sheetState == SlideState.SHOWING) {
                    sylelinSlideUpWindow.screenRect.set(0, 0, w, h);
                    sylelinSlideUpWindow.bottomY = sylelinSlideUpWindow.screenRect.bottom;
                    sylelinSlideUpWindow.shownTop = sylelinSlideUpWindow.bottomY - sylelinSlideUpWindow.contentHeight;
                    sylelinSlideUpWindow.slidingGroup.setTranslationY(sylelinSlideUpWindow.shownTop);
                }
                break;
        }
    }

    /**
     * Kind 0 stores the down point (action 0) and returns true, so the up arrives here. On up, it
     * stores upPoint and tests the down point against the container's hit rectangle, which
     * overwrites the global rectangle just read into touchRect. A press that started inside the
     * container returns false; one that started outside dismisses. Moves and other actions return
     * true.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (this.kind) {
            case 0: {
                int j = event.getAction();
                boolean handled = true;
                final ContentViewHolder contentViewHolder = (ContentViewHolder) this.owner;
                if (j != 0) {
                    if (j == 1) {
                        contentViewHolder.upPoint.set(event.getX(), event.getY());
                        final PopupLayout popupLayout = contentViewHolder.popupLayout;
                        final Rect rect = contentViewHolder.touchRect;
                        popupLayout.getGlobalVisibleRect(rect);
                        contentViewHolder.container.getHitRect(rect);
                        final PointF downPoint = contentViewHolder.downPoint;
                        if (rect.contains((int) downPoint.x, (int) downPoint.y)) {
                            handled = false;
                        } else {
                            contentViewHolder.dismiss();
                        }
                    }
                } else {
                    contentViewHolder.downPoint.set(event.getX(), event.getY());
                }
                return handled;
            }
            // Kind 1 dismisses and consumes only an up outside the sliding group's visible
            // rectangle; every other event returns false.
            default:
                if ((event != null ? event.getActionMasked() : MotionEvent.ACTION_DOWN) == MotionEvent.ACTION_UP) {
                    final Rect rect2 = new Rect();
                    final SlideUpWindow sylelinSlideUpWindow = (SlideUpWindow) this.owner;
                    sylelinSlideUpWindow.slidingGroup.getGlobalVisibleRect(rect2);
                    if (!rect2.contains((int)event.getX(), (int)event.getY())) {
                        sylelinSlideUpWindow.dismiss();
                        return true;
                    }
                }
                return false;
        }
    }
}
