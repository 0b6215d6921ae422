/*
 * A Function0 with two behaviours chosen by kind. Kind 0 re-posts the owner's hoverRetry runnable
 * when the stored hover event is a move or enter, recording hoverEventTime first. Any other kind
 * returns NodeOwner.supplyValue for the owner.
 */
package app.ui.input;

import android.os.SystemClock;
import android.view.MotionEvent;

import kotlin.Unit;
import app.di2.FunctionBase;
import kotlin.jvm.functions.Function0;

public final class HoverRetryTask extends FunctionBase implements Function0<Object> {
    public final NodeOwner owner;
    public final int kind;
    public HoverRetryTask(NodeOwner owner, int kind) { super(0); this.kind = kind; this.owner = owner; }

    @Override public final Object invoke() {
        switch (this.kind) {
            case 0:
                NodeOwner owner = this.owner;
                MotionEvent hover = owner.hoverEvent;
                // With no stored hover event there is nothing to retry, and Unit is returned.
                if (hover != null) {
                    int action = hover.getActionMasked();
                    // only hover move (7) or hover enter (9) are retried
                    if (action != 7) {
                        if (action != 9) {
                            return Unit.INSTANCE;
                        }
                    }
                    // The timestamp is stored before post, so it is already set whenever
                    // hoverRetry runs.
                    owner.hoverEventTime = SystemClock.uptimeMillis();
                    owner.post(owner.hoverRetry);
                }
                return Unit.INSTANCE;
            default:
                return NodeOwner.supplyValue(this.owner);
        }
    }
}
